/*
 * Puts the echo LT block in place when an elbow and the top connect; for example, north, east and
 * top give FACING north, and south, west and top give south.
 */
package net.zalvilio.industrial_lite.procedures.Echo;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Echo_CableModelUpdaterLTProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// LT: a flat elbow and the top connect.
		CableModelHelper.update(world, x, y, z, "LT", ModBlocks.ECHO_CABLE_LT.get());
	}
}
