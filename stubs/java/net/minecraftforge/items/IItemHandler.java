// Stand-in for net.minecraftforge.items.IItemHandler (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/** Item slots reachable from outside (capability ITEM_HANDLER). */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Returns what is left over (or, simulated, would be). */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** Returns what was taken (or, simulated, would be). */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
