// Stand-in for net.minecraft.world.level.material.Fluid (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/** A fluid and its bucket item. */
public class Fluid {
    private final Supplier<Item> bucket;

    /** Host: the bucket is looked up late, as Items is made after Fluids. */
    public Fluid(Supplier<Item> bucket) {
        this.bucket = bucket;
    }

    /** Whether the other fluid is this fluid (there are no flowing variants here). */
    public boolean m_6212_(Fluid other) {
        return other == this;
    }

    /** The bucket item that holds this fluid. */
    public Item m_6859_() {
        return bucket.get();
    }
}
