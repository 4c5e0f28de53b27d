/*
 * Hands the position and the tag "N" to CableModelHelper.update. Unlike the other variants, the
 * block passed is the plain TIN_CABLE rather than a suffixed one.
 */
package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Tin_CableModelUpdaterNProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// N: no side connects.
		CableModelHelper.update(world, x, y, z, "N", ModBlocks.TIN_CABLE.get());
	}
}
