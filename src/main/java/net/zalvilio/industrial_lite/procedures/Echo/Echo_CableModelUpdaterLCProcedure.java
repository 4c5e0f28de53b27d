/*
 * Puts the echo LC block in place when the top and one flat side connect, turned to that flat
 * side; for example, west and top give FACING west.
 */
package net.zalvilio.industrial_lite.procedures.Echo;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Echo_CableModelUpdaterLCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// LC: one flat side and the top connect.
		CableModelHelper.update(world, x, y, z, "LC", ModBlocks.ECHO_CABLE_LC.get());
	}
}
