/*
 * Runs a five-slot machine powered by stored energy. On each tick in which level.m_5776_() is
 * false, tick spends energy to raise progress on the item in slot 0. Once progress reaches
 * GetMaxProgress, craftItem turns one input into a recipe result in slot 1. Overclocking chips in
 * slots 2 to 4 raise the energy cost per tick and shorten the craft, through GetEnergyUse and
 * GetMaxProgress. The item handler and energy storage are shared by the tick logic, the capability
 * lookups, the menu (through data) and NBT save and load. Their change hooks send item and energy
 * sync packets.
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
import net.zalvilio.industrial_lite.block.custom.machines.Extractor_Block;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.WrappedHandler;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;
import net.zalvilio.industrial_lite.recipe.ExtractorRecipe_Helper;
import net.zalvilio.industrial_lite.screen.Extractor_Menu;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Extractor_Block_Entity extends BlockEntity implements MenuProvider {

    /**
     * Copies stacks slot by slot into itemHandler through setStackInSlot, so every copied slot
     * fires onContentsChanged. The source must have at most five slots, since indexes past 4 are
     * out of range for itemHandler.
     */
    public void setHandler(ItemStackHandler itemStackHandler) {
        for (int i = 0; i < itemStackHandler.getSlots(); i++) {
            itemHandler.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
        }
    }

    /**
     * Slot layout: 0 is input, 1 is output and 2 to 4 hold chips. GetEnergyUse, GetMaxProgress,
     * tick and craftItem all read these fixed indexes.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(5) {
        @Override
        protected void onContentsChanged(int slot) {
            // Runs on every slot change, including the setStackInSlot writes from craftItem and
            // setHandler. The sync packet goes out only when m_5776_ is false on the level.
            m_6596_();
            assert f_58857_ != null;
            if(!f_58857_.m_5776_()) {
                ModMessages.sendToClients(new ItemStackSyncS2CPacket(this, f_58858_));
            }
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return switch (slot) {
                // Keeps both chip items out of the input slot, steering them to slots 2 to 4
                // instead.
                case 0 -> stack.m_41720_() != ModItems.OVERCLOCKING_CHIP.get() && stack.m_41720_() != ModItems.ADVANCED_OVERCLOCKING_CHIP.get();
                // Slot 1 refuses every insertion checked here. craftItem fills it with
                // setStackInSlot, which ItemStackHandler does not check against isItemValid.
                case 1 -> false;
                case 2, 3, 4 -> stack.m_41720_().equals(ModItems.OVERCLOCKING_CHIP.get()) || stack.m_41720_().equals(ModItems.ADVANCED_OVERCLOCKING_CHIP.get());
                default -> super.isItemValid(slot, stack);
            };
        }
    };

    private boolean isCrafting() {
        return progress > 0;
    }

    private boolean hasEnergy() {
        return ENERGY_STORAGE.getEnergyStored() > 0;
    }

    /**
     * Capacity is CAPACITY, max receive 512 and max extract 16000.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, 512, 16000) {
        @Override
        public void onEnergyChanged() {
            // Every energy change is synced with the raw energy value and the block position, with
            // no m_5776_ check, unlike the item handler hook.
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };
    /**
     * A compile-time constant, so the ENERGY_STORAGE initializer above can use it before this
     * declaration and still sees 16000.
     */
    public static final int CAPACITY = 16000;

    /**
     * This and lazyEnergyHandler stay empty until onLoad fills them, so capability queries made
     * earlier get an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /**
     * Sided item views keyed as if the block faced south; getCapability turns horizontal sides by
     * FACING before the lookup. The first lambda accepts slot 1, and for WEST also slot 0. The
     * second lambda is always false for DOWN; elsewhere it asks slot 0's isItemValid about the
     * stack, whatever the index. These optionals are built once, so they stay invalid after
     * invalidateCaps.
     */
    private final Map<Direction, LazyOptional<WrappedHandler>> directionWrappedHandlerMap =
            Map.of(
                    Direction.DOWN, LazyOptional.of(() -> new WrappedHandler(itemHandler, (i) -> i == 1, (i, s) -> false)),
                    Direction.UP, LazyOptional.of(() -> new WrappedHandler(itemHandler, index -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.NORTH, LazyOptional.of(() -> new WrappedHandler(itemHandler, index -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.SOUTH, LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.EAST, LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.WEST, LazyOptional.of(() -> new WrappedHandler(itemHandler, index -> index == 0 || index == 1, (index, stack) -> itemHandler.isItemValid(0, stack)))
            );

    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    /**
     * Starts at 32 and is not saved to NBT; in the code shown it changes only through data index
     * 1.
     */
    private int maxProgress = 32;
    public Extractor_Block_Entity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.EXTRACTOR.get(), pPos, pBlockState);
        // Exposes two values to Extractor_Menu: index 0 is progress and index 1 is the maxProgress
        // field. Other indexes read 0, and writes to them are ignored. tick compares progress with
        // GetMaxProgress, not with this field.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> Extractor_Block_Entity.this.progress;
                    case 1 -> Extractor_Block_Entity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> Extractor_Block_Entity.this.progress = value;
                    case 1 -> Extractor_Block_Entity.this.maxProgress = value;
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
        return Component.m_237113_("Industrial Extractor");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        // Sends the current stored energy and block position before the menu is built, so the
        // energy value is current when the screen opens.
        ModMessages.sendToClients(new EnergySyncS2CPacket(this.ENERGY_STORAGE.getEnergyStored(), m_58899_()));

        return new Extractor_Menu(pContainerId, pPlayerInventory, this, this.data);
    }

    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Energy is offered for every side and for a null side alike.
        if(cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }

        if(cap == ForgeCapabilities.ITEM_HANDLER) {
            // A null side gets the unrestricted handler with all five slots.
            if(side == null) {
                return lazyItemHandler.cast();
            }

            // All six directions are keys, so every non-null side passes this check.
            if(directionWrappedHandlerMap.containsKey(side)) {
                Direction localDir = this.m_58900_().m_61143_(Extractor_Block.FACING);

                // Top and bottom views do not depend on facing.
                if(side == Direction.UP || side == Direction.DOWN) {
                    return directionWrappedHandlerMap.get(side).cast();
                }

                // Turns the world side into the map's south-facing frame. With FACING SOUTH the
                // side is used as it is; EAST uses m_122427_ and WEST uses m_122428_. NORTH falls
                // to default and uses m_122424_.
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
        // Capabilities become available only here, after super.onLoad.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
        lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazyEnergyHandler.invalidate();
        // The sided optionals are invalidated here, and onLoad does not rebuild them.
        directionWrappedHandlerMap.values().forEach(LazyOptional::invalidate);
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // These keys must match the ones read in m_142466_. maxProgress is not stored because
        // GetMaxProgress recomputes it from the chips.
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("extractor.progress", progress);
        nbt.m_128405_("extractor.energy", ENERGY_STORAGE.getEnergyStored());

        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("extractor.progress");
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("extractor.energy"));
    }

    public void drops() {
        // Copies each slot into a SimpleContainer of the same size and passes it to
        // Containers.m_19002_ with the level and f_58858_.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        assert f_58857_ != null;
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    /**
     * Energy spent per working tick: base 2, or 2 times the chip factor, where each chip in slots
     * 2 to 4 adds 5 and each advanced chip adds 6. Examples: no chips give 2, one chip gives 10,
     * one chip plus two advanced give 2 × 17 = 34, and three advanced give 36. Each slot counts
     * once, whatever its stack size.
     */
    public int GetEnergyUse(){
        int energyUse = 2;
        int factor = 0;

        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor += 5;
        }
        else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor += 6;
        }

        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor += 5;
        }
        else if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor += 6;
        }

        if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor += 5;
        }
        else if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor += 6;
        }

        if(factor > 0) {
            energyUse *= factor;
        }

        return energyUse;
    }

    /**
     * Ticks per craft: 64 divided by the chip factor using integer division, where each chip adds
     * 2 and each advanced chip adds 3. Examples: no chips give 64, one chip 32, one advanced 21,
     * three chips 10, and three advanced 64 / 9 = 7.
     */
    public int GetMaxProgress() {
        int maxProgress = 64;
        int factor = 0;

        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor += 2;
        } else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor += 3;
        }

        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor += 2;
        } else if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor += 3;
        }

        if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor += 2;
        } else if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor += 3;
        }

        if(factor > 0) {
            maxProgress /= factor;
        }

        return maxProgress;
    }

    /**
     * Maps stored energy onto 0 to 8 for LEVEL_ENERGY, rounding down. With a max of 16000, 8000
     * stored gives 4 and 1999 gives 0. The zero check keeps a zero max from dividing by zero.
     */
    public int getScaledEnergy() {
        int Energy = getEnergyStorage().getEnergyStored();
        int MaxEnergy = getEnergyStorage().getMaxEnergyStored();
        if(MaxEnergy != 0 && Energy != 0) return Energy * 8 / MaxEnergy;
        else return 0;
    }

    public static void tick(Level level, BlockPos pPos, BlockState pState, Extractor_Block_Entity pEntity) {
        // Progress, energy use and block-state updates all run only when level.m_5776_() is false.
        if(level.m_5776_()) {
            return;
        }

        // Needs strictly more energy than one tick's use. With one chip the use is 10, so 10
        // stored stops work and 11 allows it.
        if(pEntity.ENERGY_STORAGE.getEnergyStored() > pEntity.GetEnergyUse()) {
            // Progress resets once slot 1's m_41613_ reaches its m_41741_; below that, hasRoomFor
            // checks the actual result.
            if(pEntity.itemHandler.getStackInSlot(1).m_41613_() < pEntity.itemHandler.getStackInSlot(1).m_41741_()) {
                if(!pEntity.itemHandler.getStackInSlot(0).m_41619_()) {
                    // Recipes from IsRecipeInput take precedence over normal recipes.
                    // Work runs only while slot 1 can take the whole result, so no energy is spent
                    // on a craft that craftItem would refuse.
                    if(hasRoomFor(pEntity, ExtractorRecipe_Helper.IsRecipeInput(pEntity.itemHandler.getStackInSlot(0),pEntity.f_58857_))) {
                        // Each working tick adds 1 to progress and spends GetEnergyUse. Because
                        // the check is >=, adding chips mid-craft can finish it at once: with
                        // progress at 30 and max 64, an advanced chip drops the max to 21, so the
                        // next working tick crafts.
                        pEntity.progress++;
                        m_155232_(level, pPos, pState);
                        pEntity.ENERGY_STORAGE.extractEnergy(pEntity.GetEnergyUse(), false);
                        if(pEntity.progress >= pEntity.GetMaxProgress()) {
                            craftItem(pEntity, level);
                        }
                    } else if (hasRoomFor(pEntity, ExtractorRecipe_Helper.isNormalRecipe(pEntity.itemHandler.getStackInSlot(0),pEntity.f_58857_))) {
                        // Same steps for a normal recipe, used when the special recipe has no
                        // result or no room. If neither has room, progress is kept rather than
                        // reset.
                        pEntity.progress++;
                        m_155232_(level, pPos, pState);
                        pEntity.ENERGY_STORAGE.extractEnergy(pEntity.GetEnergyUse(), false);
                        if(pEntity.progress >= pEntity.GetMaxProgress()) {
                            craftItem(pEntity, level);
                        }
                    }
                } else {
                    pEntity.progress = 0;
                }
            } else {
                pEntity.progress = 0;
            }
        } else {
            // resetProgress repeats the energy test that just failed, so progress always ends at 0
            // here.
            pEntity.resetProgress();
            m_155232_(level, pPos, pState);
        }

        // Three separate m_7731_ calls with flag 3 run every tick, each built from m_58900_ with
        // one of HAS_ENERGY, IS_CRAFTING or LEVEL_ENERGY changed.
        level.m_7731_(pEntity.m_58899_(),
                pEntity.m_58900_().m_61124_(ModBlockStateProperties.HAS_ENERGY, pEntity.hasEnergy()), 3);
        level.m_7731_(pEntity.m_58899_(),
                pEntity.m_58900_().m_61124_(ModBlockStateProperties.IS_CRAFTING, pEntity.isCrafting()), 3);
        level.m_7731_(pEntity.m_58899_(),
                pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, pEntity.getScaledEnergy()), 3);
    }

    private void resetProgress() {
        // Only a special recipe (IsRecipeInput) restarts at 1; a normal recipe, or too little
        // energy, restarts at 0. For example, with no chips and enough energy, a follow-up special
        // craft needs 63 more working ticks to reach 64.
        if(getEnergyStorage().getEnergyStored() > GetEnergyUse() && ExtractorRecipe_Helper.IsRecipeInput(itemHandler.getStackInSlot(0), f_58857_) != null) {
            this.progress = 1;
        } else {
            this.progress = 0;
        }

    }

    /**
     * True when there is a result and slot 1 is empty, or holds the result's item with room for the
     * whole result.
     */
    private static boolean hasRoomFor(Extractor_Block_Entity entity, ItemStack result) {
        ItemStack output = entity.itemHandler.getStackInSlot(1);
        return result != null && (output.m_41619_() || output.m_41720_().equals(result.m_41720_())
                && output.m_41613_() + result.m_41613_() <= result.m_41741_());
    }

    private static void craftItem(Extractor_Block_Entity pEntity, Level level) {
        // With slot 0 m_41619_, nothing is crafted and progress resets.
        if(pEntity.itemHandler.getStackInSlot(0).m_41619_()) {
            pEntity.resetProgress();
            return;
        }

        // The special recipe is tried first, in the same order as in tick.
        ItemStack Output = ExtractorRecipe_Helper.IsRecipeInput(pEntity.itemHandler.getStackInSlot(0), pEntity.f_58857_);

        if(Output != null) {
            if (Output.m_41720_().equals(pEntity.itemHandler.getStackInSlot(1).m_41720_())) {
                // Merging needs the same item and a summed count within the result's m_41741_.
                // Otherwise nothing changes, and progress stays at or above the max.
                if(pEntity.itemHandler.getStackInSlot(1).m_41613_() + Output.m_41613_() <= Output.m_41741_()) {
                    // Each craft takes exactly one item from slot 0, whatever the result count.
                    pEntity.itemHandler.extractItem(0, 1, false);
                    // The merged stack is rebuilt from the item and the summed count only. For
                    // example, 10 in slot 1 plus a result count of 4, with a max of 64, leaves 14.
                    pEntity.itemHandler.setStackInSlot(1, new ItemStack(Output.m_41720_(), pEntity.itemHandler.getStackInSlot(1).m_41613_() + Output.m_41613_()));

                    pEntity.resetProgress();
                }
            } else if (pEntity.itemHandler.getStackInSlot(1).m_41619_()) {
                pEntity.itemHandler.extractItem(0, 1, false);
                // Slot 1 receives the returned Output stack object itself.
                pEntity.itemHandler.setStackInSlot(1, Output);

                pEntity.resetProgress();
            }
        } else if (Output == null && !pEntity.itemHandler.getStackInSlot(0).m_41619_()) {
            // Inputs for which isDye is true get no normal-recipe fallback here.
            if (!ExtractorRecipe_Helper.isDye(pEntity.itemHandler.getStackInSlot(0))) {
                ItemStack normalOutput = ExtractorRecipe_Helper.isNormalRecipe(pEntity.itemHandler.getStackInSlot(0), pEntity.f_58857_);
                if(normalOutput != null) {
                    if(normalOutput.m_41720_().equals(pEntity.itemHandler.getStackInSlot(1).m_41720_())) {
                        // Same merge rule as the special branch, applied to the normal result.
                        if (pEntity.itemHandler.getStackInSlot(1).m_41613_() + normalOutput.m_41613_() <= normalOutput.m_41741_()) {
                            pEntity.itemHandler.extractItem(0, 1, false);
                            pEntity.itemHandler.setStackInSlot(1, new ItemStack(normalOutput.m_41720_(), pEntity.itemHandler.getStackInSlot(1).m_41613_() + normalOutput.m_41613_()));

                            pEntity.resetProgress();
                        }
                    } else if (pEntity.itemHandler.getStackInSlot(1).m_41619_()){
                        pEntity.itemHandler.extractItem(0, 1, false);
                        pEntity.itemHandler.setStackInSlot(1, normalOutput);

                        pEntity.resetProgress();
                    }
                }
            }
        } else {
            pEntity.resetProgress();
        }
    }
}
