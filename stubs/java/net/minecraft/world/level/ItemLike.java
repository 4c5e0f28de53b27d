// Stand-in for net.minecraft.world.level.ItemLike (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Anything that stands for an item (items and blocks). */
public interface ItemLike {
    Item m_5456_();
}
