/*
 * Chooses the block for one copper cable position by passing it to up to seventeen updater
 * procedures in a fixed order (N, E, I, L, LC, LCC, LT, LTC, T, TC, TX, TXC, TXCC, X, XC, F, S).
 * Each updater is skipped when the block there already equals its matching ModBlocks copper cable.
 * No fields are kept. The world is the only state the calls share, and it is read again before
 * every check.
 */
package net.zalvilio.industrial_lite.procedures.Copper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;

public class Copper_CableModelUpdaterMainProcedure {
	/**
	 * Builds a new BlockPos from the raw double coordinates for each of the seventeen checks. It
	 * returns nothing, so any effect comes from what the called updaters do to the world.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Run every shape updater except the one for the shape the cable already has
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE.get())
			Copper_CableModelUpdaterNProcedure.execute(world, x, y, z);
		// The block is read again here instead of once at the start. If the N updater just left
		// COPPER_CABLE_E at this position, this test sees E and skips the E updater. The skip
		// follows the block as it is now, not as it was on entry.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_E.get())
			Copper_CableModelUpdaterEProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_I.get())
			Copper_CableModelUpdaterIProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_L.get())
			Copper_CableModelUpdaterLProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_LC.get())
			Copper_CableModelUpdaterLCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_LCC.get())
			Copper_CableModelUpdaterLCCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_LT.get())
			Copper_CableModelUpdaterLTProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_LTC.get())
			Copper_CableModelUpdaterLTCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_T.get())
			Copper_CableModelUpdaterTProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_TC.get())
			Copper_CableModelUpdaterTCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_TX.get())
			Copper_CableModelUpdaterTXProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_TXC.get())
			Copper_CableModelUpdaterTXCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_TXCC.get())
			Copper_CableModelUpdaterTXCCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_X.get())
			Copper_CableModelUpdaterXProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_XC.get())
			Copper_CableModelUpdaterXCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_F.get())
			Copper_CableModelUpdaterFProcedure.execute(world, x, y, z);
		// This check is last in the order, so the S updater is tested against whatever block the
		// sixteen earlier calls left at the position.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.COPPER_CABLE_S.get())
			Copper_CableModelUpdaterSProcedure.execute(world, x, y, z);
	}
}
