// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The 36 main slots: 0..8 the hotbar, 9..35 the rest. */
public class Inventory implements Container {
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** selected hotbar slot */
    public int f_35977_;
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** getSelected */
    public ItemStack m_36056_() {
        return f_35974_.get(f_35977_);
    }

    /** getFreeSlot: the first empty slot, or -1. */
    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++)
            if (f_35974_.get(i).m_41619_())
                return i;
        return -1;
    }

    /**
     * add: merges into stacks of the same item (selected slot first), then fills free slots. The
     * given stack shrinks by what was taken; true when anything was taken.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_())
            return false;
        int before = stack.m_41613_();
        mergeInto(f_35977_, stack);
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++)
            mergeInto(i, stack);
        for (int free = m_36062_(); free >= 0 && !stack.m_41619_(); free = m_36062_())
            f_35974_.set(free, stack.m_41620_(Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), m_6893_()))));
        return stack.m_41613_() < before;
    }

    private void mergeInto(int slot, ItemStack stack) {
        ItemStack there = f_35974_.get(slot);
        if (there.m_41619_() || !ItemStack.m_150942_(there, stack))
            return;
        int room = Math.min(there.m_41741_(), m_6893_()) - there.m_41613_();
        int moved = Math.min(room, stack.m_41613_());
        if (moved > 0) {
            there.m_41769_(moved);
            stack.m_41774_(moved);
        }
    }

    @Override
    public int m_6643_() {
        return f_35974_.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < f_35974_.size() ? f_35974_.get(slot) : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < f_35974_.size(); i++)
            f_35974_.set(i, ItemStack.f_41583_);
    }
}
