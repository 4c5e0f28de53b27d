/*
 * Runs a solar generator that stores energy, adds to it when the column above passes the tick
 * check, and pushes it into neighbouring block entities. The static tick drives both halves.
 * Generation happens only on calls where the game-time counter is a multiple of 20 and the level
 * checks pass. A push over all six directions follows on every call. One ModEnergyStorage instance
 * backs the capability, the getters and saving, and each change to it sends an EnergySyncS2CPacket
 * to clients.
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

public class Advanced_Solar_Panel_Block_Entity extends BlockEntity {

    /**
     * SOLAR_PANEL_CAPACITY stores the panel storage capacity.
     */
    public static final int SOLAR_PANEL_CAPACITY = 16000;

    /**
     * ENERGY_TRANSFER_RATE stores the panel's energy transfer rate.
     */
    private static final int ENERGY_TRANSFER_RATE = 16;

    /**
     * ENERGY_STORAGE contains the panel's energy storage.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(SOLAR_PANEL_CAPACITY, ENERGY_TRANSFER_RATE, ENERGY_TRANSFER_RATE) {
        // Runs after each change to stored energy, so every generation step or accepted extraction
        // sends one packet carrying the new amount.
        @Override
        public void onEnergyChanged() {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };

    /**
     * Stays empty until onLoad, so energy capability lookups made before then get an empty
     * optional.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public Advanced_Solar_Panel_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ADVANCED_SOLAR_PANEL.get(), pos, state);
    }

    public IEnergyStorage getEnergyStorage() {
        return this.ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();

        // The supplier hands out the shared ENERGY_STORAGE itself, so capability users and tick
        // change the same amount.
        lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();

        lazyEnergyHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // This key must match the one read in m_142466_, or saved panels load without their stored
        // energy.
        nbt.m_128405_("advanced_solar_panel.energy", ENERGY_STORAGE.getEnergyStored());

        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);

        ENERGY_STORAGE.setEnergy(nbt.m_128451_("advanced_solar_panel.energy"));
    }

    public static void tick(Level level, BlockPos pos, BlockState state, Advanced_Solar_Panel_Block_Entity pEntity) {
        if (level.m_5776_()) {
            return;
        }
        /*
        * boolean hasBlockAbove是一个变量，用于表示是否在Solar Panel上方有其他的方块
        *
        * 当不是夜晚，没有下雨，且没有打雷时。
        * 游戏内时间除以二十的余数为0，也就是这个方块每隔一秒就会执行以下命令。
        *
        * 从上方一格到世界高度320为止，执行以下语句，获取上面的方块是否为空气
        * 举例：当我们知道自己最高的建造高度为320时，上方的方块如果为空气，那么hasBlockAbove也为false
        * 反之，有方块上方的话，hasBlockAbove则为true
        * 已知hasBlockAbove为false的话，给太阳能板发电
        *
        * 最后，遍历太阳能板六个方向相邻的BlockEntity，执行给能量逻辑
        * */
        boolean hasBlockAbove = false;
        // Only every 20th counter value passes, e.g. 40 and 60 but not 41, and all three negated
        // calls must also be false.
        if (!level.m_46462_() && !level.m_46471_() && !level.m_46470_()
                && level.m_46467_() % 20 == 0) {
            // Scans every position from one above the panel up to y 319. A panel at y 319 or
            // higher never enters the loop, so the flag stays false.
            for(int i = pos.m_123342_() + 1; i < 320; i++) {
                BlockPos abovePos = new BlockPos(pos.m_123341_(), i, pos.m_123343_());
                BlockState aboveState = level.m_8055_(abovePos);

                if (aboveState.m_60734_() != Blocks.f_50016_) {
                    hasBlockAbove = true;
                }

            }
            if (!hasBlockAbove) {
                // Adds a full 16 only if it fits. At 15984 stored the sum is exactly 16000 and
                // passes, while at 15990 nothing is added rather than topping up to the cap.
                if (pEntity.ENERGY_STORAGE.getEnergyStored() + ENERGY_TRANSFER_RATE <= SOLAR_PANEL_CAPACITY) {
                    pEntity.ENERGY_STORAGE.receiveEnergy(ENERGY_TRANSFER_RATE, false);
                }

                m_155232_(level, pos, state);
            }
        }

        // Not bound by the 20-tick gate, so this push runs on every call of tick.
        for (Direction dir : Direction.values()) {
            BlockEntity tile = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));
            if (tile != null) {
                tile.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(receiver -> {
                    // A transfer needs a non-generator neighbour that can receive and has room for
                    // a full 16. The panel must also hold more than 16: at 16 stored, 16 - 16 = 0
                    // fails, while at 17 it passes.
                    if (!EnergyHelper.isGeneratorEntity(tile) && receiver.canReceive()
                            && pEntity.getEnergyStorage().getEnergyStored() - ENERGY_TRANSFER_RATE > 0 && receiver.getEnergyStored() + ENERGY_TRANSFER_RATE <= receiver.getMaxEnergyStored()) {
                        // Only what the receiver accepts leaves the panel.
                        pEntity.ENERGY_STORAGE.extractEnergy(receiver.receiveEnergy(ENERGY_TRANSFER_RATE, false), false);
                    }
                });
            }
        }
    }
}
