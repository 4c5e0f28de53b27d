/*
 * Runs the tin cable model updater chain at a position first, then the shared cable energy
 * procedure on the same coordinates.
 */
package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.procedures.CableForgeEnergyMainProcedure;

public class Tin_CableUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		Tin_CableModelUpdaterMainProcedure.execute(world, x, y, z);
		CableForgeEnergyMainProcedure.execute(world,x,y,z);
	}
}
