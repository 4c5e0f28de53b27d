/*
 * Puts the echo LCC block in place when the bottom and one flat side connect, turned to that flat
 * side; for example, south and bottom give FACING south.
 */
package net.zalvilio.industrial_lite.procedures.Echo;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Echo_CableModelUpdaterLCCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// LCC: one flat side and the bottom connect.
		CableModelHelper.update(world, x, y, z, "LCC", ModBlocks.ECHO_CABLE_LCC.get());
	}
}
