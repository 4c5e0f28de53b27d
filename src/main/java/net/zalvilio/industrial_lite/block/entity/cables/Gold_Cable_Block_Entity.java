/*
 * Moves Forge energy through a cable block: each server tick it pulls from adjacent generator-type
 * blocks, evens out its charge with adjacent cables, and pushes to any other adjacent block that
 * exposes an energy capability. A single ModEnergyStorage holds up to 4096 units and is exposed on
 * every face through a LazyOptional that is filled in onLoad and invalidated in invalidateCaps.
 * The static tick method drives everything. It uses the private block-type checks to sort
 * neighbours into sources, peers and receivers, and IsConnectable to set the six connection
 * properties on the block state. Stored energy is saved to and read from NBT under one key, and
 * changes are sent to clients through EnergySyncS2CPacket.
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

public class Gold_Cable_Block_Entity extends BlockEntity {

    /**
     * CAPACITY is the most this cable holds. TRANSFER_RATE caps each single pull or push, and is
     * also the amount a generator, or this cable before pushing, must exceed before energy moves.
     */
    private static final int CAPACITY = 4096;
    private static final int TRANSFER_RATE = 256;

    /**
     * The anonymous subclass overrides onEnergyChanged, so whenever ModEnergyStorage invokes that
     * hook the entity calls m_6596_ and clients receive the new amount together with this cable's
     * position.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, TRANSFER_RATE,CAPACITY) {
            @Override
            public void onEnergyChanged() {
                Gold_Cable_Block_Entity.this.m_6596_();
                ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, Gold_Cable_Block_Entity.this.m_58899_()));
            }
        };
    /**
     * Stays empty until onLoad replaces it, so getCapability hands out an empty optional for
     * ENERGY before the entity has loaded.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public Gold_Cable_Block_Entity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.GOLD_CABLE.get(), pPos, pBlockState);
    }

    /**
     * Returns the storage itself rather than the LazyOptional, so callers get it even before
     * onLoad or after invalidateCaps.
     */
    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    /**
     * The side is ignored: every face, and a null side, gets the same storage, while other
     * capabilities fall through to the parent.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if(cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * The handler wraps the one ENERGY_STORAGE instance, so every holder of the optional sees and
     * changes the same balance.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        this.lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
    }

    /**
     * Invalidating the handler tells anything still holding this optional that the capability is
     * gone; a later onLoad would build a fresh one.
     */
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyEnergyHandler.invalidate();
    }

    /**
     * The key must match the one read in m_142466_, otherwise saved energy would not come back on
     * load.
     */
    @Override
    protected void m_183515_(CompoundTag nbt) {
        nbt.m_128405_("gold_cable.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(nbt);
    }

    /**
     * Parent data is read first, then the amount stored under the same key used when saving.
     */
    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("gold_cable.energy"));
    }

    /**
     * Compares the block of the entity's state, not the entity's class, against four generator
     * blocks: generator, solar panel, water generator and lava generator. Only these are pulled
     * from in tick, and they are never pushed to.
     */
    private static boolean isGeneratorEntity(BlockEntity pBlockEntity) {
        boolean CanExtract = false;
        if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.GENERATOR.get()) {
            CanExtract = true;
        } else {
            if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.SOLAR_PANEL.get()) {
                CanExtract = true;
            } else {
                if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.WATER_GENERATOR.get()) {
                    CanExtract = true;
                } else {
                    if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.LAVA_GENERATOR.get()) {
                        CanExtract = true;
                    }
                }
            }
        }
        return CanExtract;
    }

    /**
     * True for the copper, gold and quartz cable blocks; tick balances charge with these as peers
     * and never treats them as receivers.
     */
    private static boolean isCable(BlockEntity pBlockEntity) {
        boolean CanExtract = false;
        if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.COPPER_CABLE.get()) {
            CanExtract = true;
        } else {
            if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.GOLD_CABLE.get()) {
                CanExtract = true;
            } else {
                if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.QUARTZ_CABLE.get()) {
                    CanExtract = true;
                }
            }
        }
        return CanExtract;
    }

    /**
     * Sets LEVEL_ENERGY to 0 when empty and 1 otherwise, so any charge from 1 to 4096 looks the
     * same.
     */
    private void UpdateEnergyTexture() {
        if(this.ENERGY_STORAGE.getEnergyStored() == 0) {
            this.f_58857_.m_7731_(this.m_58899_(),this.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 0),3);
        } else {
            this.f_58857_.m_7731_(this.m_58899_(),this.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 1),3);
        }
    }

    /**
     * Decides whether a neighbour counts as connected for the shape properties. Fourteen named
     * blocks always do; any other block connects only if its entity exists and offers ENERGY for a
     * null side. A neighbour with no entity that is not in the list gives false.
     */
    private static boolean IsConnectable(Block pBlock, Level pLevel, BlockPos pPos, BlockEntity pEntity) {
        boolean canConnect = false;
        if(pBlock == ModBlocks.COPPER_CABLE.get()) { canConnect = true; }   else {
        if(pBlock == ModBlocks.GOLD_CABLE.get()) { canConnect = true; }     else {
        if(pBlock == ModBlocks.QUARTZ_CABLE.get()) { canConnect = true; }   else {
        if(pBlock == ModBlocks.BREWER.get()) { canConnect = true; }         else {
        if(pBlock == ModBlocks.COMPRESSOR.get()) { canConnect = true; }     else {
        if(pBlock == ModBlocks.CRUSHER.get()) { canConnect = true; }        else {
        if(pBlock == ModBlocks.EXTRACTOR.get()) { canConnect = true; }      else {
        if(pBlock == ModBlocks.GENERATOR.get()) { canConnect = true; }      else {
        if(pBlock == ModBlocks.LAVA_GENERATOR.get()) { canConnect = true; } else {
        if(pBlock == ModBlocks.RECYCLER.get()) { canConnect = true; }       else {
        if(pBlock == ModBlocks.SAWMILL.get()) { canConnect = true; }        else {
        if(pBlock == ModBlocks.SOLAR_PANEL.get()) { canConnect = true; }    else {
        if(pBlock == ModBlocks.WASHER.get()) { canConnect = true; }         else {
        if(pBlock == ModBlocks.WATER_GENERATOR.get()) { canConnect = true; }
        else {
            // Any other block entity exposing an energy capability can connect as well
            AtomicBoolean canConnectForge = new AtomicBoolean(false);
            // The flag is an AtomicBoolean because a lambda may only capture effectively final
            // locals, so it cannot assign canConnect directly.
            if(pEntity != null) {
                pEntity.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(iEnergyStorage -> {
                    canConnectForge.set(true);
                });
            }
            if(canConnectForge.get()) {
                canConnect= true;
            }

        }}}}}}}}}}}}}}
        return canConnect;
    }

    /**
     * The order of steps matters: pull from generators, then balance with cables, then push to
     * machines, then refresh LEVEL_ENERGY. Energy taken in during a tick can therefore be passed
     * on in that same tick.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, Gold_Cable_Block_Entity pEntity) {
        if(level.m_5776_()) return;

        // The six neighbour positions each differ by one on a single axis: y for above and below,
        // z minus one for north and plus one for south, x plus one for east and minus one for
        // west.
        BlockPos AbovePos = new BlockPos(pos.m_123341_(),pos.m_123342_()+1,pos.m_123343_());
        BlockPos BelowPos = new BlockPos(pos.m_123341_(),pos.m_123342_()-1,pos.m_123343_());
        BlockPos NorthPos = new BlockPos(pos.m_123341_(),pos.m_123342_(),pos.m_123343_()-1);
        BlockPos SouthPos = new BlockPos(pos.m_123341_(),pos.m_123342_(),pos.m_123343_()+1);
        BlockPos EastPos = new BlockPos(pos.m_123341_()+1,pos.m_123342_(),pos.m_123343_());
        BlockPos WestPos = new BlockPos(pos.m_123341_()-1,pos.m_123342_(),pos.m_123343_());
        BlockState BlockAbove = level.m_8055_(AbovePos);
        BlockState BlockBelow = level.m_8055_(BelowPos);
        BlockState BlockNorth = level.m_8055_(NorthPos);
        BlockState BlockSouth = level.m_8055_(SouthPos);
        BlockState BlockEast = level.m_8055_(EastPos);
        BlockState BlockWest = level.m_8055_(WestPos);
        BlockEntity BlockAboveEntity = level.m_7702_(AbovePos);
        BlockEntity BlockBelowEntity = level.m_7702_(BelowPos);
        BlockEntity BlockNorthEntity = level.m_7702_(NorthPos);
        BlockEntity BlockSouthEntity = level.m_7702_(SouthPos);
        BlockEntity BlockEastEntity = level.m_7702_(EastPos);
        BlockEntity BlockWestEntity = level.m_7702_(WestPos);

        // Each connection property is set from IsConnectable for its neighbour, whether or not
        // energy actually flows there, so the state is written six times every tick.
        if(IsConnectable(BlockAbove.m_60734_(),level,pos,BlockAboveEntity)) {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_UP,true),3);
        } else {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_UP,false),3);
        }
        if(IsConnectable(BlockBelow.m_60734_(),level,pos,BlockBelowEntity)) {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_DOWN,true),3);
        } else {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_DOWN,false),3);
        }
        if(IsConnectable(BlockNorth.m_60734_(),level,pos,BlockNorthEntity)) {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61368_,true),3);
        } else {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61368_,false),3);
        }
        if(IsConnectable(BlockSouth.m_60734_(),level,pos,BlockSouthEntity)) {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61370_,true),3);
        } else {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61370_,false),3);
        }
        if(IsConnectable(BlockWest.m_60734_(),level,pos,BlockWestEntity)) {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61371_,true),3);
        } else {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61371_,false),3);
        }
        if(IsConnectable(BlockEast.m_60734_(),level,pos,BlockEastEntity)) {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61369_,true),3);
        } else {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61369_,false),3);
        }

        // Pass one: for each Direction, a neighbouring generator holding more than 256 gives up to
        // 256, limited to what this cable can still take.
        for(Direction dir: Direction.values()) {
            BlockEntity GeneratorBlock = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));
            if(GeneratorBlock != null) {
                GeneratorBlock.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(iEnergyStorage -> {
                    if(isGeneratorEntity(GeneratorBlock) && iEnergyStorage.getEnergyStored() > TRANSFER_RATE && pEntity.ENERGY_STORAGE.getEnergyStored() != CAPACITY) {
                        // The simulated receive gives how much would fit. With 4000 stored and
                        // room for 96, the request shrinks from 256 to 96, and only that much is
                        // asked of the generator.
                        int extracted = iEnergyStorage.extractEnergy(pEntity.ENERGY_STORAGE.receiveEnergy(TRANSFER_RATE,true),false);
                        GeneratorBlock.m_6596_();
                        // This cable's energy is raised by what the extract call returned, no more
                        // than the room it had.
                        pEntity.ENERGY_STORAGE.receiveEnergy(extracted,false);
                        pEntity.m_6596_();
                        pEntity.UpdateEnergyTexture();
                    }
                });
            }
        }
        // Pass two is skipped when the cable is full, since a full cable could take nothing from
        // its peers.
        if(pEntity.ENERGY_STORAGE.getEnergyStored() != CAPACITY) {
            for(Direction dir: Direction.values()) {
                BlockEntity CableBlock = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));
                if(CableBlock != null) {
                    CableBlock.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(iEnergyStorage -> {
                        // Energy only moves from a fuller cable to an emptier one, at most half the
                        // difference, so two cables settle and do not trade back and forth. A
                        // neighbour at 300 with this cable at 100 sends 100.
                        if(isCable(CableBlock) && iEnergyStorage.getEnergyStored() > pEntity.ENERGY_STORAGE.getEnergyStored()) {
                            // The request is the smaller of 256 and half the gap, then trimmed by
                            // the simulated receive. A gap of 1 halves to 0 by integer division,
                            // so nothing moves.
                            int extracted = iEnergyStorage.extractEnergy(pEntity.ENERGY_STORAGE.receiveEnergy(Math.min(TRANSFER_RATE, (iEnergyStorage.getEnergyStored() - pEntity.ENERGY_STORAGE.getEnergyStored()) / 2),true),false);
                            CableBlock.m_6596_();
                            pEntity.ENERGY_STORAGE.receiveEnergy(extracted,false);
                            pEntity.m_6596_();
                            pEntity.UpdateEnergyTexture();
                        }
                    });
                }
            }
        }

        // Pass three: any neighbour offering ENERGY that is neither a cable nor a generator is
        // treated as a receiver.
        for(Direction dir: Direction.values()) {
            BlockEntity RecieverBlock = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));
            if(RecieverBlock!=null) {
                RecieverBlock.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(iEnergyStorage -> {
                    // The charge check is repeated for each direction. With 600 stored and
                    // receivers that take the full amount, the cable feeds two of them 256 each
                    // and stops at 88, below the threshold.
                    if(!isCable(RecieverBlock) && !isGeneratorEntity(RecieverBlock) && iEnergyStorage.getEnergyStored() < iEnergyStorage.getMaxEnergyStored() && pEntity.ENERGY_STORAGE.getEnergyStored() > TRANSFER_RATE) {
                        int freeSpace = iEnergyStorage.getMaxEnergyStored() - iEnergyStorage.getEnergyStored();
                        // A receiver with less than 256 free gets nothing even though it is not
                        // full; for example, 100 free out of 1000 is skipped.
                        if(freeSpace >= TRANSFER_RATE)  {
                            // Only the amount the receiver reports taking is removed from this
                            // cable, so a receiver that accepts less costs the cable less.
                            int received = iEnergyStorage.receiveEnergy(TRANSFER_RATE,false);
                            RecieverBlock.m_6596_();
                            pEntity.ENERGY_STORAGE.extractEnergy(received,false);
                            pEntity.m_6596_();
                            pEntity.UpdateEnergyTexture();
                        }
                    }
                });
            }
        }
        // Sets LEVEL_ENERGY again after all passes, as UpdateEnergyTexture does, so the state
        // matches the charge even on ticks where nothing moved.
        if(pEntity.ENERGY_STORAGE.getEnergyStored() == 0) {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 0),3);
        } else {
            level.m_7731_(pEntity.m_58899_(),pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 1),3);
        }
    }
}
