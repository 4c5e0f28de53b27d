// Stand-in for net.minecraft.world.item.CreativeModeTab (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    public CreativeModeTab(String label) {
    }

    /** makeIcon */
    public abstract ItemStack m_6976_();
}
