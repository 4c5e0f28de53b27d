// Stand-in for net.minecraft.world.level.block.entity.BlockEntity (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

/** Data and behaviour kept at one block position. The level sets its level and state. */
public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    /** Host: set by m_6596_ (and m_155232_), cleared by the host when it wants. */

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public Level m_58904_() {
        return f_58857_;
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    /** Host: the level this block entity now lives in. */
    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    /** Host: the block's new state (same block). */
    public void setBlockState(BlockState state) {
        this.blockState = state;
    }

    /** setChanged: the stand-in saves no world, so nothing is marked. */
    public void m_6596_() {
    }

    /** setChanged for the block entity at pos: nothing to mark, as above. */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    /** The saved data: a new tag filled by m_183515_. */
    public CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
    }

    public void onLoad() {
    }
}
