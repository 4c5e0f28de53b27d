// Stand-in for net.minecraft.world.level.levelgen.placement.HeightmapPlacement (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen.placement;

/** Moves a position to the surface (PlacementUtils.f_195352_). */
public class HeightmapPlacement extends PlacementModifier {
}
