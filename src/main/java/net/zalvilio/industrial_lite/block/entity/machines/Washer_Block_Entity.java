/*
 * Runs a powered washing machine block. On each server tick it checks slot 0 against every washer
 * recipe, along with stored energy and water, and counts progress up. When progress reaches a
 * limit set by the chip in slot 2, it uses up one input item, some water and some energy and adds
 * the recipe result to slot 1. Item, energy and tank changes each send a sync packet to clients,
 * and the menu reads progress through a two-value data view. Capabilities are handed out through
 * lazies built in onLoad and released in invalidateCaps, with item access filtered per side.
 */
package net.zalvilio.industrial_lite.block.entity.machines;

import java.util.Arrays;
import java.util.List;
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
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.zalvilio.industrial_lite.block.custom.ModBlockStateProperties;
import net.zalvilio.industrial_lite.block.custom.machines.Washer_Block;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.WrappedHandler;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.FluidSyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;
import net.zalvilio.industrial_lite.recipe.Washer_Recipe;
import net.zalvilio.industrial_lite.screen.Washer_Menu;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Washer_Block_Entity extends BlockEntity implements MenuProvider {

    /**
     * Three slots: 0 holds the input, 1 holds the output and 2 holds an optional overclocking chip
     * that scales speed, energy and water use.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            assert f_58857_ != null;
            // The packet is only sent when m_5776_ is false, so the same change seen on the client
            // sends nothing back.
            if(!f_58857_.m_5776_()) {
                ModMessages.sendToClients(new ItemStackSyncS2CPacket(this, f_58858_));
            }
        }
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Slot 0 takes anything but the two chips, so a chip can never be washed. Slot 1
            // refuses every insert; craftItem still fills it through setStackInSlot, which does
            // not consult this check.
            boolean res;
            switch (slot) {
                case 0:
                    res = stack.m_41720_() != ModItems.OVERCLOCKING_CHIP.get() && stack.m_41720_() != ModItems.ADVANCED_OVERCLOCKING_CHIP.get();
                    break;
                case 1:
                    res = false;
                    break;
                case 2:
                    res = stack.m_41720_().equals(ModItems.OVERCLOCKING_CHIP.get()) || stack.m_41720_().equals(ModItems.ADVANCED_OVERCLOCKING_CHIP.get());
                    break;
                default:
                    res = super.isItemValid(slot, stack);
            }
            return res;
        }
    };

    private boolean isCrafting(){
        // True from the first counted tick until a reset sets progress back to 0. After a finished
        // craft, resetProgress sets it to 1 when the next craft can start at once.
        return progress>0;
    }

    private boolean hasEnergy(){
        // Any stored energy at all counts, even when it is below the 128 needed per craft.
        return ENERGY_STORAGE.getEnergyStored()>0;
    }

    /**
     * Capacity is CAPACITY, max receive 512 and max extract 0.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, 512, 0) {
        @Override
        public void onEnergyChanged(){
            m_6596_();
            // Sends the raw energy value with the block position so the client copy of this
            // storage can be set from it.
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };

    public static final int CAPACITY = 16000;

    public static final int FLUID_CAPACITY = 15000;

    private final FluidTank FLUID_TANK = new FluidTank(FLUID_CAPACITY){
        @Override
        protected void onContentsChanged() {
            m_6596_();
            assert f_58857_ != null;
            if(!f_58857_.m_5776_()) {
                ModMessages.sendToClients(new FluidSyncS2CPacket(this.fluid, f_58858_));
            }
        }

        @Override
        public boolean isFluidValid(FluidStack stack) {
            // Only the fluid Fluids.f_76193_ is accepted; anything else is refused by the tank.
            return stack.getFluid() == Fluids.f_76193_;
        }
    };

    public void setFluid(FluidStack stack) {
        this.FLUID_TANK.setFluid(stack);
    }

    public FluidStack getFluidStack() {
        return this.FLUID_TANK.getFluid();
    }

    /**
     * Copies stacks slot by slot into the existing handler. It assumes the source has no more
     * slots than this one's three.
     */
    public void setHandler(ItemStackHandler stackHandler) {
        for (int i = 0; i < stackHandler.getSlots(); i++) {
            itemHandler.setStackInSlot(i, stackHandler.getStackInSlot(i));
        }
    }

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Each side gets a WrappedHandler built from a slot predicate and an index/stack predicate.
     * DOWN's second predicate rejects every stack; the other sides defer to slot 0's isItemValid.
     * Only WEST's slot predicate also accepts index 0.
     */
    private final Map<Direction, LazyOptional<WrappedHandler>> directionWrappedHandlerMap =
            Map.of(Direction.DOWN, LazyOptional.of(() -> new WrappedHandler(itemHandler, (i) -> i == 1, (index, s) -> false)),
                    Direction.UP, LazyOptional.of(() -> new WrappedHandler(itemHandler, index -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.NORTH, LazyOptional.of(() -> new WrappedHandler(itemHandler, index -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.SOUTH, LazyOptional.of(() -> new WrappedHandler(itemHandler, (i) -> i == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.EAST, LazyOptional.of(() -> new WrappedHandler(itemHandler, (i) -> i == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.WEST, LazyOptional.of(() -> new WrappedHandler(itemHandler, index -> index == 0||index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))));

    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    private LazyOptional<IFluidHandler> lazyFluidHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    /**
     * Default of 32 ticks; GetMaxProgress overwrites it each time a tick gets as far as the
     * completion check, so the menu sees the chip-adjusted value.
     */
    private int maxProgress = 32;

    public Washer_Block_Entity(BlockPos pos, BlockState state){
        super(ModBlockEntities.WASHER.get(), pos, state);
        // Index 0 exposes progress and index 1 maxProgress; reads of any other index give 0 and
        // writes to one are ignored.
        this.data =  new ContainerData() {
            @Override
            public int m_6413_(int index) {
                int result;
                switch (index) {
                    case 0 ->
                        result = Washer_Block_Entity.this.progress;
                    case 1 -> {
                        result = Washer_Block_Entity.this.maxProgress;
                    }
                    default ->{
                        result= 0;
                    }
                }
                return result;
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 ->
                            progress = value;
                    case 1 -> {
                        maxProgress = value;
                    }
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    @NotNull
    @Override
    public Component m_5446_() {
        return Component.m_237113_("Industrial Washer");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        // Pushes the current energy and fluid before the menu opens, so the screen starts from
        // current values rather than waiting for the next change.
        ModMessages.sendToClients(new EnergySyncS2CPacket(this.ENERGY_STORAGE.getEnergyStored(), m_58899_()));
        ModMessages.sendToClients(new FluidSyncS2CPacket(this.getFluidStack(), f_58858_));

        return new Washer_Menu(id, inventory, this, this.data);
    }

    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if(cap == ForgeCapabilities.ENERGY){
            return lazyEnergyHandler.cast();
        }

        if(cap == ForgeCapabilities.ITEM_HANDLER) {
            // A null side gets the unfiltered handler, so callers without a side reach all three
            // slots with no per-side limits.
            if (side == null) {
                return lazyItemHandler.cast();
            }
            if(directionWrappedHandlerMap.containsKey(side)) {
                // UP and DOWN are used as given. For a horizontal side, the side is converted by a
                // method chosen from FACING before the lookup; SOUTH uses the side unchanged, and
                // NORTH falls into the default case.
                Direction localDir = this.m_58900_().m_61143_(Washer_Block.FACING);
                if(side == Direction.UP|| side == Direction.DOWN) {
                    return directionWrappedHandlerMap.get(side).cast();

                }else {
                    // Horizontal sides are rotated relative to the block's facing
                    return switch (localDir) {
                        default ->
                                directionWrappedHandlerMap.get(side.m_122424_()).cast();
                        case EAST ->
                                directionWrappedHandlerMap.get(side.m_122427_()).cast();
                        case SOUTH ->
                                directionWrappedHandlerMap.get(side).cast();
                        case WEST ->
                                directionWrappedHandlerMap.get(side.m_122428_()).cast();
                    };
                }
            }
        }

        if(cap == ForgeCapabilities.FLUID_HANDLER){
            return lazyFluidHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The handlers only exist from here on. Until onLoad runs, getCapability returns the empty
        // optionals set in the field declarations.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
        lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
        lazyFluidHandler = LazyOptional.of(() -> FLUID_TANK);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazyEnergyHandler.invalidate();
        lazyFluidHandler.invalidate();
        // The per-side wrappers are invalidated too, so code that holds one stops using it once
        // the block is removed.
        directionWrappedHandlerMap.values().forEach(LazyOptional::invalidate);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("washer.progress", progress);
        nbt.m_128405_("washer.energy", ENERGY_STORAGE.getEnergyStored());

        // The tank writes its contents into the same tag as the keys above, so its entries must
        // not collide with inventory or the washer keys.
        nbt = FLUID_TANK.writeToNBT(nbt);

        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        // Restores the fields in the same tag layout that m_183515_ wrote. maxProgress is not
        // stored and is rebuilt by GetMaxProgress on a later tick.
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("washer.progress");
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("washer.energy"));

        FLUID_TANK.readFromNBT(nbt);
    }

    public int GetEnergyUse(){
        // Base 128 per craft; a chip in slot 2 doubles it to 256 and the advanced chip triples it
        // to 384.
        int energyUse = 128;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()){
            energyUse = energyUse*2;
        }else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()){
            energyUse = energyUse*3;
        }
        return energyUse;
    }

    public int GetWaterUse(int baseAmount) {
        // Scales the given amount with the chip: with 250 passed in, that is 250, 500 with the
        // chip or 750 with the advanced chip.
        int WaterUse = baseAmount;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()){
            WaterUse = WaterUse*2;
        }else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()){
            WaterUse = WaterUse*3;
        }
        return WaterUse;
    }

    public int GetMaxProgress(){
        // Integer division: 32 becomes 16 with the chip and 10 with the advanced chip. The result
        // is also stored in the field read by the menu.
        int maxProgress = 32;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()){
            maxProgress = maxProgress/2;
        }else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()){
            maxProgress = maxProgress/3;
        }
        this.maxProgress = maxProgress;
        return maxProgress;
    }

    public int getScaledEnergy() {
        int Energy = getEnergyStorage().getEnergyStored();
        int MaxEnergy = getEnergyStorage().getMaxEnergyStored();
        // Maps stored energy to 0..8 for the block state: 8000 of 16000 gives 8000*8/16000 = 4,
        // and a full store gives 8. Zero energy or zero capacity gives 0 without dividing.
        return  MaxEnergy != 0 && Energy != 0 ? Energy * 8 / MaxEnergy : 0;
    }

    public void drops(){
        // Copies every slot, chip included, into a temporary container that is handed to
        // Containers.m_19002_ at this block's position.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i<itemHandler.getSlots(); i++){
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        assert f_58857_ != null;
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, Washer_Block_Entity pEntity) {
        if(level.m_5776_()){
            return;
        }


        // Advancing needs a recipe match, energy strictly greater than the per-craft use, and
        // enough water for one craft. Failing any of these resets progress on this same tick.
        if(isRecipeItem(pEntity, level) && pEntity.ENERGY_STORAGE.getEnergyStored() > pEntity.GetEnergyUse() && pEntity.FLUID_TANK.getFluidAmount() >= pEntity.GetWaterUse(250)) {
            pEntity.progress++;
            m_155232_(level, pos, state);
            // The limit is read after the increment. With no chip, crafting happens on the tick
            // that progress reaches 32.
            if (pEntity.progress >= pEntity.GetMaxProgress()) {
                craftItem(pEntity, level);

            }
        }else{
            pEntity.resetProgress();
            m_155232_(level, pos, state);
        }
        // The three block-state properties are rewritten every server tick, even when their values
        // have not changed.
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.HAS_ENERGY, pEntity.hasEnergy()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.IS_CRAFTING, pEntity.isCrafting()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, pEntity.getScaledEnergy()), 3);
    }

    private void resetProgress(){
        // Repeats the start checks: if another craft can begin right away, progress starts at 1
        // instead of 0, which saves one tick between crafts.
        if(isRecipeItem(this, f_58857_) && this.ENERGY_STORAGE.getEnergyStored() > GetEnergyUse() && this.FLUID_TANK.getFluidAmount() >= GetWaterUse(250)) {
            this.progress = 1;
        }else{
            this.progress = 0;
        }
    }

    private static void craftItem(Washer_Block_Entity pEntity, Level level) {
        // An empty input slot aborts without crafting and resets progress.
        if (pEntity.itemHandler.getStackInSlot(0).m_41619_()) {
            pEntity.resetProgress();
            return;
        }
        RecipeManager rm = level.m_7465_();
        List<Washer_Recipe> recipes = rm.m_44013_(Washer_Recipe.Type.INSTANCE);
        if (!recipes.isEmpty()) {
            for (Washer_Recipe recipe : recipes) {
                for (int ingredientIndex = 0; ingredientIndex < recipe.m_7527_().size(); ingredientIndex++) {
                    ItemStack[] ingredientStacks = recipe.m_7527_().get(ingredientIndex).m_43908_();
                    List<ItemStack> ingredientList = Arrays.stream(ingredientStacks).toList();
                    for (ItemStack itemStack : ingredientList) {
                        // Uses the same item and output-room test as isRecipeItem. For example, 5
                        // results already in slot 1, a recipe giving 2 and a stack limit of 64: 5
                        // + 2 = 7 ≤ 64, so slot 1 becomes a new stack of 7.
                        if (itemStack.m_41720_() == pEntity.itemHandler.getStackInSlot(0).m_41720_() &&
                                (recipe.m_8043_().m_41720_().equals(pEntity.itemHandler.getStackInSlot(1).m_41720_()) || pEntity.itemHandler.getStackInSlot(1).m_41619_()) &&
                                pEntity.itemHandler.getStackInSlot(1).m_41613_() + recipe.m_8043_().m_41613_() <= recipe.m_8043_().m_41741_()) {
                            // Water, one input item and energy are taken in the same craft, each
                            // scaled by the chip present at this moment.
                            pEntity.FLUID_TANK.drain(pEntity.GetWaterUse(250), IFluidHandler.FluidAction.EXECUTE);
                            pEntity.itemHandler.extractItem(0, 1, false);
                            // Builds a fresh stack of the result item at the summed count, which
                            // replaces whatever stack object was in slot 1.
                            pEntity.itemHandler.setStackInSlot(1, new ItemStack(recipe.m_8043_().m_41720_(),
                                    pEntity.itemHandler.getStackInSlot(1).m_41613_() + recipe.m_8043_().m_41613_()));
                            pEntity.ENERGY_STORAGE.extractEnergy(pEntity.GetEnergyUse(), false);
                            pEntity.resetProgress();
                            // One craft a tick, whatever other recipes match.
                            return;
                        }
                    }
                }
            }
        }
        // Reached when no recipe matched; progress is reset so the tick loop starts counting again
        // from a clean value.
        pEntity.resetProgress();
    }

    private static boolean isRecipeItem(Washer_Block_Entity entity, Level level) {
        if (entity.itemHandler.getStackInSlot(0).m_41619_()) {
            return false;
        }
        RecipeManager rm = level.m_7465_();
        List<Washer_Recipe> recipes = rm.m_44013_(Washer_Recipe.Type.INSTANCE);
        if (!recipes.isEmpty()) {
            for (Washer_Recipe recipe : recipes) {
                // Walks every ingredient of every recipe and every stack each ingredient offers,
                // returning on the first item match. The cost grows with the number of recipes and
                // runs each tick.
                for (int ingredientIndex = 0; ingredientIndex < recipe.m_7527_().size(); ingredientIndex++) {
                    ItemStack[] ingredientStacks = recipe.m_7527_().get(ingredientIndex).m_43908_();
                    List<ItemStack> ingredientList = Arrays.stream(ingredientStacks).toList();
                    for (ItemStack itemStack : ingredientList) {
                        // Matching compares items only, not counts or tags. The output slot must
                        // be empty or hold the result item with room for the whole result.
                        if (itemStack.m_41720_() == entity.itemHandler.getStackInSlot(0).m_41720_() &&
                                (recipe.m_8043_().m_41720_().equals(entity.itemHandler.getStackInSlot(1).m_41720_()) || entity.itemHandler.getStackInSlot(1).m_41619_()) &&
                                entity.itemHandler.getStackInSlot(1).m_41613_() + recipe.m_8043_().m_41613_() <= recipe.m_8043_().m_41741_() &&
                                entity.FLUID_TANK.getFluidAmount() >= entity.GetWaterUse(250)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public int GetWaterTankCapacity(){
        // The argument is the tank count returned by getTanks(), used as the tank index.
        return FLUID_TANK.getTankCapacity(FLUID_TANK.getTanks());
    }

}
