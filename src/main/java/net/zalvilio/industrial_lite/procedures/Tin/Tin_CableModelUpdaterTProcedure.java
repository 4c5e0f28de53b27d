package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Tin_CableModelUpdaterTProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// T: three flat sides, or east, west and the top or bottom, connect.
		CableModelHelper.update(world, x, y, z, "T", ModBlocks.TIN_CABLE_T.get());
	}
}
