// Stand-in for net.minecraft.world.phys.shapes.BooleanOp (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.phys.shapes;

/** How two shapes combine, voxel by voxel. */
@FunctionalInterface
public interface BooleanOp {
    /** Only what is in the first shape and not in the second. */
    BooleanOp f_82685_ = (first, second) -> first && !second;

    boolean apply(boolean first, boolean second);
}
