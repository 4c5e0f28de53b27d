/*
 * Places the straight tin cable via CableModelHelper.update, facing north for NS, east for EW and
 * up for UD; other patterns only turn the existing cable.
 */
package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Tin_CableModelUpdaterIProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// I: two opposite sides connect (a straight run).
		CableModelHelper.update(world, x, y, z, "I", ModBlocks.TIN_CABLE_I.get());
	}
}
