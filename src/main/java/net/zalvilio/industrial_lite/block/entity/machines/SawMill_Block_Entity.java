/*
 * Runs a powered sawmill: a server-side tick turns one item in input slot 0 into its recipe result
 * in output slot 1 and draws energy on each step, while chips in slots 2 to 4 raise the energy per
 * step and cut the steps needed. Items and energy sit in one ItemStackHandler and one energy
 * store, which send themselves to clients by packet on each change and are saved and loaded under
 * fixed NBT keys. Capabilities expose energy on every side and items through side-limited wrappers
 * that are rotated by the block's facing. The whole-inventory and energy handles are created in
 * onLoad and invalidated in invalidateCaps.
 */
package net.zalvilio.industrial_lite.block.entity.machines;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.zalvilio.industrial_lite.block.custom.ModBlockStateProperties;
import net.zalvilio.industrial_lite.block.custom.machines.SawMill_Block;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.WrappedHandler;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;
import net.zalvilio.industrial_lite.recipe.SawMillRecipe_Helper;
import net.zalvilio.industrial_lite.screen.SawMill_Menu;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SawMill_Block_Entity extends BlockEntity implements MenuProvider {

    /**
     * Five slots: 0 is input, 1 is output, and 2 to 4 hold chips.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(5){
        
        // Marks the entity changed on both sides but sends the item sync packet only from the
        // server, so each insert or extract reaches clients.
        @Override protected void onContentsChanged(int slot){
            m_6596_();
            assert f_58857_ != null;
            if(!f_58857_.m_5776_()){
            	ModMessages.sendToClients(new ItemStackSyncS2CPacket(this,f_58858_));
            } 
        }


        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack){
            return switch (slot){
                case 0-> stack.m_41720_() != ModItems.OVERCLOCKING_CHIP.get()
                        && stack.m_41720_() != ModItems.ADVANCED_OVERCLOCKING_CHIP.get();
                case 1-> false;
                case 2,3,4-> stack.m_41720_().equals(ModItems.OVERCLOCKING_CHIP.get())
                        || stack.m_41720_().equals(ModItems.ADVANCED_OVERCLOCKING_CHIP.get());
                default-> super.isItemValid(slot,stack);
            };
        }
    };
    /**
     * Copies each slot of the given handler into the same index here, one at a time, so the change
     * listener fires once per slot.
     */
    public void setHandler(ItemStackHandler itemStackHandler){
        for (int i = 0; i < itemStackHandler.getSlots(); i++) {
            itemHandler.setStackInSlot(i,itemStackHandler.getStackInSlot(i));
        }
    }
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Keys are sides as seen by a south-facing block, and getCapability rotates world sides into
     * them. The first lambda is true for slot 1 only, or for slots 0 and 1 under the west key. The
     * second is false under the down key; elsewhere it checks the stack against slot 0's rules,
     * whatever the index.
     */
    private final Map<Direction, LazyOptional<WrappedHandler>> directionWrappedHandlerMap =
            Map.of(Direction.DOWN,LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1 ,(i, s)-> false))
    ,Direction.UP,LazyOptional.of(() -> new WrappedHandler(itemHandler, index -> index == 1,
                                            (index,stack)-> itemHandler.isItemValid(0, stack)))
    ,Direction.NORTH,LazyOptional.of(() -> new WrappedHandler(itemHandler, index -> index == 1,
                                (index,stack)-> itemHandler.isItemValid(0, stack)))
    ,Direction.SOUTH,LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1,
                                (index,stack)-> itemHandler.isItemValid(0, stack)))
    ,Direction.EAST,LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1,
                                (index,stack)-> itemHandler.isItemValid(0, stack)))
    ,Direction.WEST,LazyOptional.of(() -> new WrappedHandler(itemHandler, index -> index == 0 || index == 1,
                                (index,stack)-> itemHandler.isItemValid(0, stack))));
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();
    /**
     * Lets the menu read and write progress at index 0 and maxProgress at index 1. Any other index
     * reads 0, and writes to it are ignored.
     */
    protected final ContainerData data;
    private int progress = 0;
    private int maxProgress = 32;
    public SawMill_Block_Entity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.SAWMILL.get(), pPos, pBlockState);
        this.data = new ContainerData() {
            @Override public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> SawMill_Block_Entity.this.progress;
                    case 1 -> SawMill_Block_Entity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override public void m_8050_(int index, int value) {
                switch (index){
                    case 0-> SawMill_Block_Entity.this.progress = value;
                    case 1-> maxProgress = value;
                }

            }

            @Override public int m_6499_() { return 2; }
        };
    }

    @Override public @NotNull Component m_5446_() { return Component.m_237113_("Industrial Sawmill"); }

    @Override public @Nullable AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        // Pushes the current energy before the menu opens, so the screen starts with the stored
        // amount instead of waiting for the next change.
        ModMessages.sendToClients(new EnergySyncS2CPacket(ENERGY_STORAGE.getEnergyStored(),m_58899_()));
        return new SawMill_Menu(id, inventory, this, this.data);
    }
    /**
     * CAPACITY is a compile-time constant, so using it here ahead of its declaration still reads
     * 16000. Each change marks the entity dirty and sends the new amount to clients.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, 512,CAPACITY){
        @Override public void onEnergyChanged(){
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy,m_58899_()));
        }
    };
    public static final int CAPACITY = 16000;
    public IEnergyStorage getEnergyStorage(){ return ENERGY_STORAGE; }
    public void setEnergyLevel(int energy){ ENERGY_STORAGE.setEnergy(energy); }

    @Override public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The same energy store is returned for every side and for a null side.
        if(cap == ForgeCapabilities.ENERGY) { return lazyEnergyHandler.cast(); }
        if(cap == ForgeCapabilities.ITEM_HANDLER){
            if(side == null){ return lazyItemHandler.cast(); }
           if (directionWrappedHandlerMap.containsKey(side)){
               // Up and down are looked up as they are. For horizontal sides, a south facing uses
               // the world side directly, and the other facings rotate it first, so the map keeps
               // its meaning as the block turns.
               Direction localDir = this.m_58900_().m_61143_(SawMill_Block.FACING);
               if(side == Direction.UP||side == Direction.DOWN)
                   return directionWrappedHandlerMap.get(side).cast();
                // Horizontal sides are mapped relative to the block's facing
                switch (localDir){
                    case EAST -> {
                        return directionWrappedHandlerMap.get(side.m_122427_()).cast();
                    }
                    case SOUTH -> {
                        return directionWrappedHandlerMap.get(side).cast();
                    }
                    case WEST -> {
                        return directionWrappedHandlerMap.get(side.m_122428_()).cast();
                    }
                    // Covers NORTH. The opposite side is looked up, so on a north-facing block a
                    // pipe on the world west side gets the east entry, which offers slot 1 only.
                    default -> {
                        return directionWrappedHandlerMap.get(side.m_122424_()).cast();
                    }
                }
            }
        }
        return super.getCapability(cap, side);
    }

    @Override public void onLoad(){
        super.onLoad();
        // These handles stay empty until load, so before then getCapability returns an empty
        // result for energy and for the null side.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
        lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
    }

    @Override public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazyEnergyHandler.invalidate();
        // The side wrappers are invalidated too, so holders of any item handle learn that it is
        // gone.
        directionWrappedHandlerMap.values().forEach(LazyOptional::invalidate);
    }


    /**
     * Writes the inventory, progress and energy under keys that the load method reads back, so the
     * names in the two methods must stay matched.
     */
    @Override protected void m_183515_(CompoundTag nbt) {
        nbt.m_128365_("inventory",itemHandler.serializeNBT());
        nbt.m_128405_("sawmill.progress", progress);
        nbt.m_128405_("sawmill.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(nbt);
    }
    @Override public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        this.progress = nbt.m_128451_("sawmill.progress");
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("sawmill.energy"));
    }


    /**
     * Copies every slot, chips and output included, into a temporary container and spills it at
     * the block's position. This needs the level to be set.
     */
    public void drops(){
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i,itemHandler.getStackInSlot(i));
        }
        assert this.f_58857_ != null;
        Containers.m_19002_(this.f_58857_,this.f_58858_,inventory);
    }
    /**
     * The base cost of 2 is multiplied by a factor that gains 5 for each basic chip and 6 for each
     * advanced chip in slots 2 to 4. No chips cost 2, one basic plus one advanced gives 2*11=22,
     * and three advanced give 36.
     */
    public int GetEnergyUse(){
        int EnergyUse = 2;
        int factor = 0;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()){
            factor+=5;
        } else if (itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor+=6;
        }
        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor+=5;
        } else  if (itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()){
            factor+=6;
        }
        if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor+=5;
        } else  if (itemHandler.getStackInSlot(4).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()){
            factor+=6;
        }
        if(factor > 0){
            EnergyUse*=factor;
        }
        return EnergyUse;
    }

    /**
     * The base of 64 steps is divided, using integer division, by a factor that gains 2 per basic
     * chip and 3 per advanced chip. One basic gives 32, one basic plus one advanced gives 64/5=12,
     * and three advanced give 64/9=7.
     */
    public int GetMaxProgress(){
        int MaxProgress = 64;
        int factor = 0;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()){
            factor+=2;
        } else if (itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor+=3;
        }
        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor+=2;
        } else  if (itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()){
            factor+=3;
        }
        if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor+=2;
        } else  if (itemHandler.getStackInSlot(4).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()){
            factor+=3;
        }
        if(factor > 0){
            MaxProgress/=factor;
        }
        return MaxProgress;
    }
    public int getScaledEnergy() {
        int Energy = this.getEnergyStorage().getEnergyStored();
        int MaxEnergy = this.getEnergyStorage().getMaxEnergyStored();
        // Scales stored energy to 0..8 with integer division: 16000 gives 8, 7999 gives 3, and an
        // empty store gives 0.
        return (MaxEnergy != 0 && Energy !=0) ? Energy * 8 / MaxEnergy : 0;
    }
    private boolean isCrafting() {
        return this.progress > 0;
    }
    private boolean hasEnergy() {
        return ENERGY_STORAGE.getEnergyStored() > 0;
    }
    public static void tick(Level level, BlockPos pos, BlockState state, SawMill_Block_Entity pEntity) {
        // Only the server advances work. Clients learn the state through packets and block-state
        // properties.
        if (level.m_5776_()){ return; }
        // Clamps energy to CAPACITY before any cost is checked.
        if(pEntity.ENERGY_STORAGE.getEnergyStored() > CAPACITY){
            pEntity.ENERGY_STORAGE.setEnergy(CAPACITY);
        }
        // A full output stack stops work and clears progress. Returning here also leaves the
        // block-state properties below unchanged.
        if(pEntity.itemHandler.getStackInSlot(1).m_41613_() == pEntity.itemHandler.getStackInSlot(1).m_41741_()){
            pEntity.progress = 0;
            return;
        }
        // Energy must exceed one step's cost, not just match it. With too little energy or an
        // empty input, progress is kept and only the state properties are updated.
        if (pEntity.ENERGY_STORAGE.getEnergyStored() > pEntity.GetEnergyUse()
                && !pEntity.itemHandler.getStackInSlot(0).m_41619_()) {
            ItemStack output = SawMillRecipe_Helper.GetOutPutItemStack(pEntity.itemHandler.getStackInSlot(0));
            // A null result means the input item has no sawmill recipe.
            if(output != null) {
                // An output slot holding a different item, or without room for the whole result,
                // blocks the work. This return also skips the state updates.
                if(!pEntity.itemHandler.getStackInSlot(1).m_41619_() &&
                        output.m_41720_() != pEntity.itemHandler.getStackInSlot(1).m_41720_()
                        || pEntity.itemHandler.getStackInSlot(1).m_41613_() + output.m_41613_() > output.m_41741_()){
                    // The condition reads as (output not empty and a different item) or (no room
                    // for the whole result).
                    return;
                }
                pEntity.progress++;
                m_155232_(level, pos, state);
                // The cost is taken once per step. With one basic chip, a cycle ends at progress
                // 32 and costs 10 per step, 320 in all.
                pEntity.ENERGY_STORAGE.extractEnergy(pEntity.GetEnergyUse(),false);
                // Uses >= because adding chips in mid-cycle can lower the target below the current
                // progress.
                if(pEntity.progress >= pEntity.GetMaxProgress()){
                    craftItem(pEntity,level);
                }
            }
        }
        // Writes three properties with flag 3, which updates neighbours and clients: whether any
        // energy is stored, whether progress is above zero, and the 0..8 energy level.
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.HAS_ENERGY, pEntity.hasEnergy()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.IS_CRAFTING, pEntity.isCrafting()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, pEntity.getScaledEnergy()), 3);
    }
    private void resetProgress(){
        // Starts the next cycle at 1 when the remaining input still has a recipe and energy
        // exceeds a step's cost, and otherwise at 0, which isCrafting then reports as idle.
        if(SawMillRecipe_Helper.GetOutPutItemStack(itemHandler.getStackInSlot(0)) == null
                || ENERGY_STORAGE.getEnergyStored() <= GetEnergyUse()){
            progress = 0;
        }else {
            progress = 1;
        }
    }
    private static void craftItem(SawMill_Block_Entity pEntity, Level level){
        ItemStack output = SawMillRecipe_Helper.GetOutPutItemStack(pEntity.itemHandler.getStackInSlot(0));
        if(output == null){
            return;
        }
        // Checks room again because tick has already taken energy. The item-match test from tick
        // is not repeated here, so a caller must have made it first.
        if(pEntity.itemHandler.getStackInSlot(1).m_41613_() + output.m_41613_() > output.m_41741_()){
            return;
        }
        pEntity.itemHandler.extractItem(0,1,false);
        // The output becomes the result's item with the summed count, so an output of 4 plus a
        // result of 6 gives 10. The extractItem and setStackInSlot calls each send their own sync
        // packet.
        pEntity.itemHandler.setStackInSlot(1,new ItemStack(output.m_41720_(), pEntity.itemHandler.getStackInSlot(1).m_41613_() + output.m_41613_()));
        pEntity.resetProgress();
    }

}
