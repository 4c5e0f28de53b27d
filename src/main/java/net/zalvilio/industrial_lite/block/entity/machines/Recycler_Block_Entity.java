/*
 * Runs a recycler machine. Slot 0 holds the input, slot 1 the output and slots 2 to 4 hold
 * overclocking chips. While tick finds an input, room in the output and enough energy, it spends
 * energy each tick and advances progress. When progress reaches a cycle length set by the chips,
 * craftItem removes one input and may add one scrap. The chips both raise energy use per tick and
 * shorten the cycle. Slot and energy changes are broadcast through ModMessages, and getCapability
 * exposes energy plus per-side item views turned to match the block's facing.
 */
package net.zalvilio.industrial_lite.block.entity.machines;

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
import net.zalvilio.industrial_lite.block.custom.machines.Recycler_Block;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.WrappedHandler;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;
import net.zalvilio.industrial_lite.screen.Recycler_Menu;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Recycles any item: each finished cycle takes one item from the input and, with a
 * SCRAP_CHANCE % roll, adds one scrap to the output.
 */
public class Recycler_Block_Entity extends BlockEntity implements MenuProvider {
    /**
     * craftItem compares this with a roll from 1 to 100, so 5 of the 100 possible rolls give
     * scrap.
     */
    private static final int SCRAP_CHANCE = 5;

    /**
     * Slot layout: 0 is the input, 1 the output, and 2 to 4 hold overclocking chips. The rules
     * below keep chips out of the input and keep everything out of the output.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(5) {
        // Runs after any slot change, including the setStackInSlot calls made by craftItem and
        // setHandler. It calls m_6596_ and, only when the level's m_5776_ returns false, sends
        // every slot with this position to all clients.
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            assert f_58857_ != null;
            if(!f_58857_.m_5776_()) {
                ModMessages.sendToClients(new ItemStackSyncS2CPacket(this, f_58858_));
            }
        }

        // Checked by insertItem, so it filters anything inserting through the handler.
        // setStackInSlot skips this check, which is how craftItem can put scrap into slot 1 even
        // though slot 1 refuses everything. Example: a chip offered to slot 0 is refused but is
        // accepted in slot 3, while a plain item is accepted only in slot 0.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return switch (slot) {
                case 0 -> stack.m_41720_() != ModItems.OVERCLOCKING_CHIP.get()
                        && stack.m_41720_() != ModItems.ADVANCED_OVERCLOCKING_CHIP.get();
                case 1 -> false;
                case 2, 3, 4 -> stack.m_41720_().equals(ModItems.OVERCLOCKING_CHIP.get())
                        || stack.m_41720_().equals(ModItems.ADVANCED_OVERCLOCKING_CHIP.get());
                default -> super.isItemValid(slot, stack);
            };
        }
    };

    /**
     * Copies slot by slot from the given handler, which must not have more than 5 slots.
     */
    public void setHandler(ItemStackHandler itemStackHandler) {
        // The loop runs to the source's slot count, so a handler with fewer slots leaves the
        // higher slots unchanged. Each copied slot fires onContentsChanged.
        for (int i = 0; i < itemStackHandler.getSlots(); i++) {
            itemHandler.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
        }
    }

