package net.zalvilio.industrial_lite.block.entity.machines;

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
import net.zalvilio.industrial_lite.block.entity.EnergyHelper;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.WrappedHandler;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;
import net.zalvilio.industrial_lite.recipe.GeneratorRecipe_Helper;
import net.zalvilio.industrial_lite.screen.Generator_Menu;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Burns one fuel item at a time (GeneratorRecipe_Helper.isFuel) and adds its
 * GeneratorRecipe_Helper.GetBurnValue in energy every tick of the burn, then pushes energy into
 * its neighbours. Overclocking chips shorten the burn and raise the energy per tick by the same
 * factor, so an item still gives about the same total.
 */
public class Generator_Block_Entity extends BlockEntity implements MenuProvider {
    /**
     * Slot layout: 0 is the fuel, 1 to 3 hold overclocking chips.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            assert f_58857_ != null;
            if(!f_58857_.m_5776_()) {
                ModMessages.sendToClients(new ItemStackSyncS2CPacket(this, f_58858_));
            }
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return switch (slot) {
                case 0 -> GeneratorRecipe_Helper.isFuel(stack);
                case 1, 2, 3 -> stack.m_41720_().equals(ModItems.OVERCLOCKING_CHIP.get()) || stack.m_41720_().equals(ModItems.ADVANCED_OVERCLOCKING_CHIP.get());
                default -> super.isItemValid(slot, stack);
            };
        }
    };

    public static final int CAPACITY = 16000;
    private static final int ENERGY_TRANSFER_RATE = 128;
    private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, CAPACITY, CAPACITY) {
        @Override
        public void onEnergyChanged() {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Every side may insert fuel and nothing may be taken out, so the sides need no mapping by
     * facing.
     */
    private final LazyOptional<WrappedHandler> lazyWrappedHandler = LazyOptional.of(() ->
            new WrappedHandler(itemHandler, i -> false, (i, s) -> itemHandler.isItemValid(0, s)));
    private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();
    /**
     * Index 0 is progress and index 1 the length of the current burn, count 2.
     */
    protected final ContainerData data;
    private int progress = 0;
    private int maxProgress = 64;
    /**
     * The burn value of the item being burnt; 0 when nothing burns.
     */
    private int burnValue = 0;

    public Generator_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GENERATOR.get(), pos, state);
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> Generator_Block_Entity.this.progress;
                    case 1 -> Generator_Block_Entity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> Generator_Block_Entity.this.progress = value;
                    case 1 -> Generator_Block_Entity.this.maxProgress = value;
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    /**
     * Copies by index. The source must not have more than 4 slots.
     */
    public void setHandler(ItemStackHandler itemStackHandler) {
        for (int i = 0; i < itemStackHandler.getSlots(); i++) {
            itemHandler.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
        }
    }

    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237113_("Industrial Generator");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        // Energy is sent before the menu is built, so the screen opens with the current value.
        ModMessages.sendToClients(new EnergySyncS2CPacket(this.ENERGY_STORAGE.getEnergyStored(), m_58899_()));
        return new Generator_Menu(id, inventory, this, this.data);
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
            // A null side is internal access, such as the menu, and gets the unrestricted handler.
            return side == null ? lazyItemHandler.cast() : lazyWrappedHandler.cast();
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
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazyEnergyHandler.invalidate();
        lazyWrappedHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("generator.progress", progress);
        nbt.m_128405_("generator.burn", burnValue);
        nbt.m_128405_("generator.energy", ENERGY_STORAGE.getEnergyStored());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        progress = nbt.m_128451_("generator.progress");
        burnValue = nbt.m_128451_("generator.burn");
        // Not clamped here; tick clamps it to CAPACITY on its next run.
        ENERGY_STORAGE.setEnergy(nbt.m_128451_("generator.energy"));
    }

    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        assert f_58857_ != null;
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }

    /**
     * The summed chip factor of slots 1 to 3: 2 per chip, 3 per advanced chip, 1 with no chips.
     */
    private int GetSpeedFactor()
    {
        int factor = 0;
        if(itemHandler.getStackInSlot(1).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 2;
        else if(itemHandler.getStackInSlot(1).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor += 3;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 2;
        else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor += 3;
        if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.OVERCLOCKING_CHIP.get())
            factor += 2;
        else if(itemHandler.getStackInSlot(3).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get())
            factor += 3;
        return factor > 0 ? factor : 1;
    }

    /**
     * A burn lasts 64 ticks, divided by the chip factor: one chip gives 32, three advanced 7.
     */
    public int GetMaxProgress() {
        return 64 / GetSpeedFactor();
    }

    /**
     * Scales to 0..8 for LEVEL_ENERGY.
     */
    public int getScaledEnergy()
    {
        int Energy = this.getEnergyStorage().getEnergyStored();
        int MaxEnergy = this.getEnergyStorage().getMaxEnergyStored();
        return MaxEnergy != 0 && Energy != 0 ? Energy * 8 / MaxEnergy : 0;
    }

    private boolean isCrafting() {
        return burnValue > 0;
    }

    private boolean hasEnergy() {
        return ENERGY_STORAGE.getEnergyStored() > 0;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, Generator_Block_Entity pEntity) {
        if (level.m_5776_()) {
            return;
        }

        if (pEntity.ENERGY_STORAGE.getEnergyStored() > CAPACITY) {
            pEntity.ENERGY_STORAGE.setEnergy(CAPACITY);
        }

        // A new item is taken from slot 0 when nothing burns and the store is not full.
        ItemStack fuel = pEntity.itemHandler.getStackInSlot(0);
        if (pEntity.burnValue == 0 && GeneratorRecipe_Helper.isFuel(fuel)
                && pEntity.ENERGY_STORAGE.getEnergyStored() < CAPACITY) {
            pEntity.burnValue = GeneratorRecipe_Helper.GetBurnValue(fuel);
            pEntity.itemHandler.extractItem(0, 1, false);
        }

        if (pEntity.burnValue > 0) {
            pEntity.progress++;
            m_155232_(level, pos, state);
            pEntity.ENERGY_STORAGE.receiveEnergy(pEntity.burnValue * pEntity.GetSpeedFactor(), false);
            if (pEntity.progress >= pEntity.GetMaxProgress()) {
                pEntity.resetProgress();
            }
        }

        // Push energy into neighbours that take it, other generators excepted. Only what a
        // receiver accepts leaves the store.
        for (Direction dir : Direction.values()) {
            BlockEntity tile = level.m_7702_(pEntity.f_58858_.m_121955_(dir.m_122436_()));
            if (tile != null) {
                tile.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).ifPresent(h -> {
                    if (!EnergyHelper.isGeneratorEntity(tile) && h.canReceive()) {
                        int offer = Math.min(ENERGY_TRANSFER_RATE, pEntity.ENERGY_STORAGE.getEnergyStored());
                        pEntity.ENERGY_STORAGE.extractEnergy(h.receiveEnergy(offer, false), false);
                    }
                });
            }
        }

        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.HAS_ENERGY, pEntity.hasEnergy()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.IS_CRAFTING, pEntity.isCrafting()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, pEntity.getScaledEnergy()), 3);
    }

    /**
     * The burn is over: progress goes back to 0 and the next item is taken on the next tick.
     */
    private void resetProgress() {
        this.progress = 0;
        this.burnValue = 0;
    }
}
