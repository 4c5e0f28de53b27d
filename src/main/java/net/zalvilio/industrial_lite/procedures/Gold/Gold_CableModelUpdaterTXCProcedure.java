/*
 * Hands the position, the variant tag "TXC" and the gold TXC cable block on to
 * CableModelHelper.update. The class keeps no state of its own.
 */
package net.zalvilio.industrial_lite.procedures.Gold;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Gold_CableModelUpdaterTXCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// TXC: three flat sides and the bottom connect.
		CableModelHelper.update(world, x, y, z, "TXC", ModBlocks.GOLD_CABLE_TXC.get());
	}
}
