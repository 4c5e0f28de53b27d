package net.zalvilio.industrial_lite.procedures.Copper;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Copper_CableModelUpdaterTXCCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// TXCC: a flat elbow, the top and the bottom connect.
		CableModelHelper.update(world, x, y, z, "TXCC", ModBlocks.COPPER_CABLE_TXCC.get());
	}
}
