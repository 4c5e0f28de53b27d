/*
 * Sets the gold E block at (x, y, z) when just one side connects, pointed at that side; for
 * example, only down connecting gives FACING down.
 */
package net.zalvilio.industrial_lite.procedures.Gold;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Gold_CableModelUpdaterEProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// E: one side connects (an end).
		CableModelHelper.update(world, x, y, z, "E", ModBlocks.GOLD_CABLE_E.get());
	}
}
