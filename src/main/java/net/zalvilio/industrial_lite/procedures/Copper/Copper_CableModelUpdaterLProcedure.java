package net.zalvilio.industrial_lite.procedures.Copper;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Copper_CableModelUpdaterLProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// L: two flat sides at a right angle connect (a flat elbow).
		CableModelHelper.update(world, x, y, z, "L", ModBlocks.COPPER_CABLE_L.get());
	}
}
