// Stand-in for net.minecraft.world.InteractionResultHolder (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public InteractionResultHolder(InteractionResult result, T object) {
    }

    /** pass */
    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }
}
