// Stand-in for net.minecraft.world.phys.shapes.Shapes (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.phys.shapes;

import java.util.BitSet;

/** Making and combining voxel shapes. */
public final class Shapes {
    private static final VoxelShape BLOCK = box(0, 0, 0, 16, 16, 16);

    /** The full block. */
    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    /** Host (Block.m_49796_): the voxels of a box given in sixteenths of a block. */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        BitSet voxels = new BitSet(4096);
        for (int x = low(x1); x < high(x2); x++) {
            for (int y = low(y1); y < high(y2); y++) {
                for (int z = low(z1); z < high(z2); z++) {
                    voxels.set(VoxelShape.index(x, y, z));
                }
            }
        }
        return new VoxelShape(voxels);
    }

    private static int low(double v) {
        return Math.max(0, (int) Math.floor(v));
    }

    private static int high(double v) {
        return Math.min(16, (int) Math.ceil(v));
    }

    /** Union. */
    public static VoxelShape m_83110_(VoxelShape first, VoxelShape second) {
        return m_83113_(first, second, (a, b) -> a || b);
    }

    /** Union of all. */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        VoxelShape result = first;
        for (VoxelShape other : others) {
            result = m_83110_(result, other);
        }
        return result;
    }

    /** Combines the two shapes voxel by voxel with the operation. */
    public static VoxelShape m_83113_(VoxelShape first, VoxelShape second, BooleanOp op) {
        BitSet voxels = new BitSet(4096);
        for (int i = 0; i < 4096; i++) {
            if (op.apply(first.voxels.get(i), second.voxels.get(i))) {
                voxels.set(i);
            }
        }
        return new VoxelShape(voxels);
    }
}
