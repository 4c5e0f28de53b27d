// Stand-in for net.minecraft.world.level.levelgen.placement.PlacementModifier (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen.placement;

/** One step of where a placed feature goes; the subclasses only hold their values. */
public abstract class PlacementModifier {
}
