// Stand-in for net.minecraft.world.phys.BlockHitResult (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** Where a player's click hit a block: the position and the face. */
public class BlockHitResult {
    /** Host: a hit on the given face of the block at pos. */
    public BlockHitResult(BlockPos pos, Direction direction) {
    }
}
