/*
 * Holds one quartz cable's energy and moves it between neighbouring blocks on every tick.
 * ENERGY_STORAGE holds up to 8192 and is offered as the Forge energy capability only after onLoad
 * has run. Its amount is saved and restored under the "quartz_cable.energy" key. The static tick
 * method first writes a true or false state property for each of the six faces, using
 * IsConnectable. It then pulls from adjacent generators, pulls from adjacent cables that hold
 * more, and pushes 1024 at a time into other energy-capable neighbours. It finishes by setting
 * LEVEL_ENERGY to 0 when the cable is empty and to 1 otherwise.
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

public class Quartz_Cable_Block_Entity extends BlockEntity {
    /**
     * 8192 is eight transfer steps of 1024, so a full cable can feed eight consumer pushes before
     * it runs dry.
     */
    private static final int CAPACITY = 8192;
    private static final int TRANSFER_RATE = 1024;

    /**
     * Built with CAPACITY, TRANSFER_RATE and CAPACITY as its three limits; the tick method caps
     * every request at TRANSFER_RATE or less.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, TRANSFER_RATE, CAPACITY) {
        @Override
        public void onEnergyChanged() {
            // Whenever the storage calls this hook, the cable calls m_6596_ and then sends the
            // current amount and its m_58899_ position to clients, one packet per call.
            Quartz_Cable_Block_Entity.this.m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, Quartz_Cable_Block_Entity.this.m_58899_()));
        }
    };

    /**
     * Stays empty until onLoad replaces it, so a capability query that arrives earlier finds no
     * energy handler.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    public Quartz_Cable_Block_Entity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.QUARTZ_CABLE.get(), pPos, pBlockState);
    }

    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }

    /**
     * Passes the value straight to setEnergy, with no range check in this method.
     */
    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Answers the energy capability the same way for every side, including a null side; other
        // capabilities go to the superclass.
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
        // Once invalidated, holders of the LazyOptional handed out by getCapability stop seeing
        // this storage.
        lazyEnergyHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // The key written here must match the one read in m_142466_, or a reloaded cable loses its
        // stored energy.
        pTag.m_128405_("quartz_cable.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        ENERGY_STORAGE.setEnergy(pTag.m_128451_("quartz_cable.energy"));
    }

    /**
     * The four generator blocks listed here are the only sources the generator pull in tick draws
     * from, and the push loop skips them as targets.
     */
    private static boolean isGeneratorEntity(BlockEntity pBlockEntity) {
        boolean CanExtract = false;
        if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.GENERATOR.get()){
            CanExtract = true;
        }else if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.SOLAR_PANEL.get()){
            CanExtract = true;
        }else if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.WATER_GENERATOR.get()){
            CanExtract = true;
        }else if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.LAVA_GENERATOR.get()){
            CanExtract = true;
        }

        return CanExtract;
    }
    /**
     * Cables of all three tiers count, so quartz cables exchange energy with copper and gold
     * cables as well as with each other.
     */
    private static boolean isCable(BlockEntity pBlockEntity) {
        boolean CanExtract = false;
        if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.COPPER_CABLE.get()){
            CanExtract = true;
        }else if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.GOLD_CABLE.get()){
            CanExtract = true;
        }else if(pBlockEntity.m_58900_().m_60734_() == ModBlocks.QUARTZ_CABLE.get()){
            CanExtract = true;
        }

        return CanExtract;
    }
    /**
     * The property has just two values, so any non-zero amount, even 1, shows the same as a full
     * 8192.
     */
    private void UpdateEnergyTexture(){

        if(this.ENERGY_STORAGE.getEnergyStored() == 0){
            this.f_58857_.m_7731_(m_58899_(), this.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 0), 3);

        }else{
            this.f_58857_.m_7731_(m_58899_(), this.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 1), 3);
        }
    }
    /**
     * Fourteen listed blocks connect by identity alone; for any other block the result depends
     * only on pEntity exposing the energy capability, so a null entity gives false.
     */
    private static boolean IsConnectable(Block pBlock,Level pLevel, BlockPos pPos, BlockEntity pEntity){
        boolean canConnect = false;
        if(pBlock == ModBlocks.COPPER_CABLE.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.GOLD_CABLE.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.QUARTZ_CABLE.get() ){
            canConnect = true;

        }else if(pBlock == ModBlocks.BREWER.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.COMPRESSOR.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.CRUSHER.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.EXTRACTOR.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.GENERATOR.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.LAVA_GENERATOR.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.RECYCLER.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.SAWMILL.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.SOLAR_PANEL.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.WASHER.get() ){
            canConnect = true;
        }else if(pBlock == ModBlocks.WATER_GENERATOR.get() ){
            canConnect = true;
        }else{
            // any other block with a Forge energy capability also connects
            AtomicBoolean canConnectForge = new AtomicBoolean(false);
            if (pEntity != null) {
                pEntity.getCapability(ForgeCapabilities.ENERGY, null).ifPresent((t) -> {
                    canConnectForge.set(true);
                });
            }
            if(canConnectForge.get()){
                canConnect = true;
            }
        }


        return canConnect;
    }
    public static void tick(Level level, BlockPos pos, BlockState state, Quartz_Cable_Block_Entity pEntity) {
        // When this check is true the cable does nothing at all this tick: no face updates and no
        // transfers.
        if(level.m_5776_()){
            return;
        }
        //faces
        BlockPos abovePos = new BlockPos(pos.m_123341_(),pos.m_123342_() +1,pos.m_123343_()) ;
        BlockPos belowPos = new BlockPos(pos.m_123341_(),pos.m_123342_() -1,pos.m_123343_()) ;

        BlockPos northPos = new BlockPos(pos.m_123341_(),pos.m_123342_(),pos.m_123343_() -1) ;
        BlockPos southPos = new BlockPos(pos.m_123341_(),pos.m_123342_(),pos.m_123343_() +1) ;


        BlockPos eastPos = new BlockPos(pos.m_123341_() + 1 ,pos.m_123342_(),pos.m_123343_()) ;
        BlockPos westPos = new BlockPos(pos.m_123341_() - 1 ,pos.m_123342_(),pos.m_123343_()) ;
        //blocks
        BlockState BlockAbove =level.m_8055_(abovePos);
        BlockState BlockBelow =level.m_8055_(belowPos);

        BlockState BlockNorth =level.m_8055_(northPos);
        BlockState BlockSouth =level.m_8055_(southPos);

        BlockState BlockEast =level.m_8055_(eastPos);
        BlockState BlockWest =level.m_8055_(westPos);
        //entites
        BlockEntity BlockAboveEntity =level.m_7702_(abovePos);
        BlockEntity BlockBelowEntity =level.m_7702_(belowPos);

        BlockEntity BlockNorthEntity =level.m_7702_(northPos);
        BlockEntity BlockSouthEntity =level.m_7702_(southPos);

        BlockEntity BlockEastEntity =level.m_7702_(eastPos);
        BlockEntity BlockWestEntity =level.m_7702_(westPos);

        //Above
        if(IsConnectable(BlockAbove.m_60734_(), level, pos, BlockAboveEntity)){
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_UP,true), 3);
        }else{
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_UP,false), 3);
        }
        //below
        if(IsConnectable(BlockBelow.m_60734_(), level, pos, BlockBelowEntity)){
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_DOWN,true), 3);
        }else{
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.MOD_DOWN,false), 3);
        }
        //north
        if(IsConnectable(BlockNorth.m_60734_(), level, pos, BlockNorthEntity)){
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61368_,true), 3);
        }else{
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61368_,false), 3);
        }
        //SOUTH
        if(IsConnectable(BlockSouth.m_60734_(), level, pos, BlockSouthEntity)){
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61370_,true), 3);
        }else{
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61370_,false), 3);
        }
        //WEST
        if(IsConnectable(BlockWest.m_60734_(), level, pos, BlockWestEntity)){
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61371_,true), 3);
        }else{
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61371_,false), 3);
        }
        //EAST
        if(IsConnectable(BlockEast.m_60734_(), level, pos, BlockEastEntity)){
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61369_,true), 3);
        }else{
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.f_61369_,false), 3);
        }

        // pull energy from neighbouring generators
        for (Direction dir : Direction.values()) {
            BlockEntity GeneratorBlock = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));
            if (GeneratorBlock != null) {
                GeneratorBlock.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(storage -> {
                    // The generator must hold strictly more than 1024, so one holding exactly 1024
                    // gives nothing. A full cable skips this step entirely.
                    if(isGeneratorEntity(GeneratorBlock) && storage.getEnergyStored() > TRANSFER_RATE && pEntity.ENERGY_STORAGE.getEnergyStored() != CAPACITY)
                    {
                        // The generator gives only what this cable has room for.
                        int extracted = storage.extractEnergy(pEntity.ENERGY_STORAGE.receiveEnergy(TRANSFER_RATE, true), false);
                        GeneratorBlock.m_6596_();
                        pEntity.ENERGY_STORAGE.receiveEnergy(extracted, false);
                        pEntity.m_6596_();
                        pEntity.UpdateEnergyTexture();
                    }
                });
            }
        }

        // pull energy from neighbouring cables that hold more
        if(pEntity.ENERGY_STORAGE.getEnergyStored() != CAPACITY){
            for (Direction dir : Direction.values()) {
                BlockEntity CableBlock = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));
                if (CableBlock != null) {
                    CableBlock.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(storage -> {
                        // The check is strictly greater, so cables holding equal amounts stop
                        // trading. This is the cable-to-cable flow, with at most one 1024 step per
                        // neighbour per tick and at most half the difference.
                        if(isCable(CableBlock) && storage.getEnergyStored()> pEntity.ENERGY_STORAGE.getEnergyStored())
                        {
                            // Worked example: a neighbour at 5000 and this cable at 1000 give
                            // (5000-1000)/2 = 2000, capped to 1024. A neighbour at 1500 gives 250.
                            // A difference of 1 gives 0 through integer division, so nothing
                            // moves.
                            int extracted = storage.extractEnergy(pEntity.ENERGY_STORAGE.receiveEnergy(Math.min(TRANSFER_RATE, (storage.getEnergyStored() - pEntity.ENERGY_STORAGE.getEnergyStored()) / 2), true), false);
                            CableBlock.m_6596_();
                            pEntity.ENERGY_STORAGE.receiveEnergy(extracted, false);
                            pEntity.m_6596_();
                            pEntity.UpdateEnergyTexture();

                        }
                    });
                }
            }
        }
        // push energy into neighbouring consumers
        for (Direction dir : Direction.values()) {

            BlockEntity RecieverBlock = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));
            if (RecieverBlock != null) {
                RecieverBlock.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(storage -> {
                    // Only neighbours that are neither cables nor listed generators receive
                    // energy, and only while the cable holds strictly more than 1024. A cable at
                    // exactly 1024 pushes nothing.
                    if(!isCable(RecieverBlock) && !isGeneratorEntity(RecieverBlock) && storage.getEnergyStored() < storage.getMaxEnergyStored() && pEntity.ENERGY_STORAGE.getEnergyStored() > TRANSFER_RATE)
                    {

                        int space = storage.getMaxEnergyStored() - storage.getEnergyStored();
                        // Only whole 1024 steps are offered, and the cable loses what the consumer
                        // took. A consumer with max 10000 and 9200 stored has 800 free, so it gets
                        // nothing until its space reaches 1024.
                        if(space >= TRANSFER_RATE) {
                            // A consumer with a lower receive limit may take less than 1024; the
                            // cable then gives up only the amount received.
                            int received = storage.receiveEnergy(TRANSFER_RATE, false);
                            RecieverBlock.m_6596_();
                            pEntity.ENERGY_STORAGE.extractEnergy(received, false);
                            pEntity.m_6596_();
                            pEntity.UpdateEnergyTexture();
                        }

                    }
                });
            }
        }


        // Update energy texture level by energy level
        if(pEntity.ENERGY_STORAGE.getEnergyStored() == 0){
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 0), 3);

        }else{
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, 1), 3);
        }
    }

}
