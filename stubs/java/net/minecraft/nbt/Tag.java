// Stand-in for net.minecraft.nbt.Tag (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_BYTE = 1;
    byte TAG_INT = 3;
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;
    /** Any number tag, for contains(key, type). */
    byte TAG_ANY_NUMERIC = 99;

    /** Type id. */
    byte m_7060_();

    /** Deep copy. */
    Tag m_6426_();

    /** Value as text. */
    default String m_7916_() {
        return toString();
    }
}
