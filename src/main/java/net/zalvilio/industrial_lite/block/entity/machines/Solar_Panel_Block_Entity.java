/*
 * Generates energy passively. On server ticks where level.m_46462_() is false and the game time is
 * a multiple of 20, it scans the column from just above the panel up to y 319. It adds 4 energy if
 * that scan finds no block other than Blocks.f_50016_. Every server tick it then offers stored
 * energy, up to 32 per neighbour, to adjacent receivers other than three cable blocks. The stored
 * amount is saved under one key, and each change is marked and sent to clients.
 */
package net.zalvilio.industrial_lite.block.entity.machines;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Solar_Panel_Block_Entity extends BlockEntity {
    /**
     * At 4 energy per generation, with at most one generation every 20 game ticks, filling 4000
     * from empty takes 1000 generations. That is at least 20000 game ticks with no output.
     */
    public static final int SOLAR_PANEL_CAPACITY = 4000;
    /**
     * Also passed to ModEnergyStorage as its third argument. tick pushes only while at least this
     * much is stored, using >= where the fluid generator uses >.
     */
    private static final int ENERGY_TRANSFER_RATE = 32;

    /**
     * Each change marks the entity and sends the new amount to clients, with no m_5776_() check.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(SOLAR_PANEL_CAPACITY, SOLAR_PANEL_CAPACITY * 2, ENERGY_TRANSFER_RATE) {
        @Override
        public void onEnergyChanged() {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };
    /**
     * Empty until onLoad, so earlier capability queries get nothing.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public Solar_Panel_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SOLAR_PANEL.get(), pos, state);
    }

    public IEnergyStorage getEnergyStorage() {
        return this.ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only energy is exposed, on every side including null.
        if (cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }

        return super.getCapability(cap, side);
    }


    @Override
    public void onLoad() {
        super.onLoad();
        lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyEnergyHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        // Only the energy amount is persisted; load reads the same key back.
        nbt.m_128405_("solar_panel.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("solar_panel.energy"));
    }

    private static boolean isCable(BlockEntity pBlockEntity) {
        // Recognises cables by the block in the entity's state, compared against three registered
        // cable blocks. Any other block with a receiving energy capability is served.
        boolean CanExtract = false;
        if (pBlockEntity.m_58900_().m_60734_() == ModBlocks.COPPER_CABLE.get()) {
            CanExtract = true;
        } else if (pBlockEntity.m_58900_().m_60734_() == ModBlocks.GOLD_CABLE.get()) {
            CanExtract = true;
        } else if (pBlockEntity.m_58900_().m_60734_() == ModBlocks.QUARTZ_CABLE.get()) {
            CanExtract = true;
        }
        return CanExtract;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, Solar_Panel_Block_Entity pEntity) {

        if (level.m_5776_()) {
            return;
        }

        // Declared outside the check, so it stays false on ticks that skip the scan, and those
        // ticks do not use it.
        boolean hasBlockAbove = false;

        // Once per second during the day, generate only if the sky above is clear
        if (!level.m_46462_() && level.m_46467_() % 20 == 0) {
            // Checks every y from one above the panel up to 319. A single block other than
            // Blocks.f_50016_ anywhere in that column is enough to skip generation.
            for (int i = pos.m_123342_() + 1; i < 320; i++) {
                BlockPos abovePos = new BlockPos(pos.m_123341_(), i, pos.m_123343_());

                BlockState aboveState = level.m_8055_(abovePos);

                if (aboveState.m_60734_() != Blocks.f_50016_) {
                    hasBlockAbove = true;
                }
            }

            if (!hasBlockAbove) {
                // Adds 4 energy per qualifying tick, which is 4 per 20 game ticks while the column
                // stays clear.
                pEntity.ENERGY_STORAGE.receiveEnergy(4, false);
                m_155232_(level, pos, state);
            }
        }

        for (Direction dir : Direction.values()) {
            // Same neighbour lookup as the fluid generator: offset by the direction's normal, with
            // the capability requested with dir.m_122424_() as the side.
            BlockEntity tile = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));

            if (tile != null) {
                tile.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(h -> {
                    if (h.canReceive() && !isCable(tile) && h.getEnergyStored() < h.getMaxEnergyStored()) {
                        int space = h.getMaxEnergyStored() - h.getEnergyStored();
                        // For example, with 40 stored, a first neighbour with room 100 is offered
                        // 32. If it accepts all of it, the panel holds 8, which is below the
                        // threshold, so later sides get nothing this tick.
                        if (pEntity.ENERGY_STORAGE.getEnergyStored() >= ENERGY_TRANSFER_RATE) {

                            // Each receiver gets at most 32 per tick, or the room it has left if
                            // that is smaller. All six sides are served in turn, so several
                            // receivers can drain the panel in one tick. Only what the receiver
                            // accepts leaves the panel.
                            if (space > ENERGY_TRANSFER_RATE) {
                                pEntity.ENERGY_STORAGE.extractEnergy(h.receiveEnergy(ENERGY_TRANSFER_RATE, false), false);
                            }
                            else {
                                pEntity.ENERGY_STORAGE.extractEnergy(h.receiveEnergy(space, false), false);
                            }
                        }
                    }
                });
            }
        }
    }
}
