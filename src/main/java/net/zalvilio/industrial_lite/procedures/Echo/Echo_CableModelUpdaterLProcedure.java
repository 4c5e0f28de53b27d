package net.zalvilio.industrial_lite.procedures.Echo;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Echo_CableModelUpdaterLProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// L: two flat sides at a right angle connect (a flat elbow).
		CableModelHelper.update(world, x, y, z, "L", ModBlocks.ECHO_CABLE_L.get());
	}
}
