// Stand-in for net.minecraft.world.level.levelgen.placement.RarityFilter (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen.placement;

/** Keeps a position with a chance of 1 in chance. */
public class RarityFilter extends PlacementModifier {
    public final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    /** onAverageOnceEvery */
    public static RarityFilter m_191900_(int chance) {
        return new RarityFilter(chance);
    }
}
