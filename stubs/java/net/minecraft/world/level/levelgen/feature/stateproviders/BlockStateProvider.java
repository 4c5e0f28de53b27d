// Stand-in for net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Gives the block state to place at a position. */
public abstract class BlockStateProvider {
    /** Host: the state for a position. */
    public abstract BlockState getState(RandomSource random, BlockPos pos);

    /** simple: always the block's default state. */
    public static BlockStateProvider m_191382_(Block block) {
        BlockState state = block.m_49966_();
        return new BlockStateProvider() {
            @Override
            public BlockState getState(RandomSource random, BlockPos pos) {
                return state;
            }
        };
    }
}
