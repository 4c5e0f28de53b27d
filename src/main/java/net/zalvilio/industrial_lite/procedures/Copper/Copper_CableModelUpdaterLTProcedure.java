/*
 * Places the copper LT block when a flat elbow and the top connect: east, south and top give
 * FACING east, and north, west and top give west.
 */
package net.zalvilio.industrial_lite.procedures.Copper;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Copper_CableModelUpdaterLTProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// LT: a flat elbow and the top connect.
		CableModelHelper.update(world, x, y, z, "LT", ModBlocks.COPPER_CABLE_LT.get());
	}
}
