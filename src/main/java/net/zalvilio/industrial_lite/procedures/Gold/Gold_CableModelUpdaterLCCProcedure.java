/*
 * Sets the gold LCC block when the bottom and one flat side connect, pointed at that side; for
 * example, east and bottom give FACING east.
 */
package net.zalvilio.industrial_lite.procedures.Gold;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Gold_CableModelUpdaterLCCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// LCC: one flat side and the bottom connect.
		CableModelHelper.update(world, x, y, z, "LCC", ModBlocks.GOLD_CABLE_LCC.get());
	}
}
