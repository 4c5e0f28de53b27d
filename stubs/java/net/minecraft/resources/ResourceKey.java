// Stand-in for net.minecraft.resources.ResourceKey (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    /**
     * Keeps no registry name, unlike the game's key, which also prints it in toString.
     */
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(location);
    }

    public ResourceLocation location() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey<?> other && location.equals(other.location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceKey[" + location + "]";
    }
}
