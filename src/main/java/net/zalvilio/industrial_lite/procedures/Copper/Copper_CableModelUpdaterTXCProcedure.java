/*
 * Places the copper TXC block when three flat sides and the bottom connect, facing opposite the
 * open flat side, so an open south side gives FACING north.
 */
package net.zalvilio.industrial_lite.procedures.Copper;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Copper_CableModelUpdaterTXCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// TXC: three flat sides and the bottom connect.
		CableModelHelper.update(world, x, y, z, "TXC", ModBlocks.COPPER_CABLE_TXC.get());
	}
}
