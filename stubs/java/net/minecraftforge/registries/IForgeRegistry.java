// Stand-in for net.minecraftforge.registries.IForgeRegistry (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry: values by id, in registration order. */
public interface IForgeRegistry<V> {
    Collection<V> getValues();

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    void register(ResourceLocation key, V value);

    ResourceKey<Registry<V>> getRegistryKey();
}
