// Stand-in for net.minecraft.core.BlockPos (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.core;

/** An immutable block position, compared by value. */
public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Rounds each coordinate down to the block that holds it. */
    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    /** The neighbour one step towards the given side. */
    public BlockPos m_121945_(Direction direction) {
        return m_121955_(direction.m_122436_());
    }

    /** This position moved by the given offset. */
    public BlockPos m_121955_(BlockPos offset) {
        return new BlockPos(x + offset.x, y + offset.y, z + offset.z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