    /**
     * Stays empty until onLoad, so until then getCapability hands out an empty optional for a null
     * side.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Wrapped handlers per side, read as if the block faces SOUTH: every side gives up the
     * output, West also the input; Below takes nothing in, the others what slot 0 accepts.
     */
    private final Map<Direction, LazyOptional<WrappedHandler>> directionWrappedHandlerMap =
            Map.of(Direction.DOWN, LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1, (i, s) -> false)),
                    Direction.UP, LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1, (i, s) -> itemHandler.isItemValid(0, s))),
                    Direction.NORTH, LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1, (i, s) -> itemHandler.isItemValid(0, s))),
                    Direction.SOUTH, LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1, (i, s) -> itemHandler.isItemValid(0, s))),
                    Direction.EAST, LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1, (i, s) -> itemHandler.isItemValid(0, s))),
                    Direction.WEST, LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 0 || i == 1, (i, s) -> itemHandler.isItemValid(0, s))));
    /**
     * Also empty until onLoad, so energy is not exposed before the block entity has loaded.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();
    /**
     * Index 0 is progress and index 1 the length of a cycle, count 2.
     */
    protected final ContainerData data;
    /**
     * Counts ticks in the current cycle. It returns to 0 after a craft or whenever tick's
     * conditions fail, and it is saved under "recycler.progress".
     */
    private int progress = 0;
    /**
     * Only data index 1 reports this field; tick compares progress with GetMaxProgress() instead.
     */
    private int maxProgress = 64;

    /**
     * tick clamps stored energy to this value, and getScaledEnergy divides by the storage's own
     * maximum.
     */
    public static final int CAPACITY = 16000;
    /**
     * Every energy change calls m_6596_ and sends the stored amount with this block's position to
     * all clients.
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, 512, CAPACITY) {
        @Override
        public void onEnergyChanged() {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };

    public Recycler_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RECYCLER.get(), pos, state);
        // Reads and writes the two fields directly rather than copies of them, so the menu always
        // sees the current progress.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> Recycler_Block_Entity.this.progress;
                    case 1 -> Recycler_Block_Entity.this.maxProgress;
                    // Any index other than 0 or 1 reads as 0.
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                // A write to any index other than 0 or 1 is ignored.
                switch (index) {
                    case 0 -> Recycler_Block_Entity.this.progress = value;
                    case 1 -> Recycler_Block_Entity.this.maxProgress = value;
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
        return Component.m_237113_("Industrial Recycler");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        // Energy is sent before the menu is built, so the screen opens with the current value.
        ModMessages.sendToClients(new EnergySyncS2CPacket(ENERGY_STORAGE.getEnergyStored(), m_58899_()));
        // The menu receives this.data, which is how it reaches the progress count.
        return new Recycler_Menu(id, inventory, this, this.data);
    }

    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy) {
        ENERGY_STORAGE.setEnergy(energy);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Energy is returned the same way for every side, a null side included.
        if (cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // A null side gets the full handler, without the per-side limits.
            if (side == null) {
                return lazyItemHandler.cast();
            }
            // The map holds all six directions, so this test passes for every non-null side.
            if (directionWrappedHandlerMap.containsKey(side)) {
                // The map's sides are laid out for a block facing SOUTH; the facing read here
                // decides how a horizontal side is translated before the lookup.
                Direction localDir = this.m_58900_().m_61143_(Recycler_Block.FACING);
                // Top and bottom do not depend on facing.
                if (side == Direction.UP || side == Direction.DOWN) {
                    return directionWrappedHandlerMap.get(side).cast();
                }
                // Horizontal sides are mapped relative to the block's facing
                return switch (localDir) {
                    // The default branch covers NORTH and looks up the side's m_122424_. SOUTH
                    // uses the side unchanged, while EAST and WEST turn the side with m_122427_
                    // and m_122428_. Example: on a SOUTH-facing block, a pipe on the WEST side
                    // gets the view that can also pull items out of the input.
                    default -> directionWrappedHandlerMap.get(side.m_122424_()).cast();
                    case EAST -> directionWrappedHandlerMap.get(side.m_122427_()).cast();
                    case SOUTH -> directionWrappedHandlerMap.get(side).cast();
                    case WEST -> directionWrappedHandlerMap.get(side.m_122428_()).cast();
                };
            }
        }
        // Reached for any other capability type, and for item requests only if the side were
        // missing from the map.
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Both full handlers are wrapped only here. That is why getCapability returns empty
        // optionals for energy and for the unsided item handler until this runs.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
        lazyEnergyHandler = LazyOptional.of(() -> ENERGY_STORAGE);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Every optional handed out is invalidated so that holders drop their reference. The
        // directional optionals are built once with the object and are not rebuilt by onLoad.
        lazyItemHandler.invalidate();
        lazyEnergyHandler.invalidate();
        directionWrappedHandlerMap.values().forEach(LazyOptional::invalidate);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        // These keys must match the ones read back in m_142466_. maxProgress is not stored, since
        // the cycle length comes from the chips in the saved inventory.
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("recycler.progress", progress);
        nbt.m_128405_("recycler.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("recycler.progress");
        // Not clamped here; tick clamps it to CAPACITY on its next run.
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("recycler.energy"));
    }

    public void drops() {
        // All five slots are copied into the container, chips and output included, before it is
        // passed to Containers.m_19002_ at this block's position.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        assert f_58857_ != null;
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }

    /**
     * The base use is 2 per tick, multiplied by the chip sum of slots 2 to 4: chip 5, advanced
     * chip 6.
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
        // With no chips the factor stays 0 and use stays 2 per tick. One chip gives 2*5 = 10, and
        // three advanced chips give 2*18 = 36.
        if(factor > 0)
            EnergyUse *= factor;
        return EnergyUse;
    }

    /**
     * The base is 64 ticks, divided by the chip sum of slots 2 to 4: chip 2, advanced chip 3.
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
        // No chips keeps 64. One chip gives 64/2 = 32 and three advanced chips give 64/9 = 7 by
        // integer division. So one chip makes an item cost 32 ticks at 10 energy each, 320 in all,
        // against 64 at 2, 128 in all, with no chips.
        if(factor > 0)
            MaxProgress /= factor;
        return MaxProgress;
    }

    /**
     * Scales to 0..8 for LEVEL_ENERGY.
     */
    public int getScaledEnergy()
    {
        int Energy = this.getEnergyStorage().getEnergyStored();
        int MaxEnergy = this.getEnergyStorage().getMaxEnergyStored();
        // Integer division rounds down. For example, 1999 of 16000 gives 15992/16000 = 0, 2000
        // gives 1, and a full store gives 8.
        return MaxEnergy != 0 && Energy != 0 ? Energy * 8 / MaxEnergy : 0;
    }

    private boolean isCrafting() {
        // tick resets progress inside craftItem before updating the block state, so IS_CRAFTING
        // reads false on the tick that completes an item.
        return progress > 0;
    }

    private boolean hasEnergy() {
        return ENERGY_STORAGE.getEnergyStored() > 0;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, Recycler_Block_Entity pEntity) {
        // When m_5776_ is true nothing below runs, so energy, progress and the three block state
        // properties change only when it is false.
        if (level.m_5776_()) {
            return;
        }
        // Brings back within bounds any amount loaded from NBT or set through setEnergyLevel that
        // exceeds CAPACITY.
        if (pEntity.ENERGY_STORAGE.getEnergyStored() > CAPACITY) {
            pEntity.ENERGY_STORAGE.setEnergy(CAPACITY);
        }

        // Works while there is an input, room for one more scrap and strictly more energy than one
        // tick's use; otherwise the cycle starts over.
        ItemStack output = pEntity.itemHandler.getStackInSlot(1);
        if (!pEntity.itemHandler.getStackInSlot(0).m_41619_()
                && (output.m_41619_() || output.m_41613_() < output.m_41741_())
                && pEntity.ENERGY_STORAGE.getEnergyStored() > pEntity.GetEnergyUse()) {
            // This tick counts toward the cycle before the energy is taken. Both GetEnergyUse
            // calls read the same chips, so the amount checked is the amount extracted.
            pEntity.progress++;
            m_155232_(level, pos, state);
            pEntity.ENERGY_STORAGE.extractEnergy(pEntity.GetEnergyUse(), false);
            // >= because adding chips mid-cycle can drop the maximum below the current progress.
            if (pEntity.progress >= pEntity.GetMaxProgress()) {
                // craftItem runs in the same tick that progress reaches the cycle length.
                craftItem(pEntity);
            }
        } else {
            // Any interruption discards the cycle. Removing the input, a full output, or energy
            // falling to one tick's use all restart progress from 0.
            pEntity.resetProgress();
        }

        // HAS_ENERGY, IS_CRAFTING and LEVEL_ENERGY are written on every tick after the work step,
        // so they reflect this tick's energy use and any reset.
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.HAS_ENERGY, pEntity.hasEnergy()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.IS_CRAFTING, pEntity.isCrafting()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, pEntity.getScaledEnergy()), 3);
    }

    private static void craftItem(Recycler_Block_Entity pEntity) {
        // Takes exactly one item from the input, and does so whether or not scrap is produced.
        pEntity.itemHandler.extractItem(0, 1, false);
        final Random rand = new Random();
        // nextInt(100) gives 0 to 99, so the roll is 1 to 100. For example, a roll of 5 gives
        // scrap and a roll of 6 does not.
        int roll = rand.nextInt(100) + 1;
        if(roll <= SCRAP_CHANCE) {
            // The count is the current output count plus one, so an empty output becomes one
            // scrap. tick only reaches this while the output is below m_41741_.
            pEntity.itemHandler.setStackInSlot(1, new ItemStack(ModItems.SCRAP.get(),
                    pEntity.itemHandler.getStackInSlot(1).m_41613_() + 1));
        }
        pEntity.resetProgress();
    }

    private void resetProgress() {
        this.progress = 0;
    }
}
