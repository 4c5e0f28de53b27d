// Stand-in for net.minecraft.world.level.block.RenderShape (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.block;

/** How a block is drawn (nothing is drawn in the stand-in). */
public enum RenderShape {
    INVISIBLE,
    MODEL
}
