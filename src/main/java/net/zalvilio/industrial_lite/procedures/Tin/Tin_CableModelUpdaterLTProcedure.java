/*
 * Hands the position, the variant tag "LT" and the tin LT cable block on to
 * CableModelHelper.update. The class keeps no state of its own.
 */
package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Tin_CableModelUpdaterLTProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// LT: a flat elbow and the top connect.
		CableModelHelper.update(world, x, y, z, "LT", ModBlocks.TIN_CABLE_LT.get());
	}
}
