// Stand-in for net.minecraftforge.common.capabilities.ForgeCapabilities (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
    /**
     * Built directly here, whereas Forge gets each one from CapabilityManager with a
     * CapabilityToken.
     */
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>("IEnergyStorage");
    public static final Capability<IFluidHandler> FLUID_HANDLER = new Capability<>("IFluidHandler");
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM = new Capability<>("IFluidHandlerItem");
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>("IItemHandler");
}
