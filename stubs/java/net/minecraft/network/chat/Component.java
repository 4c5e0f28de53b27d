// Stand-in for net.minecraft.network.chat.Component (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.network.chat;

public interface Component {
    /** The text shown: a literal's text, a translatable's en_us text (its key when the lang files lack it). */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }
}
