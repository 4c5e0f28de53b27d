/*
 * Runs a generator that turns fluid into energy. On each server tick it advances progress while
 * slot 0 holds a container with an accepted fluid, or, when slot 0 is empty, while the internal
 * tank holds at least 1000 mB. Each finished cycle drains 1000 mB and adds 2048 energy.
 * GetMaxProgress sets the cycle length from the chip in slot 1. Item, tank and energy changes mark
 * the entity and send sync packets, and the menu reads progress through data. Each tick also
 * offers energy to non-cable neighbours and updates three block state properties.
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
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.zalvilio.industrial_lite.block.custom.ModBlockStateProperties;
import net.zalvilio.industrial_lite.block.custom.machines.Fluid_Generator_Block;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.WrappedHandler;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableBlockEntity;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.FluidSyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;
import net.zalvilio.industrial_lite.screen.Fluid_Generator_Menu;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Fluid_Generator_Block_Entity extends BlockEntity implements MenuProvider {
    /**
     * Two slots: slot 0 holds the fluid container that tick drains, and slot 1 holds the optional
     * chip read by GetMaxProgress. The sync packet goes out only when f_58857_.m_5776_() is false,
     * which is the same check that makes tick return early.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            assert f_58857_ != null;
            if(!f_58857_.m_5776_()) {
                ModMessages.sendToClients(new ItemStackSyncS2CPacket(this, f_58858_));
            }
        }

        // These rules limit only insertion through the handler. setStackInSlot, which setHandler
        // and GenerateItem use, does not consult them.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return switch (slot) {
                // Any item that offers a fluid handler is accepted. Whether it actually holds lava
                // or water is checked only in tick.
                case 0 -> {
                    LazyOptional<IFluidHandlerItem> handler =  stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
                    yield handler.isPresent();
                }

                // Slot 1 takes exactly the two chips that GetMaxProgress recognises.
                case 1 -> stack.m_41720_().equals(ModItems.OVERCLOCKING_CHIP.get()) || stack.m_41720_().equals(ModItems.ADVANCED_OVERCLOCKING_CHIP.get());

                default -> super.isItemValid(slot, stack);
            };
        }
    };
    /**
     * Unlike the item and tank callbacks, this one sends its packet without checking m_5776_().
     */
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, 128000, 128000) {
        @Override
        public void onEnergyChanged() {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(energy, m_58899_()));
        }
    };

    /**
     * Because this constant is static, it is set before any instance field, so ENERGY_STORAGE
     * above can use it. At 2048 per cycle, a full store is 62.5 cycles.
     */
    public static final int CAPACITY = 128000;
    /**
     * 30000 mB is 30 tank-fed cycles of 1000 mB, worth 61440 energy at 2048 each.
     */
    public static final int FLUID_CAPACITY = 30000;
    /**
     * This is the per-neighbour, per-tick cap on the energy push in tick.
     */
    private static final int ENERGY_TRANSFER_RATE = 1024;
    /**
     * Fills only accept fluids that pass isFluidValid. The sync follows the same m_5776_() rule as
     * the item handler.
     */
    private final FluidTank FLUID_TANK = new FluidTank(FLUID_CAPACITY) {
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
            // These are the same fluids the tick requires from an item in slot 0.
            return stack.getFluid() == Fluids.f_76195_ || stack.getFluid() == Fluids.f_76193_;
        }
    };

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * All six entries are built from identical predicates, so every side behaves alike. The second
     * predicate ignores its index and tests each stack as if it were for slot 0.
     */
    private final Map<Direction, LazyOptional<WrappedHandler>> directionWrappedHandlerMap =
            Map.of(Direction.UP, LazyOptional.of(() -> new WrappedHandler(itemHandler, (index) -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.DOWN, LazyOptional.of(() -> new WrappedHandler(itemHandler, (index) -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.EAST, LazyOptional.of(() -> new WrappedHandler(itemHandler, (index) -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.WEST, LazyOptional.of(() -> new WrappedHandler(itemHandler, (index) -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.NORTH, LazyOptional.of(() -> new WrappedHandler(itemHandler, (index) -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.SOUTH, LazyOptional.of(() -> new WrappedHandler(itemHandler, (index) -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))));

    /**
     * Both stay empty until onLoad, so capability queries made before then get an empty optional.
     */
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();
    private LazyOptional<IFluidHandler> lazyFluidHandler = LazyOptional.empty();
    /**
     * Built in the constructor and passed to the menu.
     */
    protected final ContainerData data;
    /**
     * Counts the ticks spent on the current cycle. It resets to 0 when a cycle completes or when
     * no fuel source qualifies.
     */
    private int progress = 0;
    /**
     * Not saved or loaded; only data reads and writes it.
     */
    private int maxProgress = 32;

    private static boolean hasCrafted = false;


    /**
     * True from the first progressing tick until the cycle resets; tick writes it into
     * IS_CRAFTING.
     */
    private boolean isCrafting(){
        return progress > 0;
    }

    /**
     * Drives HAS_ENERGY in tick.
     */
    private boolean hasEnergy(){
        return ENERGY_STORAGE.getEnergyStored() > 0;
    }

    /**
     * Replaces the tank contents outright, without going through isFluidValid.
     */
    public void setFluid(FluidStack stack) {
        this.FLUID_TANK.setFluid(stack);
    }

    public FluidStack getFluidStack() {
        return this.FLUID_TANK.getFluid();
    }

    /**
     * Copies slot by slot from index 0, so the source must have at most two slots, because
     * setStackInSlot here rejects indices out of range. Each copied slot triggers
     * onContentsChanged and so sends its own sync packet.
     */
    public void setHandler(ItemStackHandler itemStackHandler) {
        for (int i = 0; i < itemStackHandler.getSlots(); i++) {
            itemHandler.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
        }
    }

    public Fluid_Generator_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FLUID_GENERATOR.get(), pos, state);
        // Index 0 maps to progress and index 1 to maxProgress. Any other index reads 0 and its
        // writes are ignored.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> Fluid_Generator_Block_Entity.this.progress;
                    // The stored field; the menu and tick both use GetMaxProgress().
                    case 1 -> Fluid_Generator_Block_Entity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> Fluid_Generator_Block_Entity.this.progress = value;
                    case 1 -> Fluid_Generator_Block_Entity.this.maxProgress = value;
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
        return Component.m_237113_("Lava Generator");
    }

    /**
     * Pushes the current energy and tank contents to clients before building the menu, so the
     * screen does not wait for the next change.
     */
    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        ModMessages.sendToClients(new EnergySyncS2CPacket(this.ENERGY_STORAGE.getEnergyStored(), this.m_58899_()));
        ModMessages.sendToClients(new FluidSyncS2CPacket(this.getFluidStack(), f_58858_));

        return new Fluid_Generator_Menu(id, inventory, this, this.data);
    }

    public IEnergyStorage getEnergyStorage() {
        return this.ENERGY_STORAGE;
    }

    public void setEnergyLevel(int energy) {
        this.ENERGY_STORAGE.setEnergy(energy);
    }

    /**
     * Energy and fluid ignore the side. A null side gets the full item handler, while a real side
     * gets a wrapper from the map: UP and DOWN directly, horizontal sides remapped by FACING
     * first. Since every wrapper behaves alike, the remap does not change what a side allows.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyHandler.cast();
        }

        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side == null) {
                return lazyItemHandler.cast();
            }

            // The map holds all six directions, so this is true for every non-null side.
            if (directionWrappedHandlerMap.containsKey(side)) {
                Direction localDir = this.m_58900_().m_61143_(Fluid_Generator_Block.FACING);

                if (side == Direction.UP || side == Direction.DOWN) {
                    return directionWrappedHandlerMap.get(side).cast();
                }

                // Map the requested side relative to the block's facing
                return switch (localDir) {
                    // default covers every FACING value not listed, NORTH included.
                    default -> directionWrappedHandlerMap.get(side.m_122424_()).cast();
                    case EAST -> directionWrappedHandlerMap.get(side.m_122427_()).cast();
                    case SOUTH -> directionWrappedHandlerMap.get(side).cast();
                    case WEST -> directionWrappedHandlerMap.get(side.m_122428_()).cast();
                };
            }
        }

        if (cap == ForgeCapabilities.FLUID_HANDLER) {
            return lazyFluidHandler.cast();
        }

        return super.getCapability(cap, side);
    }


    @Override
    public void onLoad() {
        super.onLoad();
        // The optionals are created here, not at construction; getCapability hands out these
        // fields.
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
        directionWrappedHandlerMap.values().forEach(LazyOptional::invalidate);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("lava_generator.progress", this.progress);
        nbt.m_128405_("lava_generator.energy", ENERGY_STORAGE.getEnergyStored());

        nbt = FLUID_TANK.writeToNBT(nbt);
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("lava_generator.progress");
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("lava_generator.energy"));

        FLUID_TANK.readFromNBT(nbt);
    }

    public void drops() {
        // Copies both slots into a temporary container and hands it to Containers.m_19002_ at this
        // position. The handler's own slots are not cleared here.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < this.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, this.itemHandler.getStackInSlot(i));
        }

        assert f_58857_ != null;
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }
    // Every cable variant's block entity extends its metal's plain cable block entity.
    private static boolean isCable(BlockEntity pBlockEntity) {
        // True for a block entity of any of the four cable types; tick skips such neighbours when
        // pushing energy.
        boolean CanExtract = false;
        if (pBlockEntity instanceof Tin_CableBlockEntity) {
            CanExtract = true;
        } else if (pBlockEntity instanceof Copper_CableBlockEntity) {
            CanExtract = true;
        } else if (pBlockEntity instanceof Gold_CableBlockEntity) {
            CanExtract = true;
        } else if (pBlockEntity instanceof Echo_CableBlockEntity) {
            CanExtract = true;
        }
        return CanExtract;
    }

    /**
     * Gives the cycle length in ticks: 56 by default, halved to 28 by the plain chip, or divided
     * by 3 for the advanced chip, which gives 18 with integer division. Because tick compares with
     * >=, fitting a chip mid-cycle can finish it at once. For example, progress 30 with a newly
     * fitted plain chip becomes 31 on the next tick, which meets 28.
     */
    public int GetMaxProgress() {
        int maxProgress = 56;

        int factor = 0;

        if (this.itemHandler.getStackInSlot(1).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) {
            factor += 2;
        } else if (this.itemHandler.getStackInSlot(1).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) {
            factor += 3;
        }

        if (factor > 0) {
            maxProgress /= factor;
        }

        return maxProgress;
    }

    /**
     * Scales stored energy to 0 through 8 for LEVEL_ENERGY, rounding down. For example, 64000 of
     * 128000 gives 4, and only a full store gives 8. A zero capacity returns 0 instead of dividing
     * by it.
     */
    public int getScaledEnergy() {
        int Energy = getEnergyStorage().getEnergyStored();
        int MaxEnergy = getEnergyStorage().getMaxEnergyStored();

        return (MaxEnergy != 0 && Energy != 0) ? Energy * 8 / MaxEnergy : 0;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, Fluid_Generator_Block_Entity pEntity) {
        if (level.m_5776_()) {
            return;
        }

        // Keeps the store within CAPACITY before this tick generates or pushes.
        if (pEntity.ENERGY_STORAGE.getEnergyStored() > CAPACITY) {
            pEntity.ENERGY_STORAGE.setEnergy(CAPACITY);
        }

        // A non-empty slot 0 takes precedence over the internal tank, even when the item holds no
        // lava or water. In that case progress neither advances nor resets.
        if (!pEntity.itemHandler.getStackInSlot(0).m_41619_()) {
            pEntity.itemHandler.getStackInSlot(0).getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).ifPresent(handler -> {
                // Only the first tank of the item's handler is checked. It must be non-empty and
                // hold one of the two fluids that isFluidValid also lists.
                if (!handler.getFluidInTank(0).isEmpty() && (handler.getFluidInTank(0).getFluid().m_6212_(Fluids.f_76195_) || handler.getFluidInTank(0).getFluid().m_6212_(Fluids.f_76193_)))
                {
                    pEntity.progress++;
                    m_155232_(level, pos, state);

                    if (pEntity.progress >= pEntity.GetMaxProgress()) {
                        GenerateItem(pEntity);
                    }
                }
            });
        } else if (pEntity.itemHandler.getStackInSlot(0).m_41619_() && pEntity.FLUID_TANK.getFluidAmount() >= 1000) {

            pEntity.progress++;
            m_155232_(level, pos, state);

            if (pEntity.progress >= pEntity.GetMaxProgress()) {
                GenerateLava(pEntity);
            }
        } else {
            // No fuel source is available, so any partial cycle is lost.
            pEntity.progress = 0;
            m_155232_(level, pos, state);
        }

        // Push energy into neighbouring receivers, skipping cables
        for (Direction dir : Direction.values()) {
            // The neighbour sits at this position offset by the direction's normal. Its capability
            // is requested with dir.m_122424_() as the side.
            BlockEntity tile = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));

            if (tile != null) {
                tile.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(h -> {
                    if (h.canReceive() && !isCable(tile) && h.getEnergyStored() < h.getMaxEnergyStored()) {
                        int space = h.getMaxEnergyStored() - h.getEnergyStored();
                        // Pushing only starts once the store holds more than ENERGY_TRANSFER_RATE.
                        // Each receiver is offered at most 1024 per tick, or only the room it has
                        // left if that is less; only what it accepts leaves this store.
                        if (pEntity.ENERGY_STORAGE.getEnergyStored() > ENERGY_TRANSFER_RATE) {

                            // For example, with 5000 stored, a receiver with 300 room is offered
                            // 300, and one with 10000 room is offered 1024.
                            if (space > ENERGY_TRANSFER_RATE) {
                                pEntity.ENERGY_STORAGE.extractEnergy(h.receiveEnergy(ENERGY_TRANSFER_RATE, false), false);
                            }
                            else {
                                pEntity.ENERGY_STORAGE.extractEnergy(h.receiveEnergy(space, false), false);
                            }
                        }
                    }
                });
            }
        }

        // Writes three properties every tick, each built from the current m_58900_(). LEVEL_ENERGY
        // takes getScaledEnergy's value from 0 to 8.
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.IS_CRAFTING, pEntity.isCrafting()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.HAS_ENERGY, pEntity.hasEnergy()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, pEntity.getScaledEnergy()), 3);
    }

    /**
     * tick calls this only after confirming that the item's first tank holds an accepted fluid.
     */
    private static void GenerateItem(Fluid_Generator_Block_Entity pEntity) {
        pEntity.itemHandler.getStackInSlot(0).getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).ifPresent(handler -> {
            // Each cycle takes 1000 mB from the item in slot 0 and adds 2048 energy. The drained
            // container (an empty bucket for a lava or water bucket) goes back into slot 0.
            handler.drain(1000, IFluidHandler.FluidAction.EXECUTE);
            pEntity.itemHandler.setStackInSlot(0, handler.getContainer());

        });
        pEntity.ENERGY_STORAGE.receiveEnergy(2048, false);
        pEntity.progress = 0;
    }

    private static void GenerateLava(Fluid_Generator_Block_Entity pEntity) {
        // tick calls this only after seeing at least 1000 mB, so a full 1000 comes out of
        // whichever accepted fluid the tank holds. The yield and reset are the same as in
        // GenerateItem.
        pEntity.FLUID_TANK.drain(1000, IFluidHandler.FluidAction.EXECUTE);
        pEntity.ENERGY_STORAGE.receiveEnergy(2048, false);
        pEntity.progress = 0;
    }

    public int GetFluidTankCapacity() {
        // FluidTank is a single tank, so getTanks() is 1 and the capacity returned is
        // FLUID_CAPACITY, 30000.
        return this.FLUID_TANK.getTankCapacity(this.FLUID_TANK.getTanks());
    }
}
