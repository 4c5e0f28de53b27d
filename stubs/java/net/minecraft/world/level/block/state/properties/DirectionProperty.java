// Stand-in for net.minecraft.world.level.block.state.properties.DirectionProperty (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

/** A property over some of the six directions. */
public class DirectionProperty extends Property<Direction> {
    protected DirectionProperty(String name, List<Direction> values) {
        super(name, Direction.class, values);
    }

    /** Host: a property over the given directions. */
    public static DirectionProperty create(String name, Direction... values) {
        return new DirectionProperty(name, List.of(values));
    }
}
