/*
 * A block entity that holds up to 512000 energy units and, on each server-side tick, pushes up to
 * 512 into a neighbour chosen from its FACING property. The anonymous ModEnergyStorage marks the
 * entity and sends the new amount to clients whenever it signals a change. From onLoad until
 * invalidateCaps, a LazyOptional exposes that store as the Forge energy capability. The amount is
 * saved under one tag key, and getScaledEnergy reduces it to a gauge from 0 to 8.
 */
package net.zalvilio.industrial_lite.block.entity.Storage;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.zalvilio.industrial_lite.block.custom.Storage.Enhanced_Energy_Storage_Block;
import net.zalvilio.industrial_lite.block.entity.EnergyHelper;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Enhanced_Energy_Storage_Entity extends BlockEntity {

    private static final int ENERGY_TRANSFER_RATE = 512;
    private static final int ENERGY_CAPACITY = 512000;
    /**
     * The 512000 capacity is followed by the 512 rate, given for both remaining limits.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(ENERGY_CAPACITY, ENERGY_TRANSFER_RATE, ENERGY_TRANSFER_RATE) {
        @Override
        public void onEnergyChanged() {
            m_6596_();
            // The packet pairs the new amount with this entity's position, so clients can find the
            // matching block.
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };

    /**
     * Empty until onLoad, so any capability query before loading gets an empty optional.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public Enhanced_Energy_Storage_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ENHANCED_ENERGY_STORAGE.get(), pos, state);
    }

    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    @Override
    public @NotNull
    <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side is not checked, so energy is available on all faces and for a null side.
        if (cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Made anew on each load. Once invalidateCaps ends the old optional, its holders lose
        // access to this store.
        lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyEnergyHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // This key and the one read in m_142466_ must stay equal, or saved energy is lost.
        nbt.m_128405_("enhanced_energy_storage.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("enhanced_energy_storage.energy"));
    }

    public int getScaledEnergy(){
        int Energy = getEnergyStorage().getEnergyStored();
        int MaxEnergy = getEnergyStorage().getMaxEnergyStored();

        // Guards the division when the capacity is 0.
        if (MaxEnergy == 0 || Energy == 0){
            return 0;
        }

        // The multiplication comes before the division: 256000 of 512000 gives 2048000 / 512000 =
        // 4, and a full store gives 8. The largest product is 4096000.
        return Energy * 8 / MaxEnergy;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, Enhanced_Energy_Storage_Entity entity) {
        if(level.m_5776_()) {
            return;
        }

        // The direction from FACING, passed through m_122424_, gives the neighbour's offset.
        // Passing it through again gives the side used for that neighbour's capability.
        Direction localDir = entity.m_58900_().m_61143_(Enhanced_Energy_Storage_Block.FACING);
        localDir = localDir.m_122424_();

        BlockEntity tile = level.m_7702_(entity.f_58858_.m_121955_(localDir.m_122436_()));

        if (tile!=null) {
            tile.getCapability(ForgeCapabilities.ENERGY, localDir.m_122424_()).ifPresent(h -> {
                        // The push happens only when the neighbour is not a producer and can
                        // receive, this store stays above 512 afterwards, and the neighbour can
                        // take all 512. With 512 stored, 512 - 512 = 0 blocks it. A neighbour with
                        // 200 free is skipped.
                        if (!EnergyHelper.isGeneratorEntity(tile) && h.canReceive() && entity.getEnergyStorage().getEnergyStored() - ENERGY_TRANSFER_RATE > 0 && h.getEnergyStored() + ENERGY_TRANSFER_RATE <= h.getMaxEnergyStored()) {
                            // Only what the receiver accepts leaves the store.
                            entity.ENERGY_STORAGE.extractEnergy(h.receiveEnergy(ENERGY_TRANSFER_RATE, false), false);
                        }
                    }
            );
        }

    }

}
