// Stand-in for net.minecraft.core.Holder (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.core;

/** A reference to a registered value. */
public interface Holder<T> {
    T get();

    /** A holder of the value itself. */
    static <T> Holder<T> m_205709_(T value) {
        return () -> value;
    }
}
