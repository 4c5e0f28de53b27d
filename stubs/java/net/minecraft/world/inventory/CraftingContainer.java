// Stand-in for net.minecraft.world.inventory.CraftingContainer (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

import org.jetbrains.annotations.Nullable;

/** A crafting grid, slots row by row. */
public class CraftingContainer extends SimpleContainer {
    private final int width;
    private final int height;

    public CraftingContainer(@Nullable AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.width = width;
        this.height = height;
    }

    /** getWidth */
    public int m_39347_() {
        return width;
    }

    /** getHeight */
    public int m_39346_() {
        return height;
    }
}
