/*
 * Puts the echo XC block in place when the top, the bottom and two opposite flat sides connect,
 * facing north for the north–south pair and east otherwise.
 */
package net.zalvilio.industrial_lite.procedures.Echo;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Echo_CableModelUpdaterXCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// XC: four sides in one upright plane connect.
		CableModelHelper.update(world, x, y, z, "XC", ModBlocks.ECHO_CABLE_XC.get());
	}
}
