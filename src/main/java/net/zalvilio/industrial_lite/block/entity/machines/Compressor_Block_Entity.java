/*
 * Runs a powered compressing machine: on each tick where the level check at the top of tick is
 * false, it matches slot 0 against the registered compressor recipes, spends energy and advances a
 * progress counter, and once progress reaches a limit it takes the recipe input from slot 0 and
 * adds one result item to slot 1. Chips in slots 2 to 4 raise the energy spent per tick and
 * shorten the progress limit through GetEnergyUse and GetMaxProgress. Item and energy changes push
 * sync packets to clients, and the inventory, progress and energy go to and from NBT. Other blocks
 * reach the items through per-side wrapped handlers chosen by the block's facing, while the energy
 * and unsided item capabilities exist only after onLoad.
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
import net.zalvilio.industrial_lite.block.custom.machines.Compressor_Block;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.WrappedHandler;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;
import net.zalvilio.industrial_lite.recipe.Compressor_Recipe;
import net.zalvilio.industrial_lite.screen.Compressor_Menu;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Compressor_Block_Entity extends BlockEntity implements MenuProvider {
    /**
     * Five slots: 0 is the input, 1 the output, and 2 to 4 hold chips. Every change to any slot
     * marks the entity and, when the level check is false, sends the whole handler and this
     * position to clients.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(5) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            // The assert only runs with assertions enabled; without them a null level fails on the
            // next line instead.
            assert f_58857_ != null;
            if (!f_58857_.m_5776_()) {
                ModMessages.sendToClients(new ItemStackSyncS2CPacket(this, f_58858_));
            }
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Slot 0 takes anything except the two chip items. Slot 1 refuses everything, so only
            // the machine fills it, through setStackInSlot, which skips this check. Slots 2 to 4
            // take only the two chips.
            return switch (slot) {
                case 0 -> stack.m_41720_() != ModItems.OVERCLOCKING_CHIP.get()
                        && stack.m_41720_() != ModItems.ADVANCED_OVERCLOCKING_CHIP.get();
                case 1 -> false;
                case 2, 3, 4 -> stack.m_41720_().equals(ModItems.OVERCLOCKING_CHIP.get()) || stack.m_41720_().equals(ModItems.ADVANCED_OVERCLOCKING_CHIP.get());
                default -> super.isItemValid(slot, stack);
            };
        }
    };
    /**
     * Backs the IS_CRAFTING block state. Because resetProgress leaves progress at 1 when another
     * craft can start, this stays true between back-to-back crafts.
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
     * Holds up to CAPACITY (16000). CAPACITY is a static constant, so it is already set when this
     * instance field is built. Every energy change marks the entity and sends the stored amount to
     * clients.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, 512, 16000) {
        @Override
        public void onEnergyChanged() {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };
    /**
     * Copies stack by stack into the existing handler instead of replacing it, so the wrapped
     * handlers and capabilities keep pointing at the same object. Each copy fires
     * onContentsChanged, and the source must not have more than five slots.
     */
    public void setHandler(ItemStackHandler itemStackHandler) {
        for (int i = 0; i < itemStackHandler.getSlots(); i++) {
            itemHandler.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
        }
    }
    /**
     * Stays empty until onLoad, so a null-side item query before then gets an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Keys are local sides after getCapability's rotation. The first predicate tests only a slot
     * index and allows slot 1, plus slot 0 on WEST. The second tests an index and a stack: DOWN
     * always refuses, and every other side applies slot 0's validity rule whatever index it is
     * given.
     */
    private final Map<Direction, LazyOptional<WrappedHandler>> directionWrappedHandlerMap =
            Map.of(
                    Direction.DOWN, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (i) -> i == 1, (i, s) -> false)),
                    Direction.UP, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (index) -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.NORTH, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (index) -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.SOUTH, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (i) -> i == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.EAST, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (i) -> i == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.WEST, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (index) -> index == 0 || index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))));
    /**
     * Also filled in onLoad; the energy capability is returned for every side, including null.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();
    /**
     * Shares progress (index 0) and the maxProgress field (index 1) with the menu.
     */
    protected final ContainerData data;
    private int progress = 0;
    /**
     * Index 1 of data. The menu and tick both use GetMaxProgress(), not this field.
     */
    private int maxProgress = 32;
    public static final int CAPACITY = 16000;

    public Compressor_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.COMPRESSOR.get(), pos, state);
        // Reports a count of 2. Reads of any other index return 0, and writes to them are ignored.
        this.data = new ContainerData() {
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> Compressor_Block_Entity.this.progress;
                    case 1 -> Compressor_Block_Entity.this.maxProgress;
                    default -> 0;
                };
            }

            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> Compressor_Block_Entity.this.progress = value;
                    case 1 -> Compressor_Block_Entity.this.maxProgress = value;
                }
            }
            public int m_6499_() {
                return 2;
            }
        };
    }

    @NotNull
    @Override
    public Component m_5446_() {
        return Component.m_237113_("Industrial Compressor");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        // Sends the stored energy before building the menu, so the client has a current value when
        // the screen opens.
        ModMessages.sendToClients(new EnergySyncS2CPacket(ENERGY_STORAGE.getEnergyStored(), m_58899_()));
        return new Compressor_Menu(id, inventory, this, this.data);
    }

    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side == null) {
                return lazyItemHandler.cast();
            }
            if (directionWrappedHandlerMap.containsKey(side)) {

                Direction localDir = this.m_58900_().m_61143_(Compressor_Block.FACING);

                if (side == Direction.UP || side == Direction.DOWN) {
                    return directionWrappedHandlerMap.get(side).cast();
                }

                // Map the world side to the block's local side based on its facing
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
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
        lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
    }
    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazyEnergyHandler.invalidate();
        directionWrappedHandlerMap.values().forEach(LazyOptional::invalidate);
    }
    @Override
    protected void m_183515_(CompoundTag nbt) {
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("compressor.progress", progress);
        nbt.m_128405_("compressor.energy", ENERGY_STORAGE.getEnergyStored());

        super.m_183515_(nbt);
    }
    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("compressor.progress");
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("compressor.energy"));
    }
    /**
     * Copies every slot, chips and output included, into a temporary container so that all of it
     * is spilled at the block's position.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        assert f_58857_ != null;
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }
    /**
     * Base use is 2 per tick, multiplied by the chip factor when it is above zero. Each chip slot
     * adds 5 for a basic chip or 6 for an advanced one, and only the item counts, not the stack
     * size. No chips gives 2, one basic chip 2*5 = 10, and three advanced chips 2*18 = 36.
     */
    public int GetEnergyUse()
    {
        int EnergyUse = 2;
        int factor = 0;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 5;
        else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor += 6;
        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 5;
        else if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor += 6;
        if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 5;
        else if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor += 6;
        if(factor > 0)
            EnergyUse *= factor;
        return EnergyUse;
    }
    /**
     * Base limit is 64 ticks, divided by the chip factor when it is above zero. A basic chip adds
     * 2 and an advanced one 3. One basic chip gives 32, one advanced 21, three basic 64/6 = 10 and
     * three advanced 64/9 = 7, with integer division throughout.
     */
    public int GetMaxProgress()
    {
        int MaxProgress = 64;
        int factor = 0;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 2;
        else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor += 3;
        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 2;
        else if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor += 3;
        if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 2;
        else if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor += 3;
        if(factor > 0)
            MaxProgress /= factor;
        return MaxProgress;
    }
    /**
     * Scales the stored energy to 0 to 8 for the LEVEL_ENERGY block state by integer division:
     * 16000 gives 8, 8000 gives 4 and 1999 gives 0.
     */
    public int getScaledEnergy()
    {
        int Energy = this.getEnergyStorage().getEnergyStored();
        int MaxEnergy = this.getEnergyStorage().getMaxEnergyStored();
        return MaxEnergy != 0 && Energy != 0 ? Energy * 8 / MaxEnergy : 0;
    }
    /**
     * Called once per tick. Progress grows by one on each tick that both finds a craftable recipe
     * and has enough energy, and falls back through resetProgress otherwise.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, Compressor_Block_Entity pEntity) {
        if (level.m_5776_()) {
            return;
        }
        // Energy must be strictly greater than one tick's use: with one basic chip (use 10), 10
        // stored stalls and 11 runs.
        if (isRecipeItem(pEntity, level) && pEntity.ENERGY_STORAGE.getEnergyStored() > pEntity.GetEnergyUse()) {
            pEntity.progress += 1;
            m_155232_(level, pos, state);
            // Energy is taken after progress rises and before the craft check, so the tick that
            // completes a craft is paid for too.
            pEntity.ENERGY_STORAGE.extractEnergy(pEntity.GetEnergyUse(), false);
            if (pEntity.progress >= pEntity.GetMaxProgress()) {
                craftItem(pEntity, level);
            }
        } else {
            // resetProgress repeats the test that just failed, so on this path it sets progress to
            // 0.
            pEntity.resetProgress();
            m_155232_(level, pos, state);
        }

        // Each call rewrites a single property: energy present, progress above 0, and the 0 to 8
        // energy level.
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.HAS_ENERGY, pEntity.hasEnergy()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.IS_CRAFTING, pEntity.isCrafting()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, pEntity.getScaledEnergy()), 3);
    }

    /**
     * Sets progress to 1 rather than 0 when a next craft can start right away, so IS_CRAFTING does
     * not drop between crafts.
     */
    private void resetProgress() {
        if(isRecipeItem(this, f_58857_) && ENERGY_STORAGE.getEnergyStored() > GetEnergyUse())
            this.progress = 1;
        else
            this.progress = 0;
    }

    /**
     * Clears progress if slot 0 is empty. Otherwise it walks every compressor recipe and crafts
     * for each one that passes the same test as isRecipeItem. The loop does not stop after a
     * match, so later recipes are tested against the updated slots.
     */
    private static void craftItem(Compressor_Block_Entity pEntity, Level level) {
        if (pEntity.itemHandler.getStackInSlot(0).m_41619_()) {
            pEntity.resetProgress();
            return;
        }
        RecipeManager rm = level.m_7465_();
        List<Compressor_Recipe> recipes_compressor = rm.m_44013_(Compressor_Recipe.Type.INSTANCE);
        if(!recipes_compressor.isEmpty())
        {
            for (Compressor_Recipe compressor_recipe : recipes_compressor)
            {
                if (pEntity.itemHandler.getStackInSlot(0).m_41720_()
                        .equals((compressor_recipe.m_7527_().get(0).m_43908_())[0].m_41720_()) &&
                        pEntity.itemHandler.getStackInSlot(0).m_41613_()
                                >= compressor_recipe.m_7527_().get(0).m_43908_()[0].m_41613_() &&
                        (compressor_recipe.m_8043_().m_41720_().equals(
                                pEntity.itemHandler.getStackInSlot(1).m_41720_()) || pEntity.itemHandler.getStackInSlot(1).m_41619_()) &&
                        pEntity.itemHandler.getStackInSlot(1).m_41613_()
                                < compressor_recipe.m_8043_().m_41741_() &&
                        pEntity.itemHandler.getStackInSlot(0).m_41613_() >= compressor_recipe.m_8043_().m_41613_())
                {
                    // Takes the ingredient's count from slot 0 and rebuilds slot 1 with the result
                    // item and one more than its current count, so each craft adds exactly one
                    // item.
                    pEntity.itemHandler.extractItem(0, compressor_recipe.m_7527_().get(0).m_43908_()[0].m_41613_(), false);
                    pEntity.itemHandler.setStackInSlot(1, new ItemStack(compressor_recipe.m_8043_().m_41720_(),
                            pEntity.itemHandler.getStackInSlot(1).m_41613_() + 1));
                    pEntity.resetProgress();
                }
            }
        }
    }

    /**
     * For each recipe, slot 0 must hold the first item listed by its first ingredient with at
     * least that item's count. Slot 1 must be empty or hold the result item, and its count must be
     * below the result stack's maximum. Slot 0's count must also be at least the result stack's
     * count. An empty slot 0 or no recipes gives false.
     */
    private static boolean isRecipeItem(Compressor_Block_Entity entity, Level level) {
        if (entity.itemHandler.getStackInSlot(0).m_41619_())
            return false;

        RecipeManager rm = level.m_7465_();
        List<Compressor_Recipe> recipes_compressor = rm.m_44013_(Compressor_Recipe.Type.INSTANCE);
        if(!recipes_compressor.isEmpty())
        {
            for (Compressor_Recipe compressor_recipe : recipes_compressor)
            {
                if (entity.itemHandler.getStackInSlot(0).m_41720_()
                    .equals((compressor_recipe.m_7527_().get(0).m_43908_())[0].m_41720_()) &&
                        entity.itemHandler.getStackInSlot(0).m_41613_()
                                >= compressor_recipe.m_7527_().get(0).m_43908_()[0].m_41613_() &&
                        (compressor_recipe.m_8043_().m_41720_().equals(
                                entity.itemHandler.getStackInSlot(1).m_41720_()) || entity.itemHandler.getStackInSlot(1).m_41619_()) &&
                        entity.itemHandler.getStackInSlot(1).m_41613_()
                                < compressor_recipe.m_8043_().m_41741_() &&
                        entity.itemHandler.getStackInSlot(0).m_41613_() >= compressor_recipe.m_8043_().m_41613_())
                    return true;
            }
        }
        return false;
    }

}
