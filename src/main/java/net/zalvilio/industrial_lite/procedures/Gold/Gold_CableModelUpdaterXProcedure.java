/*
 * Hands the position, the variant tag "X" and the gold X cable block on to
 * CableModelHelper.update. The class keeps no state of its own.
 */
package net.zalvilio.industrial_lite.procedures.Gold;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Gold_CableModelUpdaterXProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// X: all four flat sides connect.
		CableModelHelper.update(world, x, y, z, "X", ModBlocks.GOLD_CABLE_X.get());
	}
}
