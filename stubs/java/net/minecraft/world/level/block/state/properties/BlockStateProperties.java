// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/** The shared vanilla properties the project uses. */
public class BlockStateProperties {
    /** Facing any of the six directions. */
    public static final DirectionProperty f_61372_ = DirectionProperty.create("facing", Direction.values());
    /** Facing one of the four horizontal directions. */
    public static final DirectionProperty f_61374_ = DirectionProperty.create("facing",
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    /** A cauldron's fill level. */
    public static final IntegerProperty f_61418_ = IntegerProperty.m_61631_("level", 1, 3);
}
