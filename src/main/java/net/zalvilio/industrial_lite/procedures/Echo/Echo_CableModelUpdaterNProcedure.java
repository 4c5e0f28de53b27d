/*
 * Puts the plain echo cable block, facing north, in place when nothing connects, and loads the
 * previous block entity's saved data into it.
 */
package net.zalvilio.industrial_lite.procedures.Echo;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Echo_CableModelUpdaterNProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// N: no side connects.
		CableModelHelper.update(world, x, y, z, "N", ModBlocks.ECHO_CABLE.get());
	}
}
