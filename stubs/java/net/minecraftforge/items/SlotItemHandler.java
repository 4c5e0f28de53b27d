// Stand-in for net.minecraftforge.items.SlotItemHandler (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A menu slot over one slot of an item handler (the Container given to Slot is an unused empty one). */
public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(new SimpleContainer(0), index, xPosition, yPosition);
        this.itemHandler = itemHandler;
    }

    /** mayPlace: what the handler accepts. */
    @Override
    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && itemHandler.isItemValid(f_40219_, stack);
    }

    /** getItem */
    @Override
    public ItemStack m_7993_() {
        return itemHandler.getStackInSlot(f_40219_);
    }

    /** set */
    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(f_40219_, stack);
        m_6654_();
    }

    /** getMaxStackSize: the handler's slot limit. */
    @Override
    public int m_6641_() {
        return itemHandler.getSlotLimit(f_40219_);
    }
}
