/*
 * Hands the position, the variant tag "S" and the tin S cable block on to CableModelHelper.update.
 * The class keeps no state of its own.
 */
package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Tin_CableModelUpdaterSProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// S: all six sides connect.
		CableModelHelper.update(world, x, y, z, "S", ModBlocks.TIN_CABLE_S.get());
	}
}
