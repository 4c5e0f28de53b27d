/*
 * Puts the echo X block, facing north, in place when the four flat sides connect and neither the
 * top nor the bottom does.
 */
package net.zalvilio.industrial_lite.procedures.Echo;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Echo_CableModelUpdaterXProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// X: all four flat sides connect.
		CableModelHelper.update(world, x, y, z, "X", ModBlocks.ECHO_CABLE_X.get());
	}
}
