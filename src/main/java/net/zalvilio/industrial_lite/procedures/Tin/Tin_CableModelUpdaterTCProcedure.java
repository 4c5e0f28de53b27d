package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Tin_CableModelUpdaterTCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// TC: the top, the bottom and one flat side, or north, south and the top or bottom, connect.
		CableModelHelper.update(world, x, y, z, "TC", ModBlocks.TIN_CABLE_TC.get());
	}
}
