// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/** The shared vanilla properties the project uses. */
public class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final BooleanProperty f_61368_ = BooleanProperty.m_61465_("north");
    public static final BooleanProperty f_61369_ = BooleanProperty.m_61465_("east");
    public static final BooleanProperty f_61370_ = BooleanProperty.m_61465_("south");
    public static final BooleanProperty f_61371_ = BooleanProperty.m_61465_("west");
    /** Facing any of the six directions. */
    public static final DirectionProperty f_61372_ = DirectionProperty.create("facing", Direction.values());
    /** Facing one of the four horizontal directions. */
    public static final DirectionProperty f_61374_ = DirectionProperty.create("facing",
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    /** A cauldron's fill level. */
    public static final IntegerProperty f_61418_ = IntegerProperty.m_61631_("level", 1, 3);
}
