// Stand-in for net.minecraft.client.gui.screens.inventory.MenuAccess (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

/** A screen showing a menu. */
public interface MenuAccess<T extends AbstractContainerMenu> {
    /** Host: the menu shown. */
    T getMenu();
}
