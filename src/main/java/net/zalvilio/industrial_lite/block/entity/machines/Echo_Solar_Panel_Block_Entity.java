/*
 * Generates and pushes energy from a 32000-capacity store. When the game time is a multiple of 20,
 * m_46462_, m_46471_ and m_46470_ are all false, and nothing but f_50016_ lies above up to y 319,
 * the store gains 32. Each tick with m_5776_ false, it also offers 32 to every neighbouring entity
 * that can receive and is not a generator. The store is the energy capability on all sides after
 * onLoad and is saved to NBT.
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
import net.zalvilio.industrial_lite.block.entity.EnergyHelper;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Echo_Solar_Panel_Block_Entity extends BlockEntity {
    public static final int SOLAR_PANEL_CAPACITY = 32000;
    /**
     * Serves as both ModEnergyStorage arguments, as the amount added per generation cycle, and as
     * the amount offered to each neighbour per tick.
     */
    private static final int ENERGY_TRANSFER_RATE = 32;
    /**
     * Each call to onEnergyChanged runs m_6596_ and sends the stored amount with the position in
     * an EnergySyncS2CPacket.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(SOLAR_PANEL_CAPACITY, ENERGY_TRANSFER_RATE,
            ENERGY_TRANSFER_RATE) {
        @Override
        public void onEnergyChanged() {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };
    /**
     * Stays empty until onLoad, so energy queries made earlier find nothing.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();
    public Echo_Solar_Panel_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ECHO_SOLAR_PANEL.get(), pos, state);
    }

    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }
    /**
     * Unlike the crusher's setter, there is no cap here; the value goes straight to setEnergy.
     */
    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if(cap == ForgeCapabilities.ENERGY) {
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
    protected void m_183515_(CompoundTag nbt) {
        // Only the energy amount is saved, under its own key, and loading sets it back without a
        // cap.
        nbt.m_128405_("echo_solar_panel.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("echo_solar_panel.energy"));
    }

    public static void tick(Level level, BlockPos pos, BlockState state, Echo_Solar_Panel_Block_Entity pEntity) {
        if(level.m_5776_()) {
            return;
        }
        boolean hasBlockAbove = false;
        // Generate once a second during clear daytime when nothing blocks the sky
        if(!level.m_46462_() && !level.m_46471_() && !level.m_46470_() && (level.m_46467_() % 20 == 0)) {
            // Scans every position from just above the panel to y 319 and does not stop at the
            // first hit. A panel at y 319 or higher scans nothing and counts as open sky.
            for(int i = pos.m_123342_() + 1; i < 320; i++) {
                BlockPos abovePos = new BlockPos(pos.m_123341_(), i, pos.m_123343_());
                BlockState aboveState = level.m_8055_(abovePos);
                if(aboveState.m_60734_() != Blocks.f_50016_) {
                    hasBlockAbove = true;
                }
            }
            if (!hasBlockAbove) {
                // Adds only when a full 32 fits. From 0, steps of 32 reach exactly 32000 after
                // 1000 cycles, while a store at 31990 gains nothing.
                if (pEntity.ENERGY_STORAGE.getEnergyStored() + ENERGY_TRANSFER_RATE <= SOLAR_PANEL_CAPACITY) {
                    pEntity.ENERGY_STORAGE.receiveEnergy(ENERGY_TRANSFER_RATE, false);
                }
                m_155232_(level, pos, state);
            }
        }
        // Each tick, every neighbour that accepts energy on the touching side is offered 32. This
        // needs the panel to hold more than 32 and the neighbour to have room for all 32: a panel
        // holding 33 sends and keeps 1, one holding 32 sends nothing.
        for(Direction direction : Direction.values()) {
            // Looks up the entity at the neighbouring position and asks for its energy capability
            // on the side facing back toward the panel.
            BlockEntity tile = level.m_7702_(pEntity.f_58858_.m_121955_(direction.m_122436_()));
            if (tile != null) {
                tile.getCapability(ForgeCapabilities.ENERGY, direction.m_122424_()).ifPresent(h -> {
                    if(!EnergyHelper.isGeneratorEntity(tile) && h.canReceive() &&
                    pEntity.getEnergyStorage().getEnergyStored() - ENERGY_TRANSFER_RATE > 0
                    && h.getEnergyStored() + ENERGY_TRANSFER_RATE <= h.getMaxEnergyStored()) {
                        // Only what the neighbour accepts leaves the panel.
                        pEntity.ENERGY_STORAGE.extractEnergy(h.receiveEnergy(ENERGY_TRANSFER_RATE, false), false);
                    }
                });
            }
        }
    }
}
