/*
 * Chooses the block for one echo cable position by calling up to seventeen updater procedures in a
 * fixed order, from N through S. Each updater is skipped when the current block equals the
 * ModBlocks echo cable of the same suffix. The method keeps no state of its own. Because the
 * position is read from the world before every call, a change made by an earlier updater affects
 * which later updaters run.
 */
package net.zalvilio.industrial_lite.procedures.Echo;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;

public class Echo_CableModelUpdaterMainProcedure {
	/**
	 * The coordinates are doubles and are turned into a fresh BlockPos for each check. The method
	 * returns nothing, and the result is only what the updaters write to the world.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Run every shape updater except the one for the shape the cable already has
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE.get())
			Echo_CableModelUpdaterNProcedure.execute(world, x, y, z);
		// Each test reads the block anew. If the N updater has just placed ECHO_CABLE_E here, this
		// comparison sees it and skips the E updater. A block that is unchanged keeps the skip on
		// its own shape only.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_E.get())
			Echo_CableModelUpdaterEProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_I.get())
			Echo_CableModelUpdaterIProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_L.get())
			Echo_CableModelUpdaterLProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_LC.get())
			Echo_CableModelUpdaterLCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_LCC.get())
			Echo_CableModelUpdaterLCCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_LT.get())
			Echo_CableModelUpdaterLTProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_LTC.get())
			Echo_CableModelUpdaterLTCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_T.get())
			Echo_CableModelUpdaterTProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_TC.get())
			Echo_CableModelUpdaterTCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_TX.get())
			Echo_CableModelUpdaterTXProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_TXC.get())
			Echo_CableModelUpdaterTXCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_TXCC.get())
			Echo_CableModelUpdaterTXCCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_X.get())
			Echo_CableModelUpdaterXProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_XC.get())
			Echo_CableModelUpdaterXCProcedure.execute(world, x, y, z);
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_F.get())
			Echo_CableModelUpdaterFProcedure.execute(world, x, y, z);
		// This is the final check. The S updater runs unless the block, after all sixteen earlier
		// calls, is ECHO_CABLE_S.
		if (world.m_8055_(new BlockPos(x, y, z)).m_60734_() != ModBlocks.ECHO_CABLE_S.get())
			Echo_CableModelUpdaterSProcedure.execute(world, x, y, z);
	}
}
