// Stand-in for net.minecraft.client.renderer.entity.ItemRenderer (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** No rendering. */
public class ItemRenderer {
    /** renderAndDecorateItem */
    public void m_174229_(LivingEntity entity, ItemStack stack, int x, int y, int seed) {
    }
}
