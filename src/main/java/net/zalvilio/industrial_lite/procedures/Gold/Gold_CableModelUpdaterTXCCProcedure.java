package net.zalvilio.industrial_lite.procedures.Gold;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Gold_CableModelUpdaterTXCCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// TXCC: a flat elbow, the top and the bottom connect.
		CableModelHelper.update(world, x, y, z, "TXCC", ModBlocks.GOLD_CABLE_TXCC.get());
	}
}
