/*
 * Places the copper S block, facing north, when all six sides connect, and carries the old block
 * entity's saved data into the new one.
 */
package net.zalvilio.industrial_lite.procedures.Copper;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Copper_CableModelUpdaterSProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// S: all six sides connect.
		CableModelHelper.update(world, x, y, z, "S", ModBlocks.COPPER_CABLE_S.get());
	}
}
