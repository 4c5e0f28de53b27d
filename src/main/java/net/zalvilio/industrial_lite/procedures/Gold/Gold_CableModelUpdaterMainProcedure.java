/*
 * Chooses the block for one gold cable position by trying up to seventeen updater procedures in a
 * fixed order, from N through S. Each one is left out when the block there matches the gold cable
 * of the same suffix. No state is held. Every check asks the world again, so what one updater
 * writes decides whether the ones after it run.
 */
package net.zalvilio.industrial_lite.procedures.Gold;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;

public class Gold_CableModelUpdaterMainProcedure {
	/**
	 * Each of the seventeen checks gets its own BlockPos built from the double coordinates.
	 * Nothing is returned, and all effects go through the updaters.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Run every shape updater except the one for the shape the cable already has
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE.get())
			Gold_CableModelUpdaterNProcedure.execute(world, x, y, z);
		// The fresh read matters here. If the N updater turned the block into GOLD_CABLE_E, this
		// test now skips the E updater even though the block was different on entry.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_E.get())
			Gold_CableModelUpdaterEProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_I.get())
			Gold_CableModelUpdaterIProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_L.get())
			Gold_CableModelUpdaterLProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_LC.get())
			Gold_CableModelUpdaterLCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_LCC.get())
			Gold_CableModelUpdaterLCCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_LT.get())
			Gold_CableModelUpdaterLTProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_LTC.get())
			Gold_CableModelUpdaterLTCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_T.get())
			Gold_CableModelUpdaterTProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_TC.get())
			Gold_CableModelUpdaterTCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_TX.get())
			Gold_CableModelUpdaterTXProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_TXC.get())
			Gold_CableModelUpdaterTXCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_TXCC.get())
			Gold_CableModelUpdaterTXCCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_X.get())
			Gold_CableModelUpdaterXProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_XC.get())
			Gold_CableModelUpdaterXCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_F.get())
			Gold_CableModelUpdaterFProcedure.execute(world, x, y, z);
		// This check comes last. It compares against the block left by every earlier call, so the
		// S updater is skipped only if the block ends up as GOLD_CABLE_S.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.GOLD_CABLE_S.get())
			Gold_CableModelUpdaterSProcedure.execute(world, x, y, z);
	}
}
