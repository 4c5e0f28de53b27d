package net.zalvilio.industrial_lite.block.entity.cables.Echo;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds up to 16384 energy for a echo cable and lets 1024 in or out per call. The entities of the 16
 * echo cable shapes extend this one and differ only in their type; they save under the same key, so
 * the energy carries over when the cable changes shape. CableForgeEnergyMainProcedure moves it.
 */
public class Echo_CableBlockEntity extends BlockEntity {

    private static final int ENERGY_TRANSFER_RATE = 1024;
    private static final int ENERGY_CAPACITY = 16384;

    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(ENERGY_CAPACITY, ENERGY_TRANSFER_RATE, ENERGY_TRANSFER_RATE) {
        @Override
        public void onEnergyChanged() {
            // Cables have no screen, so nothing is sent to clients.
            m_6596_();
        }
    };

    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public Echo_CableBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.ECHO_CABLE.get(), pos, state);
    }

    protected Echo_CableBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public @NotNull
    <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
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
    protected void m_183515_(CompoundTag nbt) {
        nbt.m_128405_("cable.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("cable.energy"));
    }
}
