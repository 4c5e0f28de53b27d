/*
 * Runs one update for an echo cable. The shape updaters run before CableForgeEnergyMainProcedure,
 * so energy work acts on the block after any shape change.
 */
package net.zalvilio.industrial_lite.procedures.Echo;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.procedures.CableForgeEnergyMainProcedure;

public class Echo_CableUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		Echo_CableModelUpdaterMainProcedure.execute(world, x, y, z);
		CableForgeEnergyMainProcedure.execute(world, x, y, z);
	}
}
