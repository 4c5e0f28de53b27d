// Stand-in for net.minecraftforge.fluids.capability.IFluidHandler (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

/** Fluid tanks reachable from outside (capability FLUID_HANDLER). */
public interface IFluidHandler {
    enum FluidAction {
        EXECUTE, SIMULATE;

        public boolean execute() {
            return this == EXECUTE;
        }

        public boolean simulate() {
            return this == SIMULATE;
        }
    }

    int getTanks();

    FluidStack getFluidInTank(int tank);

    int getTankCapacity(int tank);

    /** Returns the amount filled (or, simulated, that would be). */
    int fill(FluidStack resource, FluidAction action);

    /** Returns the fluid drained (or, simulated, that would be). */
    FluidStack drain(int maxDrain, FluidAction action);
}
