/*
 * Runs a powered, fluid-fed machine that turns one input item per cycle into an output item. A
 * three-slot item handler (input 0, output 1, chip 2), an energy store and a fluid tank each mark
 * the entity changed when altered and push a sync packet. getCapability exposes all three, giving
 * each side of the block its own wrapped item view, rotated by the block's FACING. The static tick
 * advances progress while a matching Brewer_Recipe, enough energy and enough fluid are present,
 * and calls craftItem once progress reaches the chip-adjusted maximum. It then writes three
 * block-state properties from the entity's state.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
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
import net.zalvilio.industrial_lite.block.custom.machines.Brewer_Block;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.block.entity.WrappedHandler;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.FluidSyncS2CPacket;
import net.zalvilio.industrial_lite.networking.packet.ItemStackSyncS2CPacket;
import net.zalvilio.industrial_lite.recipe.Brewer_Recipe;
import net.zalvilio.industrial_lite.screen.Brewer_Menu;
import net.zalvilio.industrial_lite.util.ModEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Brewer_Block_Entity extends BlockEntity implements MenuProvider {
	/**
	 * Slot 0 takes any item except the two chips, slot 1 refuses every insert through isItemValid,
	 * and slot 2 takes only the chips. Any slot index past 2 falls back to the default check.
	 */
	private final ItemStackHandler itemHandler = new ItemStackHandler(3) {
		@Override
		protected void onContentsChanged(int slot) {
			Brewer_Block_Entity.this.m_6596_();
			assert f_58857_ != null;
			// The sync packet is sent only when f_58857_.m_5776_() is false. The assert is the
			// only guard against a null level, and it is skipped when assertions are off.
			if (!f_58857_.m_5776_()) { ModMessages.sendToClients(new ItemStackSyncS2CPacket(this, f_58858_)); }
		}
		@Override
		public boolean isItemValid(int slot, @NotNull ItemStack stack) {
			return switch (slot) {
				case 0 ->
						stack.m_41720_() != ModItems.OVERCLOCKING_CHIP.get() &&
						stack.m_41720_() != ModItems.ADVANCED_OVERCLOCKING_CHIP.get();
				case 1 -> false;
				case 2 ->
						(stack.m_41720_().equals(ModItems.OVERCLOCKING_CHIP.get())) ||
						(stack.m_41720_().equals(ModItems.ADVANCED_OVERCLOCKING_CHIP.get()));
				default -> super.isItemValid(slot, stack);
			};
		}
	};

	/**
	 * Drives the IS_CRAFTING block-state property in tick, so it is true from the first tick with
	 * progress above zero.
	 */
	private boolean isCrafting() {
        return this.progress > 0;
    }
	private boolean hasEnergy() {
        return this.ENERGY_STORAGE.getEnergyStored() > 0;
    }

	/**
	 * CAPACITY is a static compile-time constant, so it can be read here even though it is
	 * declared below. Every change marks the entity changed and sends the stored amount with this
	 * block's position.
	 */
	private final ModEnergyStorage ENERGY_STORAGE = new ModEnergyStorage(CAPACITY, 512, 0) {
        @Override
        public void onEnergyChanged() {
            m_6596_();
            ModMessages.sendToClients(new EnergySyncS2CPacket(this.energy, m_58899_()));
        }
    };
	public static final int CAPACITY = 16000;
	public static final int FLUID_CAPACITY = 15000;
    /**
     * Rejects any fluid other than Fluids.f_76193_, both for fills through the capability and for
     * the tank's own validity check. Reads and writes go through the same tank the tick checks and
     * drains.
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
	 * Copies slot by slot over the given handler's slot count. Each setStackInSlot fires
	 * onContentsChanged, so each copied slot also marks the entity changed.
	 */
	public void setHandler(ItemStackHandler itemStackHandler) {
		for(int i = 0; i < itemStackHandler.getSlots(); i++) {
			itemHandler.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
		}
	}

	/**
	 * Stays empty until onLoad fills it, so capability queries made before then get an empty
	 * optional.
	 */
	private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
	/**
	 * The first predicate of each WrappedHandler passes only slot 1, except the WEST entry, which
	 * passes slots 0 and 1. The second predicate tests the stack against slot 0's rule, so chips
	 * are refused. On DOWN the second predicate refuses everything.
	 */
	private final Map<Direction,LazyOptional<WrappedHandler>> directionWrappedHandlerMap =
            Map.of(Direction.DOWN, LazyOptional.of(() -> new WrappedHandler(itemHandler, i -> i == 1,
                            (i, s) -> false)),

                    Direction.UP, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            index -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),

                    Direction.NORTH, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            index -> index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.SOUTH, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            i -> i == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),

                    Direction.EAST, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            i -> i == 1, (index, stack) -> itemHandler.isItemValid(0, stack))),
                    Direction.WEST, LazyOptional.of(() -> new WrappedHandler(itemHandler,
                            index -> index == 0 || index == 1, (index, stack) -> itemHandler.isItemValid(0, stack))));

	private LazyOptional<IEnergyStorage> lazyEnergyHandler = LazyOptional.empty();
	private LazyOptional<IFluidHandler> lazyFluidHandler = LazyOptional.empty();

	/**
	 * Shares progress (index 0) and maxProgress (index 1) with Brewer_Menu. Writes to other
	 * indexes are ignored, and reads from them give 0.
	 */
	protected final ContainerData data;
	private int progress = 0;
	/**
	 * Not saved to NBT; GetMaxProgress overwrites it from the chip on every tick that passes
	 * tick's checks.
	 */
	private int maxProgress = 32;
	
	public Brewer_Block_Entity (BlockPos pos, BlockState state) {
		super(ModBlockEntities.BREWER.get(), pos, state);
		this.data = new ContainerData() {
			@Override
			public int m_6413_(int index) {
				return switch (index) {
					case 0 -> Brewer_Block_Entity.this.progress;
					case 1 -> Brewer_Block_Entity.this.maxProgress;
					default -> 0;
				};
			}

			@Override
			public void m_8050_(int index, int value) {
				switch (index) {
				case 0 -> Brewer_Block_Entity.this.progress = value;
				case 1 -> Brewer_Block_Entity.this.maxProgress = value;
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
        return Component.m_237113_("Industrial Brewer");
    }
    /**
     * Pushes the current energy and fluid to clients before building the menu, which shares this
     * entity and its data.
     */
    @Override
    public @Nullable AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        ModMessages.sendToClients(new EnergySyncS2CPacket(this.ENERGY_STORAGE.getEnergyStored(), this.m_58899_()));
        ModMessages.sendToClients(new FluidSyncS2CPacket(this.FLUID_TANK.getFluid(), this.f_58858_));
        return new Brewer_Menu(id, inventory, this, this.data);
    }

    public IEnergyStorage getEnergyStorage() {
        return ENERGY_STORAGE;
    }
    public void setEnergyLevel(int energy) { this.ENERGY_STORAGE.setEnergy(energy); }
    
	/**
	 * A null side gets the full unwrapped handler. Every Direction is a key in the map, so any
	 * sided item request is answered from it and never reaches super.
	 */
	@Override
	public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
		if(cap == ForgeCapabilities.ENERGY) { return lazyEnergyHandler.cast(); }
		if(cap == ForgeCapabilities.ITEM_HANDLER) {
			if (side == null) return lazyItemHandler.cast();
			if(directionWrappedHandlerMap.containsKey(side)) {
				Direction localDir = this.m_58900_().m_61143_(Brewer_Block.FACING);
				if(side == Direction.UP || side == Direction.DOWN) {
					return directionWrappedHandlerMap.get(side).cast();
				}
				// Horizontal sides are rotated relative to the block's facing
				return switch (localDir) {
					case EAST -> directionWrappedHandlerMap.get(side.m_122427_()).cast();
					case SOUTH -> directionWrappedHandlerMap.get(side).cast();
					case WEST -> directionWrappedHandlerMap.get(side.m_122428_()).cast();
					// Facing NORTH, and any other facing not listed above, uses side.m_122424_().
					// For example, with SOUTH the side passes through unchanged.
					default -> directionWrappedHandlerMap.get(side.m_122424_()).cast();
				};
			}
		}
		if(cap == ForgeCapabilities.FLUID_HANDLER) { return lazyFluidHandler.cast(); }
		return super.getCapability(cap, side);
	}

	/**
	 * The optionals are created here rather than in field initializers, so invalidateCaps can
	 * retire them when the entity is removed.
	 */
	@Override
	public void onLoad() {
		super.onLoad();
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

	/**
	 * The tank writes into the same tag, so its keys must not collide with "inventory",
	 * "brewer.progress" or "brewer.energy".
	 */
	@Override
	protected void m_183515_(CompoundTag nbt) {
		nbt.m_128365_("inventory", itemHandler.serializeNBT());
		nbt.m_128405_("brewer.progress", progress);
		nbt.m_128405_("brewer.energy", ENERGY_STORAGE.getEnergyStored());
		nbt = FLUID_TANK.writeToNBT(nbt);

		super.m_183515_(nbt);
	}

	/**
	 * Reads back the same three keys written by m_183515_, then the tank reads its own entries
	 * from the same tag.
	 */
	@Override
	public void m_142466_(@NotNull CompoundTag nbt) {
		super.m_142466_(nbt);
		itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
		progress = nbt.m_128451_("brewer.progress");
		ENERGY_STORAGE.setEnergy(nbt.m_128451_("brewer.energy"));
		this.FLUID_TANK.readFromNBT(nbt);
	}

    /**
     * Worked values: 128 with no chip, 256 with OVERCLOCKING_CHIP and 384 with
     * ADVANCED_OVERCLOCKING_CHIP. tick compares the store against this each tick, while craftItem
     * extracts it only once per finished craft.
     */
    public int GetEnergyUse() {
        int energyUse = 128;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) { energyUse *= 2; }
        else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) { energyUse *= 3; }

        return energyUse;
    }

    /**
     * Scales by the same chip multipliers. For example, 250 becomes 500 with OVERCLOCKING_CHIP and
     * 750 with ADVANCED_OVERCLOCKING_CHIP.
     */
    public int GetWaterUse(int baseAmount) {
        int WaterUse = baseAmount;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) { WaterUse *= 2; }
        else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) { WaterUse *= 3; }

        return WaterUse;
    }

    /**
     * Integer division gives 32, 16 or 10 ticks, since 32 / 3 rounds down to 10. The result is
     * also stored in the field, so the menu's data slot 1 shows the chip-adjusted value.
     */
    public int GetMaxProgress() {
        int maxProgress = 32;
        if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.OVERCLOCKING_CHIP.get()) { maxProgress /= 2; }
        else if(itemHandler.getStackInSlot(2).m_41720_() == ModItems.ADVANCED_OVERCLOCKING_CHIP.get()) { maxProgress /= 3; }

        this.maxProgress = maxProgress;
        return maxProgress;
    }

    /**
     * Maps stored energy onto 0..8 for LEVEL_ENERGY. For example, 8000 of 16000 gives 4, a full
     * store gives 8, and any amount below 2000 gives 0.
     */
    public int getScaledEnergy() {
        int Energy = getEnergyStorage().getEnergyStored();
        int MaxEnergy = getEnergyStorage().getMaxEnergyStored();
        return MaxEnergy != 0 && Energy != 0 ? Energy * 8 / MaxEnergy : 0;
    }
	
	/**
	 * Copies every slot, including the chip, into a temporary container so Containers.m_19002_ can
	 * handle them at this block's position.
	 */
	public void drops() {
		SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
		for (int i = 0; i < itemHandler.getSlots(); i++) {
			inventory.m_6836_(i, itemHandler.getStackInSlot(i));
		}

		assert this.f_58857_ != null;
		Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
	}

	/**
	 * Does nothing when level.m_5776_() is true. The progress, energy and fluid changes below
	 * happen only on the other side.
	 */
	public static void tick(Level level, BlockPos pos, BlockState state, Brewer_Block_Entity pEntity) {
		if (level.m_5776_()) { return; }
		// The fluid check scales 250 by the chip, as resetProgress does. Energy must be strictly
		// greater than one craft's use.
		if (isRecipeItem(pEntity, level) && (pEntity.ENERGY_STORAGE.getEnergyStored() > pEntity.GetEnergyUse()) && (pEntity.FLUID_TANK.getFluidAmount() >= pEntity.GetWaterUse(250))) {
			pEntity.progress++;
			m_155232_(level, pos, state);

			// GetMaxProgress runs here on every passing tick, so removing or swapping a chip
			// mid-cycle changes the target at once.
			if (pEntity.progress >= pEntity.GetMaxProgress()) { craftItem(pEntity); }
		} else {
			// resetProgress re-tests the same conditions, so reaching this branch normally leaves
			// progress at 0.
			pEntity.resetProgress();
			m_155232_(level, pos, state);
		}

		// Each call reads m_58900_() again and sets one property with flag 3. This runs every tick
		// whether or not anything changed.
		level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.HAS_ENERGY, pEntity.hasEnergy()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.IS_CRAFTING, pEntity.isCrafting()), 3);
        level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_ENERGY, pEntity.getScaledEnergy()), 3);
	}
	/**
	 * After a craft with inputs left, progress restarts at 1 instead of 0. With no chip, the next
	 * craft comes after 31 ticks rather than 32.
	 */
	private void resetProgress() { if(isRecipeItem(this, this.f_58857_) && (this.ENERGY_STORAGE.getEnergyStored() > this.GetEnergyUse()) && (this.FLUID_TANK.getFluidAmount() >= this.GetWaterUse(250))) { this.progress = 1; } else { this.progress = 0; } }

	/**
	 * Repeats isRecipeItem's match for each recipe, then consumes resources and writes the output.
	 * An empty input slot just resets progress.
	 */
	private static void craftItem(Brewer_Block_Entity pEntity) {
		if (pEntity.itemHandler.getStackInSlot(0).m_41619_()) { pEntity.resetProgress(); return; }

		assert pEntity.f_58857_ != null;
		RecipeManager rm = pEntity.f_58857_.m_7465_();
		List<Brewer_Recipe> recipes_brewer = rm.m_44013_(Brewer_Recipe.Type.INSTANCE);

		if (!recipes_brewer.isEmpty()) {
			for (Brewer_Recipe brewer_recipe : recipes_brewer) {
				// Matches the input against only the first item of the recipe's first ingredient.
				// Slot 1 must also pass both output checks.
				if ((pEntity.itemHandler.getStackInSlot(0).m_41720_().equals(brewer_recipe.m_7527_().get(0).m_43908_()[0].m_41720_())) && pEntity.itemHandler.getStackInSlot(1).m_41619_() && pEntity.itemHandler.getStackInSlot(1).m_41613_() < brewer_recipe.m_8043_().m_41741_()) {
					// Drains the recipe's own fluid amount scaled by the chip, not the fixed 250
					// tested in tick. For example, a recipe amount of 250 with
					// ADVANCED_OVERCLOCKING_CHIP drains 750.
					pEntity.FLUID_TANK.drain(pEntity.GetWaterUse(brewer_recipe.getFluid().getAmount()), IFluidHandler.FluidAction.EXECUTE);

					// The output comes from this chain on the input item, or from the recipe's
					// result for any other input.
					if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42677_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43604_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42648_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43608_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42542_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43611_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42501_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43613_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_41863_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43616_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42354_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43619_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42529_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43622_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42546_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43581_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42586_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43588_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42593_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43591_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42592_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43594_)); }
					else if (pEntity.itemHandler.getStackInSlot(0).m_41720_() == Items.f_42714_) { pEntity.itemHandler.setStackInSlot(1, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43597_)); }
					else { pEntity.itemHandler.setStackInSlot(1, brewer_recipe.m_8043_()); }

					// Only one input item is consumed per craft, and energy is drawn once here
					// rather than on every tick of the cycle.
					pEntity.itemHandler.extractItem(0, 1, false);
					pEntity.ENERGY_STORAGE.extractEnergy(pEntity.GetEnergyUse(), false);
					pEntity.resetProgress();
				}
			}
		}
	}

	/**
	 * Returns true on the first recipe whose first ingredient's first item matches slot 0 and
	 * whose output checks on slot 1 pass. An empty input slot or an empty recipe list gives false.
	 */
	private static boolean isRecipeItem(Brewer_Block_Entity entity, Level level) {
		if (entity.itemHandler.getStackInSlot(0).m_41619_()) { return false; }

		RecipeManager rm = level.m_7465_();
		List<Brewer_Recipe> recipes_brewer = rm.m_44013_(Brewer_Recipe.Type.INSTANCE);

		if(!recipes_brewer.isEmpty()) {
			for (Brewer_Recipe brewer_recipe : recipes_brewer) {
				if (entity.itemHandler.getStackInSlot(0).m_41720_().equals(brewer_recipe.m_7527_().get(0).m_43908_()[0].m_41720_()) && entity.itemHandler.getStackInSlot(1).m_41619_() && entity.itemHandler.getStackInSlot(1).m_41613_() < brewer_recipe.m_8043_().m_41741_()) { return true; }
			}
		}

		return false;
	}

	/**
	 * FluidTank reports its own capacity whatever index it is given, so this returns
	 * FLUID_CAPACITY, 15000.
	 */
	public int GetWaterTankCapacity() {
		return FLUID_TANK.getTankCapacity(FLUID_TANK.getTanks());
	}
}
