/*
 * Runs up to seventeen updater procedures, in a fixed order, on the block at one position. Before
 * each call it reads the block at the floored coordinates again. It skips only the updater paired
 * with the tin cable variant that is there at that moment. The world is the only state the steps
 * share, so each check sees whatever block the earlier updaters left behind.
 */
package net.zalvilio.industrial_lite.procedures.Tin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.zalvilio.industrial_lite.block.ModBlocks;

public class Tin_CableModelUpdaterMainProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
        // The block is looked up again for every check rather than once at the start, because an
        // updater may replace it and the next comparison has to see that result. If the block is
        // none of the listed variants, for example some unrelated block, all seventeen updaters
        // run.
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE.get())) {
            Tin_CableModelUpdaterNProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_E.get())) {
            Tin_CableModelUpdaterEProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_I.get())) {
            Tin_CableModelUpdaterIProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_L.get())) {
            Tin_CableModelUpdaterLProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_LC.get())) {
            Tin_CableModelUpdaterLCProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_LCC.get())) {
            Tin_CableModelUpdaterLCCProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_LT.get())) {
            Tin_CableModelUpdaterLTProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_LTC.get())) {
            Tin_CableModelUpdaterLTCProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_T.get())) {
            Tin_CableModelUpdaterTProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_TC.get())) {
            Tin_CableModelUpdaterTCProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_TX.get())) {
            Tin_CableModelUpdaterTXProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_TXC.get())) {
            Tin_CableModelUpdaterTXCProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_TXCC.get())) {
            Tin_CableModelUpdaterTXCCProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_X.get())) {
            Tin_CableModelUpdaterXProcedure.execute(world, x, y, z);
        }
        if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_XC.get())) {
            Tin_CableModelUpdaterXCProcedure.execute(world, x, y, z);
        }
		// The last two checks keep the same rule. The F updater is skipped only while TIN_CABLE_F
		// is present, and the S updater only while TIN_CABLE_S is present. Both run after any
		// changes made by the updaters above.
		if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_F.get())) {
			Tin_CableModelUpdaterFProcedure.execute(world, x, y, z);
		}
		if (!(world.m_8055_(new BlockPos(x, y, z)).m_60734_() == ModBlocks.TIN_CABLE_S.get())) {
			Tin_CableModelUpdaterSProcedure.execute(world, x, y, z);
		}
	}
}
