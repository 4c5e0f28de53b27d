/*
 * Puts the echo TXC block in place when three flat sides and the bottom connect; an open north
 * side gives FACING south, and an open east side gives west.
 */
package net.zalvilio.industrial_lite.procedures.Echo;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Echo_CableModelUpdaterTXCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// TXC: three flat sides and the bottom connect.
		CableModelHelper.update(world, x, y, z, "TXC", ModBlocks.ECHO_CABLE_TXC.get());
	}
}
