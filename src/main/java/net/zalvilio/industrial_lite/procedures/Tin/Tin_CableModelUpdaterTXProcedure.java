/*
 * Hands the position, the variant tag "TX" and the tin TX cable block on to
 * CableModelHelper.update. The class keeps no state of its own.
 */
package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Tin_CableModelUpdaterTXProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// TX: three flat sides and the top connect.
		CableModelHelper.update(world, x, y, z, "TX", ModBlocks.TIN_CABLE_TX.get());
	}
}
