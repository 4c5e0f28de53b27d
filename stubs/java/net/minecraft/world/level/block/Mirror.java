// Stand-in for net.minecraft.world.level.block.Mirror (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** A mirroring: LEFT_RIGHT flips north and south, FRONT_BACK flips east and west. */
public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    /** The turn that takes the given side to its mirror image. */
    public Rotation m_54846_(Direction direction) {
        boolean flipped = switch (this) {
            case NONE -> false;
            case LEFT_RIGHT -> direction == Direction.NORTH || direction == Direction.SOUTH;
            case FRONT_BACK -> direction == Direction.EAST || direction == Direction.WEST;
        };
        return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
