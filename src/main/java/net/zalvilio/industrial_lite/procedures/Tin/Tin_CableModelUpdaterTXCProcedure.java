/*
 * Hands the position, the variant tag "TXC" and the tin TXC cable block on to
 * CableModelHelper.update. The class keeps no state of its own.
 */
package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Tin_CableModelUpdaterTXCProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// TXC: three flat sides and the bottom connect.
		CableModelHelper.update(world, x, y, z, "TXC", ModBlocks.TIN_CABLE_TXC.get());
	}
}
