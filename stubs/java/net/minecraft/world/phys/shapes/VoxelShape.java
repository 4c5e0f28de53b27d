// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.phys.shapes;

import java.util.BitSet;

/** A shape inside one block, as a 16x16x16 set of voxels (one per sixteenth of a block). */
public class VoxelShape {
    final BitSet voxels;

    VoxelShape(BitSet voxels) {
        this.voxels = voxels;
    }

    static int index(int x, int y, int z) {
        return (x * 16 + y) * 16 + z;
    }
}
