/*
 * Hands the position, the variant tag "X" and the tin X cable block on to CableModelHelper.update.
 * The class keeps no state of its own.
 */
package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Tin_CableModelUpdaterXProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// X: all four flat sides connect.
		CableModelHelper.update(world, x, y, z, "X", ModBlocks.TIN_CABLE_X.get());
	}
}
