// Stand-in for net.minecraftforge.items.IItemHandlerModifiable (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    /** Puts the stack in the slot as it is, with no checks. */
    void setStackInSlot(int slot, ItemStack stack);
}
