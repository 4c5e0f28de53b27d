/*
 * Sets the plain gold cable block, facing north, when no side connects; any other pattern only has
 * its FACING turned to the table's value.
 */
package net.zalvilio.industrial_lite.procedures.Gold;

import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.procedures.CableModelHelper;

public class Gold_CableModelUpdaterNProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// N: no side connects.
		CableModelHelper.update(world, x, y, z, "N", ModBlocks.GOLD_CABLE.get());
	}
}
