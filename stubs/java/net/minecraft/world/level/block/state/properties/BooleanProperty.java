// Stand-in for net.minecraft.world.level.block.state.properties.BooleanProperty (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A false/true property. */
public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) {
        super(name, Boolean.class, List.of(false, true));
    }

    public static BooleanProperty m_61465_(String name) {
        return new BooleanProperty(name);
    }
}
