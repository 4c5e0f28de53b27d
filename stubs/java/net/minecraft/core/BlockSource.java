// Stand-in for net.minecraft.core.BlockSource (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/** The dispenser a dispense behaviour runs for: its state, level and position. */
public interface BlockSource {
    BlockState m_6414_();

    ServerLevel m_7727_();

    BlockPos m_7961_();
}
