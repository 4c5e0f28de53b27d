// Stand-in for net.minecraftforge.fluids.capability.IFluidHandler (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

/** Fluid tanks reachable from outside (capability FLUID_HANDLER). */
public interface IFluidHandler {
    enum FluidAction {
        EXECUTE;

        public boolean execute() {
            return this == EXECUTE;
        }
    }

    int getTanks();

    FluidStack getFluidInTank(int tank);

    int getTankCapacity(int tank);

    /** Returns the amount filled. */
    int fill(FluidStack resource, FluidAction action);

    /** Returns the fluid drained. */
    FluidStack drain(int maxDrain, FluidAction action);
}
