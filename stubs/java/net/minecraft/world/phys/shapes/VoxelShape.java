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

    public boolean isEmpty() {
        return voxels.isEmpty();
    }

    /** Host: whether the voxel at (x, y, z), each 0..15, is in the shape. */
    public boolean contains(int x, int y, int z) {
        return x >= 0 && x < 16 && y >= 0 && y < 16 && z >= 0 && z < 16 && voxels.get(index(x, y, z));
    }
}
