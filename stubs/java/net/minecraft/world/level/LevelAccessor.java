// Stand-in for net.minecraft.world.level.LevelAccessor (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Read and write access to a level, as the cable procedures take it. */
public interface LevelAccessor extends BlockGetter {
    boolean m_5776_();

    boolean m_7731_(BlockPos pos, BlockState state, int flags);
}
