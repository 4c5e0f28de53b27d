// Stand-in for net.minecraft.nbt.FloatTag (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float value;

    private FloatTag(float value) {
        this.value = value;
    }

    public static FloatTag m_128566_(float value) {
        return new FloatTag(value);
    }

    @Override
    public Number m_8103_() {
        return value;
    }

    @Override
    public byte m_7060_() {
        return TAG_FLOAT;
    }
}
