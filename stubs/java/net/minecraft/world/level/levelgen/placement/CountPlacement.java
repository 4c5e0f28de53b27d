// Stand-in for net.minecraft.world.level.levelgen.placement.CountPlacement (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen.placement;

/** Repeats a position count times. */
public class CountPlacement extends PlacementModifier {
    public final int count;

    private CountPlacement(int count) {
        this.count = count;
    }

    /** of */
    public static CountPlacement m_191628_(int count) {
        return new CountPlacement(count);
    }
}
