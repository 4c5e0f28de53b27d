// Stand-in for net.minecraft.world.level.levelgen.placement.InSquarePlacement (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen.placement;

/** Moves a position to a random x, z in its chunk. */
public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    /** spread */
    public static InSquarePlacement m_191715_() {
        return INSTANCE;
    }
}
