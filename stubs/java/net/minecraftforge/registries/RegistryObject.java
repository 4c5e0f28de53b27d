// Stand-in for net.minecraftforge.registries.RegistryObject (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** A registry entry that gets its value when its registry is filled. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;
    private Holder<T> holder;

    RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    void fill(T value) {
        this.value = value;
        this.holder = () -> value;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + name);
        }
        return value;
    }

    /** Empty before registration. */
    public Optional<Holder<T>> getHolder() {
        return Optional.ofNullable(holder);
    }

    public ResourceLocation getId() {
        return name;
    }
}
