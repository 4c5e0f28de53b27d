/*
 * Copper cable block entity that holds a small energy buffer and moves energy between neighbouring
 * blocks on each call of the static tick method. Each tick first rewrites six face-connection
 * properties on the block state. It then pulls from adjacent generator blocks, evens out with
 * richer neighbour cables, and pushes into other adjacent energy holders. Finally it sets
 * LEVEL_ENERGY to 0 or 1. The buffer is exposed through the Forge ENERGY capability, created in
 * onLoad and invalidated in invalidateCaps, and is saved under the key "copper_cable.energy".
 */
package net.zalvilio.industrial_lite.block.entity.cables;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.custom.ModBlockStateProperties;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Copper_Cable_Block_Entity extends BlockEntity {

    /**
     * Buffer size, and also the "full" test in tick: both pull loops compare the stored amount to
     * it by exact equality.
     */
    private static final int CAPACITY = 2048;
    /**
     * Caps what moves to or from one neighbour per tick. It is also a threshold: a generator must
     * hold more than 128 to be drained, and this cable must hold more than 128 to push.
     */
    private static final int TRANSFER_RATE = 128;

    /**
     * The onEnergyChanged override runs m_6596_ and sends an EnergySyncS2CPacket carrying the
     * current energy and this block entity's m_58899_ position.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, TRANSFER_RATE, CAPACITY) {
        @Override
        public void onEnergyChanged() {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };

    /**
     * Stays empty until onLoad, so an ENERGY request made before then gets an empty optional.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public Copper_Cable_Block_Entity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.COPPER_CABLE.get(), pPos, pBlockState);
    }

    /**
     * Returns the field itself, so callers act on the live buffer.
     */
    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // ENERGY is answered the same way for every side, because the side argument is never
        // checked; other capabilities go to super.
        if (cap == ForgeCapabilities.ENERGY)
            return lazyEnergyHandler.cast();

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The supplier returns the one shared storage object, so every holder of the capability
        // reads and changes the same buffer.
        lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidation tells holders of the optional that it is gone, so neighbours stop reaching
        // this buffer.
        lazyEnergyHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // The key must match the one read back in m_142466_, or saved energy is not restored.
        nbt.m_128405_("copper_cable.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("copper_cable.energy"));
    }

    // positive for energy generating blocks
    private static boolean isGeneratorEntity(BlockEntity pBlockEntity) {
        // True only when the entity's block, compared by identity, is one of the four generator
        // blocks.
        boolean CanExtract = false;
        if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.GENERATOR.get()) {
            CanExtract = true;
        }
        else if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.SOLAR_PANEL.get()) {
            CanExtract = true;
        }
        else if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.WATER_GENERATOR.get()) {
            CanExtract = true;
        }
        else if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.LAVA_GENERATOR.get()) {
            CanExtract = true;
        }
        return CanExtract;
    }

    // positive for cable blocks
    private static boolean isCable(BlockEntity pBlockEntity) {
        // True only for the three cable blocks.
        boolean CanExtract = false;
        if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.COPPER_CABLE.get()) {
            CanExtract = true;
        }
        else if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.GOLD_CABLE.get()) {
            CanExtract = true;
        }
        else if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.QUARTZ_CABLE.get()) {
            CanExtract = true;
        }
        return CanExtract;
    }

    /**
     * Compares with zero only, so any stored amount from 1 upward gives LEVEL_ENERGY 1.
     */
    private void UpdateEnergyTexture() {
        if (ENERGY_STORAGE.getEnergyStored() == 0) {
            f_58857_.m_7731_(m_58899_(),
                    m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 0), 3);
        }
        else {
            f_58857_.m_7731_(m_58899_(),
                    m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 1), 3);

        }
    }

    /**
     * Returns true for the three cables and eleven listed machines. For any other block, it
     * returns true only if a block entity is present and it exposes the ENERGY capability for a
     * null side.
     */
    private static boolean IsConnectable(Block pBlock, Level pLevel, BlockPos pPos, BlockEntity pEntity) {
        boolean canConnect = false;

        if (pBlock == ModBlocks.COPPER_CABLE.get()) canConnect = true;
        else if (pBlock == ModBlocks.GOLD_CABLE.get()) canConnect = true;
        else if (pBlock == ModBlocks.QUARTZ_CABLE.get()) canConnect = true;

        else if (pBlock == ModBlocks.BREWER.get()) canConnect = true;
        else if (pBlock == ModBlocks.COMPRESSOR.get()) canConnect = true;
        else if (pBlock == ModBlocks.CRUSHER.get()) canConnect = true;
        else if (pBlock == ModBlocks.EXTRACTOR.get()) canConnect = true;
        else if (pBlock == ModBlocks.GENERATOR.get()) canConnect = true;
        else if (pBlock == ModBlocks.LAVA_GENERATOR.get()) canConnect = true;
        else if (pBlock == ModBlocks.RECYCLER.get()) canConnect = true;
        else if (pBlock == ModBlocks.SAWMILL.get()) canConnect = true;
        else if (pBlock == ModBlocks.SOLAR_PANEL.get()) canConnect = true;
        else if (pBlock == ModBlocks.WASHER.get()) canConnect = true;
        else if (pBlock == ModBlocks.WATER_GENERATOR.get()) canConnect = true;
        else {
            // A lambda can only capture effectively final locals, so the flag lives in a mutable
            // holder.
            AtomicBoolean canConnectForge = new AtomicBoolean(false);
            // With no block entity, as for plain blocks, the fallback stays false.
            if (pEntity != null)
                pEntity.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(storage -> {
                    canConnectForge.set(true);
                });

            if (canConnectForge.get())
                canConnect = true;
        }

        return canConnect;
    }

    /**
     * The steps run in a fixed order: connection flags, generator pull, cable equalising, consumer
     * push, then the final LEVEL_ENERGY write.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, Copper_Cable_Block_Entity pEntity) {
        // Returns before any reading or writing when m_5776_ is true.
        if(level.m_5776_()) {
            return;
        }

        // BlockPos object for each face of the block entity the cable block
        BlockPos above = new BlockPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
        BlockPos below = new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
        BlockPos north = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_() - 1);
        BlockPos south = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_() + 1);
        BlockPos east = new BlockPos(pos.m_123341_() + 1, pos.m_123342_(), pos.m_123343_());
        BlockPos west = new BlockPos(pos.m_123341_() - 1, pos.m_123342_(), pos.m_123343_());

        // BlockState object for each face of the block entity the cable block
        BlockState BlockAbove = level.m_8055_(above);
        BlockState BlockBelow = level.m_8055_(below);
        BlockState BlockNorth = level.m_8055_(north);
        BlockState BlockSouth = level.m_8055_(south);
        BlockState BlockEast = level.m_8055_(east);
        BlockState BlockWest = level.m_8055_(west);

        // BlockEntity object for each face of the block entity the cable block
        BlockEntity BlockAboveEntity = level.m_7702_(above);
        BlockEntity BlockBelowEntity = level.m_7702_(below);
        BlockEntity BlockNorthEntity = level.m_7702_(north);
        BlockEntity BlockSouthEntity = level.m_7702_(south);
        BlockEntity BlockEastEntity = level.m_7702_(east);
        BlockEntity BlockWestEntity = level.m_7702_(west);

        // set property to the face that if found a block entity in the same face of the block entity the cable block
        if (IsConnectable(BlockAbove.m_60734_(), level, pos, BlockAboveEntity))
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_UP, true), 3);
        else
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_UP, false), 3);

        // Each face check sets one boolean on the state from m_58900_ and writes it with flag 3
        // every tick, whether or not it changed. Above writes MOD_UP, below MOD_DOWN, north
        // f_61368_, south f_61370_, west f_61371_ and east f_61369_.
        if (IsConnectable(BlockBelow.m_60734_(), level, pos, BlockBelowEntity))
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_DOWN, true), 3);
        else
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_DOWN, false), 3);

        if (IsConnectable(BlockNorth.m_60734_(), level, pos, BlockNorthEntity))
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61368_, true), 3);
        else
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61368_, false), 3);

        if (IsConnectable(BlockSouth.m_60734_(), level, pos, BlockSouthEntity))
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61370_, true), 3);
        else
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61370_, false), 3);

        if (IsConnectable(BlockWest.m_60734_(), level, pos, BlockWestEntity))
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61371_, true), 3);
        else
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61371_, false), 3);

        if (IsConnectable(BlockEast.m_60734_(), level, pos, BlockEastEntity))
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61369_, true), 3);
        else
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61369_, false), 3);

        // For each of the six directions, the neighbour at the offset position is queried for
        // ENERGY with dir.m_122424_() as the side.
        for (Direction dir : Direction.values()) {
            BlockEntity GeneratorBlock = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));

            if(GeneratorBlock != null) {
                GeneratorBlock.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(storage -> {
                    if(isGeneratorEntity(GeneratorBlock)) {
                        // A generator holding 100 is skipped even though it is not empty. A cable
                        // at exactly 2048 takes nothing.
                        if (storage.getEnergyStored() > TRANSFER_RATE && pEntity.ENERGY_STORAGE.getEnergyStored() != CAPACITY) {
                            // The generator gives only what this cable has room for.
                            int extracted = storage.extractEnergy(pEntity.ENERGY_STORAGE.receiveEnergy(TRANSFER_RATE, true), false);
                            GeneratorBlock.m_6596_();

                            // Only the amount the generator actually gave up is added. If the
                            // simulated receive returned 48, at most 48 leaves the generator and
                            // lands here.
                            pEntity.ENERGY_STORAGE.receiveEnergy(extracted, false);
                            pEntity.m_6596_();
                            // Called after each transfer; the last lines of tick set the same
                            // property again regardless.
                            pEntity.UpdateEnergyTexture();
                        }
                    }
                });
            }
        }

        // Pulling from cables happens only while this cable is not full, and only from a neighbour
        // cable holding more than this one, at most half the difference. For example, a neighbour
        // at 512 and this cable at 256 moves 128 into this cable.
        if(pEntity.ENERGY_STORAGE.getEnergyStored() != CAPACITY) {
            // The full test runs once before the loop. Later pulls in the same tick are limited
            // only by the simulated receive.
            for (Direction dir : Direction.values()) {
                BlockEntity CableBlock = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));

                if(CableBlock != null) {
                    CableBlock.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(storage -> {
                        if(isCable(CableBlock)) {
                            // Strictly greater, so cables at equal levels exchange nothing and
                            // energy flows only from richer to poorer.
                            if (storage.getEnergyStored() > pEntity.ENERGY_STORAGE.getEnergyStored()) {
                                // The amount is min(128, difference / 2) with integer division. A
                                // difference of 1 moves 0, a difference of 3 moves 1, and a
                                // neighbour at 2048 against this cable at 0 moves 128, not 1024.
                                int extracted = storage.extractEnergy(pEntity.ENERGY_STORAGE.receiveEnergy(Math.min(TRANSFER_RATE, (storage.getEnergyStored() - pEntity.ENERGY_STORAGE.getEnergyStored()) / 2), true), false);
                                CableBlock.m_6596_();

                                // The actual receive uses the extracted amount, so no energy is
                                // created when the neighbour yields less than asked.
                                pEntity.ENERGY_STORAGE.receiveEnergy(extracted, false);
                                pEntity.m_6596_();
                                pEntity.UpdateEnergyTexture();
                            }
                        }
                    });
                }
            }
        }

        // Pushing happens after both pulls, so energy gained this tick can be passed on within the
        // same tick.
        for (Direction dir : Direction.values()) {
            BlockEntity RecieverBlock = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));

            if(RecieverBlock != null) {
                RecieverBlock.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(storage -> {
                    // push energy only into consumers, never into cables or generators
                    if((!isCable(RecieverBlock)) && (!isGeneratorEntity(RecieverBlock))) {
                        // The target must not be full, and this cable must hold more than 128.
                        if (storage.getEnergyStored() < storage.getMaxEnergyStored() && pEntity.ENERGY_STORAGE.getEnergyStored() > TRANSFER_RATE) {
                            int space = storage.getMaxEnergyStored()-storage.getEnergyStored();
                            // A target with less than 128 free space gets nothing. For example,
                            // 100 free means no push from this cable in this tick.
                            if (space >= TRANSFER_RATE) {
                                // The target receives for real first, then this cable gives up
                                // exactly what was accepted. At most 128 is requested, and more
                                // than 128 is stored, so the amount fits.
                                int received = storage.receiveEnergy(TRANSFER_RATE, false);
                                RecieverBlock.m_6596_();

                                pEntity.ENERGY_STORAGE.extractEnergy(received, false);
                                pEntity.m_6596_();
                                pEntity.UpdateEnergyTexture();
                            }
                        }
                    }
                });
            }
        }

        // This runs on every tick, even when nothing moved, so LEVEL_ENERGY matches the buffer
        // after loading or external setEnergyLevel calls.
        if (pEntity.ENERGY_STORAGE.getEnergyStored() == 0)
            level.m_7731_(pEntity.m_58899_(),
                    pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 0), 3);
        else
            level.m_7731_(pEntity.m_58899_(),
                    pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 1), 3);
    }
}
