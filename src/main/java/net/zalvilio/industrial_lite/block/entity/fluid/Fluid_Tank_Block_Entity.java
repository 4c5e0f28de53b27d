/*
 * Holds a 28000 mB tank that accepts only Fluids.f_76193_ and f_76195_, exposes it through Forge's
 * fluid-handler capability, and writes it into and reads it from the entity's CompoundTag. On each
 * tick where the level's m_5776_() is false, tick moves up to 1000 mB down from a tank of the same
 * block directly above. It then maps the fill percentage onto one of fourteen LEVEL_WATER or
 * LEVEL_LAVA block-state values, and zeroes both when the tank is empty. Fills and drains that
 * change the contents trigger onContentsChanged, which calls m_6596_ and sends a
 * FluidSyncS2CPacket. The bucket helpers and query methods act on the entity passed as pEntity,
 * not on the receiver.
 */
package net.zalvilio.industrial_lite.block.entity.fluid;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.custom.ModBlockStateProperties;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.FluidSyncS2CPacket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Fluid_Tank_Block_Entity extends BlockEntity {
    /**
     * Capacity is 28000 mB, and GetFluidPercent divides by a hundredth of it. FluidTank calls
     * onContentsChanged after a fill or drain with EXECUTE changes the contents, so every executed
     * transfer in tick and in the bucket helpers reaches this hook.
     */
    private final FluidTank FLUID_TANK = new FluidTank(28000) {
        @Override
        protected void onContentsChanged() {
            m_6596_();
            assert f_58857_ != null;
            // The packet carries the current fluid stack and f_58858_, and is sent only where
            // f_58857_.m_5776_() is false. The assert runs only when assertions are enabled, so
            // otherwise a null f_58857_ fails here with a NullPointerException.
            if(!f_58857_.m_5776_()) {
                ModMessages.sendToClients(new FluidSyncS2CPacket(this.fluid, f_58858_));
            }
        }

        @Override
        public boolean isFluidValid(FluidStack stack) {
            // FluidTank.fill returns 0 for any stack this rejects, and InsertFluidFromBucket
            // checks it before filling, but setFluid does not consult it.
            return stack.getFluid() == Fluids.f_76193_ ||stack.getFluid() == Fluids.f_76195_;
        }
    };

    /**
     * Replaces the contents directly, without isFluidValid or onContentsChanged, so nothing is
     * marked or synced from here.
     */
    public void setFluid(FluidStack stack) { this.FLUID_TANK.setFluid(stack); }

    public FluidStack getFluidStack() {
        return FLUID_TANK.getFluid();
    }

    /**
     * Stays empty until onLoad runs, so getCapability hands out an empty optional before then.
     */
    private LazyOptional<IFluidHandler> lazyFluidHandler = LazyOptional.empty();

    public Fluid_Tank_Block_Entity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FLUID_TANK.get(), pos, state);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The same handler is returned for every side, a null side included.
        if(cap == ForgeCapabilities.FLUID_HANDLER) {
            return lazyFluidHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Each onLoad builds a new optional over the same FLUID_TANK, so every handler obtained
        // from it reads and changes this one tank.
        lazyFluidHandler = LazyOptional.of(() -> FLUID_TANK);
    }

    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        // getCapability keeps returning this invalidated instance until onLoad runs again.
        lazyFluidHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        // The tank's contents go into the same tag before super writes the rest, and m_142466_
        // reads them back with readFromNBT.
        nbt = FLUID_TANK.writeToNBT(nbt);

        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        FLUID_TANK.readFromNBT(nbt);
    }

    /**
     * Both checks read the passed entity's tank, not this one; tick calls them with the same
     * entity as receiver and argument.
     */
    public boolean isNotFull(Fluid_Tank_Block_Entity pEntity) { return pEntity.FLUID_TANK.getFluidAmount() < pEntity.FLUID_TANK.getCapacity();}
    public boolean hasFluid(Fluid_Tank_Block_Entity pEntity) { return pEntity.FLUID_TANK.getFluidAmount() > 0; }

    public static void tick(Level level, BlockPos pos, BlockState state, Fluid_Tank_Block_Entity pEntity) {
        // Transfers and block-state updates both happen only where level.m_5776_() is false.
        if(level.m_5776_()) {
            return;
        }

        BlockPos abovePos = new BlockPos(pos.m_123341_(), (pos.m_123342_() + 1), pos.m_123343_());

        // Pull fluid down from a tank stacked directly above
        BlockState neighborState = level.m_8055_(abovePos);
        // Nothing moves while this tank is full, so a full lower tank leaves the upper one
        // untouched. Once the block matches, the block entity at abovePos is assumed to be
        // non-null and of this class.
        if(neighborState.m_60734_() == ModBlocks.FLUID_TANK.get() && pEntity.isNotFull(pEntity)) {

            BlockEntity entity = level.m_7702_(abovePos);
            assert entity != null;
            // The upper entity is both receiver and argument here, so these calls read the upper
            // tank.
            if(((Fluid_Tank_Block_Entity) entity).hasFluid(((Fluid_Tank_Block_Entity) entity))) {
                // Moves fluid only if both tanks hold the same fluid, or this tank is empty (the
                // branch below). The above tank loses up to 1000 mB per tick, no more than this
                // tank takes, and this tank is filled with what it lost.
                if(((Fluid_Tank_Block_Entity) entity).GetFluidType(((Fluid_Tank_Block_Entity) entity)) == pEntity.GetFluidType(pEntity)) {
                    FluidStack stack = null;
                    if(((Fluid_Tank_Block_Entity) entity).GetFluidType(((Fluid_Tank_Block_Entity) entity)) == 1) {
                        stack = new FluidStack(Fluids.f_76193_, 1 * 1000);
                    } else if (((Fluid_Tank_Block_Entity) entity).GetFluidType(((Fluid_Tank_Block_Entity) entity)) == 2) {
                        stack = new FluidStack(Fluids.f_76195_, 1 * 1000);
                    }

                    // The simulated fill sizes the drain. If this tank holds 27500 mB it accepts
                    // 500, so the upper tank loses 500; if the upper tank holds only 300, drain
                    // returns 300 and only that is filled below.
                    stack = ((Fluid_Tank_Block_Entity) entity).FLUID_TANK.drain(pEntity.FLUID_TANK.fill(stack, IFluidHandler.FluidAction.SIMULATE), IFluidHandler.FluidAction.EXECUTE);
                    m_155232_(Objects.requireNonNull(entity.m_58904_()), entity.m_58899_(), entity.m_58900_());

                    pEntity.FLUID_TANK.fill(stack, IFluidHandler.FluidAction.EXECUTE);
                    m_155232_(Objects.requireNonNull(pEntity.m_58904_()), pEntity.m_58899_(), pEntity.m_58900_());

                } else if (pEntity.GetFluidType(pEntity) == 3) {
                    FluidStack stack = null;
                    if(((Fluid_Tank_Block_Entity) entity).GetFluidType(((Fluid_Tank_Block_Entity) entity)) == 1) {
                        stack = new FluidStack(Fluids.f_76193_, 1 * 1000);
                    } else if (((Fluid_Tank_Block_Entity) entity).GetFluidType(((Fluid_Tank_Block_Entity) entity)) == 2) {
                        stack = new FluidStack(Fluids.f_76195_, 1 * 1000);
                    }

                    stack = ((Fluid_Tank_Block_Entity) entity).FLUID_TANK.drain(pEntity.FLUID_TANK.fill(stack, IFluidHandler.FluidAction.SIMULATE), IFluidHandler.FluidAction.EXECUTE);
                    m_155232_(Objects.requireNonNull(entity.m_58904_()), entity.m_58899_(), entity.m_58900_());

                    pEntity.FLUID_TANK.fill(stack, IFluidHandler.FluidAction.EXECUTE);
                    m_155232_(Objects.requireNonNull(pEntity.m_58904_()), pEntity.m_58899_(), pEntity.m_58900_());
                }
            }
        }

        // GetFluidPercent gives whole numbers, so 5600 mB gives 20, which falls in [14.3, 21.45)
        // and sets LEVEL_WATER 3, and 28000 mB gives 100 and level 14. Amounts of 1 to 279 mB give
        // 0, which matches no band, so LEVEL_WATER keeps its earlier value. LEVEL_LAVA is set to 0
        // before a band is chosen.
        if(pEntity.GetFluidType() == 1) {
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 0), 3);
            if (GetFluidPercent(pEntity) < 7.15f && GetFluidPercent(pEntity) > 0) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 1), 3);
            } else if (GetFluidPercent(pEntity) >= 7.15f && GetFluidPercent(pEntity) < 14.3f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 2), 3);
            } else if (GetFluidPercent(pEntity) >= 14.3f && GetFluidPercent(pEntity) < 21.45f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 3), 3);
            } else if (GetFluidPercent(pEntity) >= 21.45f && GetFluidPercent(pEntity) < 28.60f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 4), 3);
            } else if (GetFluidPercent(pEntity) >= 28.60f && GetFluidPercent(pEntity) < 35.75f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 5), 3);
            } else if (GetFluidPercent(pEntity) >= 35.75f && GetFluidPercent(pEntity) < 42.90f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 6), 3);
            } else if (GetFluidPercent(pEntity) >= 42.90f && GetFluidPercent(pEntity) < 50.05f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 7), 3);
            } else if (GetFluidPercent(pEntity) >= 50.05f && GetFluidPercent(pEntity) < 57.20f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 8), 3);
            } else if (GetFluidPercent(pEntity) >= 57.20f && GetFluidPercent(pEntity) < 64.35f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 9), 3);
            } else if (GetFluidPercent(pEntity) >= 64.35f && GetFluidPercent(pEntity) < 71.50f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 10), 3);
            } else if (GetFluidPercent(pEntity) >= 71.50f && GetFluidPercent(pEntity) < 78.65f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 11), 3);
            } else if (GetFluidPercent(pEntity) >= 78.65f && GetFluidPercent(pEntity) < 85.80f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 12), 3);
            } else if (GetFluidPercent(pEntity) >= 85.80f && GetFluidPercent(pEntity) < 92.95f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 13), 3);
            } else if (GetFluidPercent(pEntity) >= 92.95f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 14), 3);
            }
        } else if(pEntity.GetFluidType() == 2) {
            // Mirrors the branch above with the properties swapped: LEVEL_WATER is zeroed, and the
            // same percentage bands select LEVEL_LAVA 1 to 14.
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 0), 3);
            if (GetFluidPercent(pEntity) < 7.15f && GetFluidPercent(pEntity) > 0) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 1), 3);
            } else if (GetFluidPercent(pEntity) >= 7.15f && GetFluidPercent(pEntity) < 14.3f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 2), 3);
            } else if (GetFluidPercent(pEntity) >= 14.3f && GetFluidPercent(pEntity) < 21.45f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 3), 3);
            } else if (GetFluidPercent(pEntity) >= 21.45f && GetFluidPercent(pEntity) < 28.60f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 4), 3);
            } else if (GetFluidPercent(pEntity) >= 28.60f && GetFluidPercent(pEntity) < 35.75f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 5), 3);
            } else if (GetFluidPercent(pEntity) >= 35.75f && GetFluidPercent(pEntity) < 42.90f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 6), 3);
            } else if (GetFluidPercent(pEntity) >= 42.90f && GetFluidPercent(pEntity) < 50.05f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 7), 3);
            } else if (GetFluidPercent(pEntity) >= 50.05f && GetFluidPercent(pEntity) < 57.20f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 8), 3);
            } else if (GetFluidPercent(pEntity) >= 57.20f && GetFluidPercent(pEntity) < 64.35f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 9), 3);
            } else if (GetFluidPercent(pEntity) >= 64.35f && GetFluidPercent(pEntity) < 71.50f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 10), 3);
            } else if (GetFluidPercent(pEntity) >= 71.50f && GetFluidPercent(pEntity) < 78.65f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 11), 3);
            } else if (GetFluidPercent(pEntity) >= 78.65f && GetFluidPercent(pEntity) < 85.80f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 12), 3);
            } else if (GetFluidPercent(pEntity) >= 85.80f && GetFluidPercent(pEntity) < 92.95f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 13), 3);
            } else if (GetFluidPercent(pEntity) >= 92.95f) {
                level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 14), 3);
            }
        }

        // An empty tank is type 3, which neither branch above handles, so both properties are
        // reset here.
        if(pEntity.FLUID_TANK.getFluidAmount() == 0) {
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_LAVA, 0), 3);
            level.m_7731_(pEntity.m_58899_(), pEntity.m_58900_().m_61124_(ModBlockStateProperties.LEVEL_WATER, 0), 3);
        }

    }

    /**
     * Clamps the request to what fits: with 27500 mB stored, a request of 1000 becomes 500. A
     * request above the whole capacity becomes 28000 whatever is stored, and fill then caps it at
     * the free space. Fill refuses a fluid that differs from the stored one, and its result is
     * discarded, so the caller is not told how much went in; m_155232_ runs either way.
     */
    public void InsertFluidFromBucket(Fluid_Tank_Block_Entity pEntity, Fluid fluid, int amount) {
        if(amount > pEntity.FLUID_TANK.getCapacity()) {
            amount = pEntity.FLUID_TANK.getCapacity();
        } else if ((amount + pEntity.FLUID_TANK.getFluidAmount()) > pEntity.FLUID_TANK.getCapacity()) {
            amount = pEntity.FLUID_TANK.getCapacity() - pEntity.FLUID_TANK.getFluidAmount();
        }

        FluidStack stack = new FluidStack(fluid, amount);

        if(pEntity.FLUID_TANK.isFluidValid(stack)) {
            pEntity.FLUID_TANK.fill(stack, IFluidHandler.FluidAction.EXECUTE);
        }

        m_155232_(Objects.requireNonNull(pEntity.m_58904_()), pEntity.m_58899_(), pEntity.m_58900_());
    }

    public void ExtractFluidToBucket(Fluid_Tank_Block_Entity pEntity, int amount) {
        // Drains up to amount of whatever fluid is stored. The returned stack is discarded, so a
        // tank holding less than amount simply empties, with no signal to the caller.
        pEntity.FLUID_TANK.drain(amount, IFluidHandler.FluidAction.EXECUTE);
        m_155232_(Objects.requireNonNull(pEntity.m_58904_()), pEntity.m_58899_(), pEntity.m_58900_());
    }

    // 1 = water, 2 = lava, 3 = empty, 0 = other fluid
    private int GetFluidType() {
        // Emptiness is decided by amount alone, before the fluid is looked at. Fluids are then
        // compared by FluidType, so any fluid sharing a FluidType with f_76193_ or f_76195_ is
        // classed as 1 or 2.
        int type = 0;

        if(FLUID_TANK.getFluidAmount() > 0) {
            if (FLUID_TANK.getFluid().getFluid().getFluidType() == Fluids.f_76193_.getFluidType()) {
                type = 1;
            } else if (FLUID_TANK.getFluid().getFluid().getFluidType() == Fluids.f_76195_.getFluidType()) {
                type = 2;
            }
        } else {
            type = 3;
        }

        return type;
    }

    /**
     * Gives the same classification as the private overload, but for the passed entity; tick uses
     * it to compare the upper and lower tanks.
     */
    public int GetFluidType(Fluid_Tank_Block_Entity pEntity) {
        int type = 0;

        if(pEntity.FLUID_TANK.getFluidAmount() > 0) {
            if (pEntity.FLUID_TANK.getFluid().getFluid().getFluidType() == Fluids.f_76193_.getFluidType()) {
                type = 1;
            } else if (pEntity.FLUID_TANK.getFluid().getFluid().getFluidType() == Fluids.f_76195_.getFluidType()) {
                type = 2;
            }
        } else {
            type = 3;
        }

        return type;
    }

    public int GetTankSpace(Fluid_Tank_Block_Entity pEntity) {
        // Free space is capacity minus stored amount, so 27500 mB stored gives 500.
        return pEntity.FLUID_TANK.getSpace();
    }

    public int GetTankAmount(Fluid_Tank_Block_Entity pEntity) {
        return pEntity.FLUID_TANK.getFluidAmount();
    }

    private static float GetFluidPercent(Fluid_Tank_Block_Entity pEntity) {
        // Both divisions are integer: 28000 / 100 gives 280, and 5000 / 280 gives 17, widened to
        // 17.0f. While the amount stays within capacity the result is a whole number from 0 to
        // 100, and tick's fractional bands compare against those whole percentages.
        return pEntity.FLUID_TANK.getFluidAmount() / (pEntity.FLUID_TANK.getCapacity() / 100);
    }
}
