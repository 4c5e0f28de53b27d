// Stand-in for net.minecraft.world.item.CreativeModeTab (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public abstract class CreativeModeTab {
    private final String label;
    private ItemStack iconItemStack = ItemStack.f_41583_;

    public CreativeModeTab(String label) {
        this.label = label;
    }

    /** makeIcon */
    public abstract ItemStack m_6976_();

    /** getIconItem: made once, on first use. */
    public ItemStack m_40787_() {
        if (iconItemStack.m_41619_())
            iconItemStack = m_6976_();
        return iconItemStack;
    }

    /** getDisplayName: "itemGroup.<label>" */
    public Component m_40786_() {
        return Component.m_237115_("itemGroup." + label);
    }

    /** Host: the tab's label. */
    public String getLabel() {
        return label;
    }
}
