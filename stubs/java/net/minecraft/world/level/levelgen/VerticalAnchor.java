// Stand-in for net.minecraft.world.level.levelgen.VerticalAnchor (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen;

/** A height: the world's bottom, or an absolute y. */
public class VerticalAnchor {
    /** Host: true for the world's bottom (then y is unused). */
    public final boolean bottom;
    public final int y;

    private VerticalAnchor(boolean bottom, int y) {
        this.bottom = bottom;
        this.y = y;
    }

    /** bottom */
    public static VerticalAnchor m_158921_() {
        return new VerticalAnchor(true, 0);
    }

    /** absolute */
    public static VerticalAnchor m_158922_(int y) {
        return new VerticalAnchor(false, y);
    }

    @Override
    public String toString() {
        return bottom ? "bottom" : String.valueOf(y);
    }
}
