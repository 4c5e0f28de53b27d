// Stand-in for net.minecraftforge.fluids.capability.templates.FluidTank (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/** One tank of one fluid up to a capacity. */
public class FluidTank implements IFluidHandler {
    protected FluidStack fluid = FluidStack.EMPTY;
    protected int capacity;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Always true here; Forge's FluidTank asks the validator given to its two-argument
     * constructor, which this stub lacks.
     */
    public boolean isFluidValid(FluidStack stack) {
        return true;
    }

    public int getCapacity() {
        return capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getFluidAmount() {
        return fluid.getAmount();
    }

    public int getSpace() {
        return Math.max(0, capacity - fluid.getAmount());
    }

    /** Sets the content without onContentsChanged(). */
    public void setFluid(FluidStack stack) {
        this.fluid = stack;
    }

    /** Reads "FluidName" and "Amount" from the tag itself. */
    public FluidTank readFromNBT(CompoundTag nbt) {
        setFluid(FluidStack.loadFluidStackFromNBT(nbt));
        return this;
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        return fluid.writeToNBT(nbt);
    }

    @Override
    public int getTanks() {
        return 1;
    }

    /** The tank index is not looked at: there is one tank. */
    @Override
    public FluidStack getFluidInTank(int tank) {
        return getFluid();
    }

    @Override
    public int getTankCapacity(int tank) {
        return getCapacity();
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !isFluidValid(resource)) {
            return 0;
        }
        // Only the fluids are compared, because the stub's isFluidEqual ignores NBT; Forge's
        // FluidStack.isFluidEqual also requires equal tags.
        if (!fluid.isEmpty() && !fluid.isFluidEqual(resource)) {
            return 0;
        }
        int filled = Math.min(getSpace(), resource.getAmount());
        if (action.execute() && filled > 0) {
            if (fluid.isEmpty()) {
                fluid = new FluidStack(resource, filled);
            } else {
                fluid.grow(filled);
            }
            onContentsChanged();
        }
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, fluid.getAmount());
        if (drained <= 0) {
            return FluidStack.EMPTY;
        }
        FluidStack result = new FluidStack(fluid, drained);
        if (action.execute()) {
            fluid.shrink(drained);
            onContentsChanged();
        }
        return result;
    }

    protected void onContentsChanged() {
    }
}
