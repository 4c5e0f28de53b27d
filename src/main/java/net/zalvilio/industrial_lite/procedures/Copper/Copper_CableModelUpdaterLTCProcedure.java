/*
 * Places the copper LTC block when a flat elbow and the bottom connect: north, east and bottom
 * give FACING north, and south, west and bottom give south.
 */
package net.zalvilio.industrial_lite.procedures.Copper;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Copper_CableModelUpdaterLTCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// LTC: a flat elbow and the bottom connect.
		CableModelHelper.update(world, x, y, z, "LTC", ModBlocks.COPPER_CABLE_LTC.get());
	}
}
