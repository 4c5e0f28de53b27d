/*
 * Runs a powered smelting machine. A five-slot item handler (slot 0 input, slot 1 output, slots 2
 * to 4 chip upgrades) and an energy store are offered through Forge capabilities, saved to NBT and
 * pushed to clients through sync packets when they change. The static tick works only when
 * level.m_5776_() is false. It checks isRecipeItem and the energy reserve, moves progress forward
 * while paying GetEnergyUse, and calls craftItem once progress reaches GetMaxProgress; both of
 * those values come from the chips. It then writes three block-state properties, and data shares
 * progress and maxProgress with Furnace_Menu.
 */
package net.zalvilio.industrial_lite.block.entity.machines;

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
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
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
import net.zalvilio.industrial_lite.block.custom.machines.Furnace_Block;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.WrappedHandler;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;
import net.zalvilio.industrial_lite.screen.Furnace_Menu;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Furnace_Block_Entity extends BlockEntity implements MenuProvider {
    /**
     * Slot 1 refuses every stack through isItemValid, so only craftItem fills it, and it does so
     * with setStackInSlot, which ItemStackHandler does not check against isItemValid. Slot 0 takes
     * anything except the two chip items, and slots 2 to 4 take only those chips.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(5) {
        @Override
        protected void onContentsChanged(int slot)
        {
            // Each slot change is sent to clients as an ItemStackSyncS2CPacket, but only while
            // f_58857_.m_5776_() is false; the assert assumes the entity already has a level
            // whenever its slots change.
            m_6596_();
            assert f_58857_ != null;
            if(!f_58857_.m_5776_())
            {
                ModMessages.sendToClients(new ItemStackSyncS2CPacket(this, f_58858_));
            }
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return switch (slot) {
                case 1 -> false;
                case 0 -> stack.m_41720_() != ModItems.OVERCLOCKING_CHIP.get()
                        && stack.m_41720_() != ModItems.ADVANCED_OVERCLOCKING_CHIP.get();
                case 2, 3, 4 -> stack.m_41720_().equals(ModItems.OVERCLOCKING_CHIP.get()) ||
                        stack.m_41720_().equals(ModItems.ADVANCED_OVERCLOCKING_CHIP.get());
                default -> super.isItemValid(slot,stack);
            };
        }
    };

    /**
     * progress turns positive on the first tick that can run a recipe, and this value feeds the
     * IS_CRAFTING property written at the end of tick.
     */
    private boolean isCrafting()
    {
        return progress > 0;
    }
    private boolean hasEnergy()
    {
        return ENERGY_STORAGE.getEnergyStored() > 0;
    }

    /**
     * Every energy change sends the new amount with the block position to clients; unlike the item
     * handler, no side check is made first.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(Furnace_Block_Entity.CAPACITY, 512, 16000)
    {
        @Override
        public void onEnergyChanged()
        {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy,m_58899_()));
        }
    };
    public static final int CAPACITY = 16000;

    /**
     * Copies each slot by index into this five-slot handler; the source must have no more than
     * five slots, because ItemStackHandler rejects indices outside its own size.
     */
    public void setHandler(ItemStackHandler itemStackHandler)
    {
        for(int i = 0; i < itemStackHandler.getSlots(); i++)
        {
            itemHandler.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
        }
    }

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * All six wrappers share the one itemHandler. In each, the first lambda accepts only slot 1
     * (slots 0 and 1 for WEST). The second lambda is always false for DOWN; on the other sides it
     * ignores the index and applies slot 0's isItemValid to the stack, so chips are refused there.
     */
    private final Map<Direction,LazyOptional<WrappedHandler>> directionWrappedHandlerMap =
            Map.of(Direction.DOWN,LazyOptional.of(() -> new WrappedHandler(itemHandler,(i) -> i == 1,(i,s) -> false)),
            Direction.UP,LazyOptional.of(() -> new WrappedHandler(itemHandler,index -> index == 1,(index,stack) -> itemHandler.isItemValid(0, stack))),
            Direction.NORTH,LazyOptional.of(() -> new WrappedHandler(itemHandler,index -> index == 1,(index,stack) -> itemHandler.isItemValid(0, stack))),
            Direction.SOUTH,LazyOptional.of(() -> new WrappedHandler(itemHandler,(i) -> i == 1,(index,stack) -> itemHandler.isItemValid(0, stack))),
            Direction.EAST,LazyOptional.of(() -> new WrappedHandler(itemHandler,(i) -> i == 1,(index,stack) -> itemHandler.isItemValid(0, stack))),
            Direction.WEST,LazyOptional.of(() -> new WrappedHandler(itemHandler,index -> index == 0 || index == 1,(index,stack) -> itemHandler.isItemValid(0, stack))));

    /**
     * Both lazy handlers stay empty until onLoad, so an earlier query returns nothing for energy
     * or for a null side.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    /**
     * This field is only what data reports at index 1; tick compares progress against
     * GetMaxProgress, which is recomputed from the chips.
     */
    private int maxProgress = 32;

    public Furnace_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FURNACE.get(), pos, state);
        // Index 0 maps to progress and index 1 to maxProgress; any other index reads 0 and ignores
        // writes, and the size is 2.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> Furnace_Block_Entity.this.progress;
                    case 1 -> Furnace_Block_Entity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> Furnace_Block_Entity.this.progress = value;
                    case 1 -> Furnace_Block_Entity.this.maxProgress = value;
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237113_("Industrial Furnace");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        // The current energy is pushed to clients before the menu is built, and the menu gets this
        // entity and the shared data pair.
        ModMessages.sendToClients(new EnergySyncS2CPacket(this.ENERGY_STORAGE.getEnergyStored(),m_58899_()));
        return new Furnace_Menu(id,inventory,this,this.data);
    }

    public IEnergyStorage getEnergyStorage()
    {
        return ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy)
    {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Energy is offered on every side, including null, through one lazy handler.
        if(cap == ForgeCapabilities.ENERGY)
        {
            return lazyEnergyHandler.cast();
        }

        if(cap == ForgeCapabilities.ITEM_HANDLER)
        {
            // A null side gets the whole unrestricted handler, while a real side gets one of the
            // restricted wrappers.
            if(side == null)
                return lazyItemHandler.cast();
            // Every Direction is a key of the six-entry map, so this check passes for any non-null
            // side; UP and DOWN then ignore the block's facing.
            if(directionWrappedHandlerMap.containsKey(side))
            {
                Direction localDir = this.m_58900_().m_61143_(Furnace_Block.FACING);

                if(side == Direction.UP || side == Direction.DOWN)
                    return directionWrappedHandlerMap.get(side).cast();

                // Horizontal sides are mapped relative to the block's facing
                return switch (localDir) {
                    default -> directionWrappedHandlerMap.get(side.m_122424_()).cast();
                    case EAST -> directionWrappedHandlerMap.get(side.m_122427_()).cast();
                    case SOUTH -> directionWrappedHandlerMap.get(side).cast();
                    case WEST -> directionWrappedHandlerMap.get(side.m_122428_()).cast();
                };
            }
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Only these two optionals are rebuilt here; the directional wrappers are created once
        // with the final map.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
        lazyEnergyHandler = LazyOptional.of(()->ENERGY_STORAGE);
    }

    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        // All optionals are invalidated so cached capability holders see them end; a later onLoad
        // renews only the two reassigned ones, not the directional map.
        lazyItemHandler.invalidate();
        lazyEnergyHandler.invalidate();
        directionWrappedHandlerMap.values().forEach(LazyOptional::invalidate);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        // These three keys must match the ones m_142466_ reads back; maxProgress is not stored.
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("furnace.progress", this.progress);
        nbt.m_128405_("furnace.energy", ENERGY_STORAGE.getEnergyStored());

        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        // Restores items first, then progress, then energy, in the layout m_183515_ writes.
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("furnace.progress");
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("furnace.energy"));
    }

    public void drops() {
        // Copies each slot one-to-one into a SimpleContainer of the same size, which
        // Containers.m_19002_ then takes with the level and position.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        assert this.f_58857_ != null;
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    /**
     * The base cost of 2 is multiplied by the summed chip factors over slots 2 to 4: 5 per
     * overclocking chip and 6 per advanced chip. Only the item type counts, not the stack size.
     * One chip plus one advanced chip gives a factor of 11, so 22 per tick; three advanced chips
     * give 36; no chips leaves 2.
     */
    public int GetEnergyUse()
    {
        int energyUse = 2;
        int factor = 0;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor +=5;
        else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor +=6;
        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 5;
        else if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor +=6;
        if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 5;
        else if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor +=6;
        if(factor > 0)
            energyUse *= factor;

        return energyUse;
    }

    /**
     * 64 is divided by the summed factors, 2 per chip and 3 per advanced chip, with integer
     * division. No chips gives 64, one chip 32, one chip plus one advanced 64/5 = 12, and three
     * advanced 64/9 = 7, the smallest result.
     */
    public int GetMaxProgress()
    {
        int maxProgress = 64;
        int factor = 0;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor +=2;
        else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor +=3;
        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 2;
        else if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor +=3;
        if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 2;
        else if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor +=3;
        if(factor > 0)
            maxProgress /= factor;

        return maxProgress;
    }

    public int getScaledEnergy()
    {
        int Energy = getEnergyStorage().getEnergyStored();
        int MaxEnergy = getEnergyStorage().getMaxEnergyStored();
        // Maps energy onto 0 to 8 for LEVEL_ENERGY with integer division. With a maximum of 16000,
        // 8000 gives 4, 1999 gives 0 and full gives 8. The zero checks avoid dividing by a zero
        // maximum.
        return MaxEnergy != 0 && Energy != 0 ? Energy * 8 / MaxEnergy : 0;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, Furnace_Block_Entity pEntity) {
        if(level.m_5776_()) {
            return;
        }

        // The energy test is strict, so the store must hold more than one tick's cost. With no
        // chips, the cost is 2 and the threshold is 64, so a first item from zero progress takes
        // 64 ticks and 128 energy.
        if(isRecipeItem(pEntity,level) && pEntity.ENERGY_STORAGE.getEnergyStored() > pEntity.GetEnergyUse()) {
            pEntity.progress++;
            m_155232_(level, pos, state);
            pEntity.ENERGY_STORAGE.extractEnergy(pEntity.GetEnergyUse(),false);

            // The threshold is read again each tick, so adding chips mid-smelt can put progress
            // over the new limit and craft at once.
            if(pEntity.progress >= pEntity.GetMaxProgress()) {
                craftItem(pEntity,level);
            }
        } else {
            // resetProgress repeats the test that just failed here, so progress drops back instead
            // of keeping its place.
            pEntity.resetProgress();
            m_155232_(level, pos, state);
        }

        // All three properties are rewritten on every server tick, from hasEnergy, isCrafting and
        // getScaledEnergy, each with flag 3.
        level.m_7731_(pEntity.m_58899_(),
                pEntity.m_58900_().m_61124_(ModBlockStateProperties.HAS_ENERGY,pEntity.hasEnergy()),3);

        level.m_7731_(pEntity.m_58899_(),
                pEntity.m_58900_().m_61124_(ModBlockStateProperties.IS_CRAFTING,pEntity.isCrafting()),3);

        level.m_7731_(pEntity.m_58899_(),
                pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY,pEntity.getScaledEnergy()),3);
    }

    /**
     * Uses the same test as tick. It sets 1 when another item can start at once, so the crafting
     * tick counts as the next item's first and, with no chips, that item needs 63 more ticks.
     * Otherwise it sets 0.
     */
    private void resetProgress()
    {
        if(isRecipeItem(this,this.f_58857_) && ENERGY_STORAGE.getEnergyStored() > GetEnergyUse())
            this.progress = 1;
        else
            this.progress = 0;
    }

    /**
     * Goes through every smelting recipe without stopping at a match. For each one that fits, it
     * removes one input and sets slot 1 to the result item with count old plus result count, so 10
     * held plus a yield of 1 gives 11. Progress is then reset.
     */
    private static void craftItem(Furnace_Block_Entity pEntity, Level level)
    {
        RecipeManager rm = level.m_7465_();
        // Each recipe's first ingredient, with all its options, is matched against the input item.
        // This must stay in step with isRecipeItem.
        List<SmeltingRecipe> recipes = rm.m_44013_(RecipeType.f_44108_);

        if(!recipes.isEmpty()) {
            for (SmeltingRecipe recipe : recipes) {
                if (recipe.m_7527_().get(0).test(pEntity.itemHandler.getStackInSlot(0))) {
                    // The fit test only checks that slot 1 is empty or holds the same item below
                    // its max stack size, the same rule as isRecipeItem.
                    if ((recipe.m_8043_().m_41720_().equals(pEntity.itemHandler.getStackInSlot(1).m_41720_())
                            || pEntity.itemHandler.getStackInSlot(1).m_41619_()) &&
                            pEntity.itemHandler.getStackInSlot(1).m_41613_() < recipe.m_8043_().m_41741_()) {
                        pEntity.itemHandler.extractItem(0, 1, false);
                        pEntity.itemHandler.setStackInSlot(1, new ItemStack(recipe.m_8043_().m_41720_(),
                                pEntity.itemHandler.getStackInSlot(1).m_41613_() + recipe.m_8043_().m_41613_()));
                        pEntity.resetProgress();
                    }
                }
            }
        }
    }

    /**
     * An empty input is false at once. Otherwise it is true as soon as a recipe's first ingredient
     * accepts slot 0 and the result fits slot 1. A full output, such as 64 of a 64-stack item,
     * gives false, so tick stops and resets progress.
     */
    private static boolean isRecipeItem(Furnace_Block_Entity entity, Level level)
    {
        if(entity.itemHandler.getStackInSlot(0).m_41619_())
            return false;

        RecipeManager rm = level.m_7465_();
        List<SmeltingRecipe> recipes = rm.m_44013_(RecipeType.f_44108_);

        if(!recipes.isEmpty()) {
            for (SmeltingRecipe recipe : recipes) {
                if (recipe.m_7527_().get(0).test(entity.itemHandler.getStackInSlot(0)))
                {
                    if((recipe.m_8043_().m_41720_().equals(entity.itemHandler.getStackInSlot(1).m_41720_())
                        || entity.itemHandler.getStackInSlot(1).m_41619_())  &&
                            entity.itemHandler.getStackInSlot(1).m_41613_() < recipe.m_8043_().m_41741_()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
