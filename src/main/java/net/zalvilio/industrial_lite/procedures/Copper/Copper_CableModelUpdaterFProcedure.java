/*
 * Places the copper F block when five sides connect, facing away from the open side: all but south
 * gives FACING north, and all but down gives up.
 */
package net.zalvilio.industrial_lite.procedures.Copper;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Copper_CableModelUpdaterFProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// F: every side but one connects.
		CableModelHelper.update(world, x, y, z, "F", ModBlocks.COPPER_CABLE_F.get());
	}
}
