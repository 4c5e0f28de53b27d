/*
 * Hands the position, the variant tag "XC" and the tin XC cable block on to
 * CableModelHelper.update. The class keeps no state of its own.
 */
package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Tin_CableModelUpdaterXCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// XC: four sides in one upright plane connect.
		CableModelHelper.update(world, x, y, z, "XC", ModBlocks.TIN_CABLE_XC.get());
	}
}
