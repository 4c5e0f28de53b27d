// Stand-in for net.minecraftforge.fluids.capability.IFluidHandlerItem (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

/** A fluid handler of an item stack (capability FLUID_HANDLER_ITEM). */
public interface IFluidHandlerItem extends IFluidHandler {
    /** The container after the fills and drains so far (e.g. an empty bucket after draining a full one). */
    ItemStack getContainer();
}
