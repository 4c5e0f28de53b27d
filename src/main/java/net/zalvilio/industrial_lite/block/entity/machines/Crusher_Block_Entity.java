/*
 * Runs a crushing machine with a five-slot inventory (slot 0 input, slot 1 output, slots 2 to 4
 * chips) and a 16000-capacity energy store. When m_5776_ is false, tick asks isRecipeItem whether
 * slot 0 matches a Crusher_Recipe whose result fits slot 1, and checks that stored energy exceeds
 * GetEnergyUse; it then advances progress, draws energy and calls craftItem once progress reaches
 * GetMaxProgress. Chips in slots 2 to 4 shorten the job and raise energy use. Sided item access
 * goes through per-direction WrappedHandlers rotated by FACING, and inventory and energy changes
 * are sent to clients.
 */
package net.zalvilio.industrial_lite.block.entity.machines;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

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
import net.zalvilio.industrial_lite.block.custom.machines.Crusher_Block;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.WrappedHandler;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;
import net.zalvilio.industrial_lite.recipe.Crusher_Recipe;
import net.zalvilio.industrial_lite.screen.Crusher_Menu;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Crusher_Block_Entity extends BlockEntity implements MenuProvider {
    /**
     * Every content change calls m_6596_. When the level's m_5776_ is false, it also sends the
     * whole handler with the block position in an ItemStackSyncS2CPacket.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(5) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            assert f_58857_ != null;
            if(!f_58857_.m_5776_()) {
                ModMessages.sendToClients(new ItemStackSyncS2CPacket(this, f_58858_));
            }
        }

        // Slot 0 takes anything but the two chip items. Slot 1 refuses every stack, so only
        // setStackInSlot in craftItem fills it. Slots 2 to 4 take only chips. The default branch
        // is reached only for an index outside 0 to 4.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return switch (slot) {
                case 0 -> stack.m_41720_() != ModItems.OVERCLOCKING_CHIP.get() && stack.m_41720_() != ModItems.ADVANCED_OVERCLOCKING_CHIP.get();
                case 1 -> false;
                case 2, 3, 4 -> stack.m_41720_().equals(ModItems.OVERCLOCKING_CHIP.get()) || stack.m_41720_().equals(ModItems.ADVANCED_OVERCLOCKING_CHIP.get());
                default -> super.isItemValid(slot, stack);
            };
        }
    };
    /**
     * Drives IS_CRAFTING in tick. After a finished craft, resetProgress sets progress to 1 when
     * another craft can start, so the property stays true between back-to-back crafts.
     */
    private boolean isCrafting() {
        return progress > 0;
    }

    /**
     * Any energy above zero counts, even less than GetEnergyUse when no crafting can happen; this
     * feeds HAS_ENERGY.
     */
    private boolean hasEnergy() {
        return ENERGY_STORAGE.getEnergyStored() > 0;
    }
    /**
     * Copies slot by slot up to the given handler's size, so that handler must have at most five
     * slots or setStackInSlot throws on the index. Each copy fires onContentsChanged.
     */
    public void setHandler(ItemStackHandler itemStackHandler) {
        for(int i = 0; i < itemStackHandler.getSlots(); i++) {
            itemHandler.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
        }
    }
    public static final int CAPACITY = 16000;
    /**
     * Every call to onEnergyChanged runs m_6596_ and sends the stored amount with the position in
     * an EnergySyncS2CPacket. Unlike the item handler, it makes no side check.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, 512, 16000) {
        @Override
        public void onEnergyChanged() {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };
    /**
     * Both stay empty until onLoad builds them, so capability queries made before that find
     * nothing.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();
    /**
     * Six entries, one per direction, each wrapping itemHandler with a slot test and a
     * slot-and-stack test. Every slot test passes slot 1, and WEST's also passes slot 0. DOWN's
     * stack test always fails, while the others reuse slot 0's isItemValid, so chips are refused.
     * Keys match absolute sides only for a SOUTH-facing block; getCapability rotates horizontal
     * requests.
     */
    private final Map<Direction, LazyOptional<WrappedHandler>> directionWrappedHandlerMap =
            Map.of(Direction.DOWN, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (i) -> i == 1, (i, s) -> false)),
                    Direction.UP, LazyOptional.of(() -> new WrappedHandler(itemHandler, (i) -> i == 1,
                            (i, s) -> itemHandler.isItemValid(0, s))),
                    Direction.NORTH, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (i) -> i == 1, (i, s) -> itemHandler.isItemValid(0, s))),
                    Direction.SOUTH, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (i) -> i == 1, (i, s) -> itemHandler.isItemValid(0, s))),
                    Direction.EAST, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (i) -> i == 1, (i, s) -> itemHandler.isItemValid(0, s))),
                    Direction.WEST, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            (i) -> i == 0 || i == 1, (i, s) -> itemHandler.isItemValid(0, s))));
    /**
     * Index 0 is progress and index 1 is maxProgress, count 2. The menu scales progress by
     * GetMaxProgress(), and tick completes a craft there, so neither reads the maxProgress field.
     */
    protected final ContainerData data;
    private int progress = 0;
    private int maxProgress = 32;

    public Crusher_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CRUSHER.get(), pos, state);
        // Indexes 0 and 1 read and write progress and maxProgress on the outer instance, so a
        // write through the menu changes this entity directly. Any other index reads 0 and writes
        // nothing.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> Crusher_Block_Entity.this.progress;
                    case 1 -> Crusher_Block_Entity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0 -> Crusher_Block_Entity.this.progress = pValue;
                    case 1 -> Crusher_Block_Entity.this.maxProgress = pValue;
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
        return Component.m_237113_("Industrial Crusher");
    }

    /**
     * Pushes the current energy to clients before building the menu, so the screen starts from the
     * stored value instead of waiting for the next onEnergyChanged. The menu shares data with this
     * entity.
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        ModMessages.sendToClients(new EnergySyncS2CPacket(this.ENERGY_STORAGE.getEnergyStored(), m_58899_()));
        return new Crusher_Menu(pContainerId, pPlayerInventory, this, this.data);
    }

    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }

    /**
     * Caps input at CAPACITY, so 20000 becomes 16000. Values at or below it, negatives included,
     * reach setEnergy unchanged.
     */
    public void setEnergyLevel(int energy) {
        if(energy > CAPACITY) {
            energy = CAPACITY;
        }
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    /**
     * Energy returns the same store for every side and for null. An item request with null gets
     * the whole five-slot handler, and a non-null side gets a map entry. Since the map holds all
     * six directions, every non-null side enters the rotation branch.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if(cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }
        if(cap == ForgeCapabilities.ITEM_HANDLER) {
            if(side == null) {
                return lazyItemHandler.cast();
            }
            if(directionWrappedHandlerMap.containsKey(side)) {
                Direction localDir = this.m_58900_().m_61143_(Crusher_Block.FACING);

                // UP and DOWN are not rotated, so top and bottom act the same for every FACING.
                if(side == Direction.UP || side == Direction.DOWN) {
                    return directionWrappedHandlerMap.get(side).cast();
                }

                // Map the requested side onto the handler relative to the block's facing
                return switch (localDir) {
                    // SOUTH uses the side as given. NORTH and any other value not listed fall to
                    // default and read the entry for side.m_122424_(), while EAST and WEST read
                    // m_122427_ and m_122428_ of the side.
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
        // invalidateCaps ends these holders, and only a later onLoad builds new ones.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
        lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazyEnergyHandler.invalidate();
        // The directional holders are invalidated along with the unsided ones, so sided users drop
        // their reference too.
        directionWrappedHandlerMap.values().forEach(LazyOptional::invalidate);
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // maxProgress is not written, since GetMaxProgress derives the target from slots 2 to 4
        // after loading.
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("crusher.progress", progress);
        nbt.m_128405_("crusher.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("crusher.progress");
        // Energy is set as stored, without the CAPACITY cap in setEnergyLevel; tick caps it on its
        // next run.
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("crusher.energy"));
    }

    /**
     * Places each of the five stacks into a SimpleContainer of the same size and hands it to
     * Containers.m_19002_ at this position. itemHandler itself is not emptied here.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for(int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        assert f_58857_ != null;
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }

    /**
     * Base use of 2 per tick is multiplied by a factor summed over slots 2 to 4. Each
     * OVERCLOCKING_CHIP adds 5 and each ADVANCED_OVERCLOCKING_CHIP adds 6, whatever the stack
     * size. No chips gives 2, one chip gives 10, a chip plus an advanced chip gives 2 × 11 = 22,
     * and three advanced chips give 36.
     */
    public int GetEnergyUse() {
        int energyUse = 2;
        int factor = 0;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor+=5;
        } else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor+=6;
        }
        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor+=5;
        } else if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor+=6;
        }
        if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor+=5;
        } else if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor+=6;
        }
        if(factor > 0) {
            energyUse *= factor;
        }
        return energyUse;
    }
    /**
     * Uses the same slot scan as GetEnergyUse, with 2 per chip and 3 per advanced chip, and
     * divides 64 by the factor in integer division. No chips gives 64, one chip 32, one advanced
     * chip 21, three chips 10, and three advanced chips 64 / 9 = 7. The local maxProgress shadows
     * the field.
     */
    public int GetMaxProgress() {
        int maxProgress = 64;
        int factor = 0;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor+=2;
        } else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor+=3;
        }
        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor+=2;
        } else if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor+=3;
        }
        if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor+=2;
        } else if(itemHandler.getStackInSlot(4).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor+=3;
        }
        if(factor > 0) {
            maxProgress /= factor;
        }
        return maxProgress;
    }
    /**
     * Maps energy onto 0 to 8 for LEVEL_ENERGY by integer division. 16000 gives 8, 8000 gives 4,
     * and 1999 gives 0, because 15992 / 16000 rounds down.
     */
    public int getScaledEnergy() {
        int energy = getEnergyStorage().getEnergyStored();
        int maxEnergy = getEnergyStorage().getMaxEnergyStored();
        if(maxEnergy == 0 || energy == 0) {
            return 0;
        } else {
            return (energy * 8) / maxEnergy;
        }
    }
    public static void tick(Level level, BlockPos pos, BlockState state, Crusher_Block_Entity pEntity) {
        if(level.m_5776_()) {
            return;
        }

        // Brings energy above CAPACITY, such as a loaded value, back to CAPACITY before any use.
        if(pEntity.ENERGY_STORAGE.getEnergyStored() > CAPACITY) {
            pEntity.ENERGY_STORAGE.setEnergy(CAPACITY);
        }

        // Stored energy must be strictly above one tick's use: with no chips, 2 stored is not
        // enough and 3 is.
        if(isRecipeItem(pEntity, level) && pEntity.ENERGY_STORAGE.getEnergyStored() > pEntity.GetEnergyUse()) {
            // A full output stack zeroes progress and returns before the block state properties
            // below are written.
            if(!pEntity.itemHandler.getStackInSlot(1).m_41619_() && pEntity.itemHandler.getStackInSlot(1).m_41613_() == pEntity.itemHandler.getStackInSlot(1).m_41741_()) {
                pEntity.progress = 0;
                return;
            }
            // Energy is drawn after progress advances, at the current chips' rate. Changing chips
            // mid-job changes both rate and target, and progress already past a smaller target
            // crafts on this tick.
            pEntity.progress++;
            m_155232_(level, pos, state);
            pEntity.ENERGY_STORAGE.extractEnergy(pEntity.GetEnergyUse(), false);
            // From progress 0, the first craft with no chips takes 64 ticks. resetProgress then
            // leaves progress at 1 while input remains, so each following craft takes 63.
            if(pEntity.progress >= pEntity.GetMaxProgress()) {
                craftItem(pEntity, level);
            }
        } else {
            // The recipe or energy test failed, and resetProgress re-runs that same test, so
            // progress becomes 0.
            pEntity.resetProgress();
            m_155232_(level, pos, state);
        }

        // HAS_ENERGY, IS_CRAFTING and LEVEL_ENERGY are written on every tick that gets past the
        // early returns, each from a fresh m_58900_ read.
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_()
                .m_61124_(ModBlockStateProperties.HAS_ENERGY, pEntity.hasEnergy()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_()
                .m_61124_(ModBlockStateProperties.IS_CRAFTING, pEntity.isCrafting()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_()
                .m_61124_(ModBlockStateProperties.LEVEL_ENERGY, pEntity.getScaledEnergy()), 3);
    }

    /**
     * Setting 1 rather than 0 when another craft can start counts this tick toward the next job,
     * which is why follow-up crafts take one tick fewer.
     */
    private void resetProgress() {
        if(isRecipeItem(this, f_58857_) && ENERGY_STORAGE.getEnergyStored() > this.GetEnergyUse()) {
            progress = 1;
        } else {
            progress = 0;
        }
    }

    /**
     * Scans the recipes, ingredients and ingredient options, comparing by item only, until one
     * crafts. It takes the option's count from slot 0 and adds the result to slot 1 only if the
     * whole result fits. With a chance, the input is consumed whether or not the roll succeeds.
     */
    private static void craftItem(Crusher_Block_Entity pEntity, Level level) {
        // Empty input ends the job without reading the recipe list.
        if(pEntity.itemHandler.getStackInSlot(0).m_41619_()) {
            pEntity.resetProgress();
            return;
        }
        RecipeManager recipeManager = level.m_7465_();
        List<Crusher_Recipe> recipes = recipeManager.m_44013_(Crusher_Recipe.Type.INSTANCE);
        if (!recipes.isEmpty()) {
            for (Crusher_Recipe recipe : recipes) {
                for (int ingredientIndex = 0; ingredientIndex < recipe.m_7527_().size(); ingredientIndex++) {
                    ItemStack[] ingredientStacks = recipe.m_7527_().get(ingredientIndex).m_43908_();
                    List<ItemStack> ingredientList = Arrays.stream(ingredientStacks).toList();
                    for (ItemStack itemStack :
                            ingredientList) {
                        // Compares only the item of the ingredient option and needs at least the
                        // option's count in slot 0. An option with count 3 against 2 in slot 0
                        // does not match.
                        if (itemStack.m_41720_() == pEntity.itemHandler.getStackInSlot(0).m_41720_()
                                && pEntity.itemHandler.getStackInSlot(0).m_41613_() >= itemStack.m_41613_()) {
                            {
                                // The output must be empty or hold the result item, and must be
                                // below the result's max stack size.
                                if ((recipe.m_8043_().m_41720_().equals(pEntity.itemHandler.getStackInSlot(1).m_41720_())
                                        || pEntity.itemHandler.getStackInSlot(1).m_41619_())
                                        && pEntity.itemHandler.getStackInSlot(1).m_41613_() < recipe.m_8043_().m_41741_()) {
                                    // The whole result must fit. 60 in slot 1 plus a result of 2
                                    // gives 62, which fits a max of 64. 63 plus 2 gives 65, so the
                                    // scan moves on to later options and recipes.
                                    if (pEntity.itemHandler.getStackInSlot(1).m_41613_() + recipe.m_8043_().m_41613_()
                                            <= recipe.m_8043_().m_41741_()) {
                                        // Input is taken before the roll, so a failed roll still
                                        // uses it.
                                        pEntity.itemHandler.extractItem(0, itemStack.m_41613_(), false);
                                        if(recipe.hasChance()) {
                                            final Random rand = new Random();
                                            // The roll runs from 1 to 100 and succeeds when it is
                                            // at most getChance(). A chance of 25 succeeds on 25
                                            // of the 100 values, 100 always succeeds, and 0 never
                                            // does.
                                            int roll = rand.nextInt(100) + 1;
                                            if(roll <= recipe.getChance()) {
                                                // Builds a new stack of the result item with the
                                                // summed count rather than growing slot 1's stack;
                                                // setStackInSlot fires onContentsChanged.
                                                pEntity.itemHandler.setStackInSlot(1, new ItemStack(
                                                        recipe.m_8043_().m_41720_(), pEntity.
                                                        itemHandler.getStackInSlot(1).m_41613_() + recipe.m_8043_().m_41613_()));
                                            }
                                        } else {
                                            pEntity.itemHandler.setStackInSlot(1, new ItemStack(
                                                    recipe.m_8043_().m_41720_(), pEntity.
                                                    itemHandler.getStackInSlot(1).m_41613_() + recipe.m_8043_().m_41613_()));
                                        }
                                        pEntity.resetProgress();
                                        // One craft a tick, whatever other recipes match.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // No option crafted, so the input stays and progress is reset.
        pEntity.resetProgress();
    }

    /**
     * Runs the same scan as craftItem and returns true at the first option whose item and count
     * match slot 0 and whose whole result fits slot 1. Empty input or no Crusher_Recipe gives
     * false. tick and resetProgress both call it, so the recipe list is scanned at least once each
     * server tick.
     */
    private static boolean isRecipeItem(Crusher_Block_Entity entity, Level level) {
        if(entity.itemHandler.getStackInSlot(0).m_41619_()) {
            return false;
        }
        RecipeManager recipeManager = level.m_7465_();
        List<Crusher_Recipe> recipes = recipeManager.m_44013_(Crusher_Recipe.Type.INSTANCE);
        if (!recipes.isEmpty()) {
            for (Crusher_Recipe recipe : recipes) {
                for (int ingredientIndex = 0; ingredientIndex < recipe.m_7527_().size(); ingredientIndex++) {
                    ItemStack[] ingredientStacks = recipe.m_7527_().get(ingredientIndex).m_43908_();
                    List<ItemStack> ingredientList = Arrays.stream(ingredientStacks).toList();
                    for (ItemStack itemStack :
                            ingredientList) {
                        if (itemStack.m_41720_() == entity.itemHandler.getStackInSlot(0).m_41720_()
                                && entity.itemHandler.getStackInSlot(0).m_41613_() >= itemStack.m_41613_()) {
                            if ((recipe.m_8043_().m_41720_().equals(entity.itemHandler.getStackInSlot(1).m_41720_()) || entity.itemHandler.getStackInSlot(1).m_41619_())
                                    && entity.itemHandler.getStackInSlot(1).m_41613_() + recipe.m_8043_().m_41613_() <= recipe.m_8043_().m_41741_()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
