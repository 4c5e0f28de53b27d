// Stand-in for net.minecraft.world.item.context.BlockPlaceContext (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A player placing the held stack at a position. */
public class BlockPlaceContext {
    private final Level level;
    private final ItemStack stack;
    private final BlockPos pos;
    private final Direction horizontalDirection;
    private final Direction nearestLookingDirection;

    /**
     * Host: pos is where the block goes; horizontalDirection the way the player faces, which is
     * also the nearest looking direction.
     */
    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockPos pos,
                             Direction clickedFace, Direction horizontalDirection) {
        this(level, player, hand, stack, pos, clickedFace, horizontalDirection, horizontalDirection);
    }

    /** Host: as above, with a nearest looking direction of its own (e.g. DOWN when looking down). */
    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockPos pos,
                             Direction clickedFace, Direction horizontalDirection, Direction nearestLookingDirection) {
        this.level = level;
        this.stack = stack;
        this.pos = pos;
        this.horizontalDirection = horizontalDirection;
        this.nearestLookingDirection = nearestLookingDirection;
    }

    /** getLevel */
    public Level m_43725_() {
        return level;
    }

    /** getItemInHand */
    public ItemStack m_43722_() {
        return stack;
    }

    /** getClickedPos */
    public BlockPos m_8083_() {
        return pos;
    }

    /** getHorizontalDirection */
    public Direction m_8125_() {
        return horizontalDirection;
    }

    /** getNearestLookingDirection */
    public Direction m_7820_() {
        return nearestLookingDirection;
    }
}
