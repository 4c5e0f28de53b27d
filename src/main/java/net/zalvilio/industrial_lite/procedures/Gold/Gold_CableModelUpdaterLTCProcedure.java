/*
 * Sets the gold LTC block when an elbow and the bottom connect; for example, east, south and
 * bottom give FACING east, and north, west and bottom give west.
 */
package net.zalvilio.industrial_lite.procedures.Gold;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Gold_CableModelUpdaterLTCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// LTC: a flat elbow and the bottom connect.
		CableModelHelper.update(world, x, y, z, "LTC", ModBlocks.GOLD_CABLE_LTC.get());
	}
}
