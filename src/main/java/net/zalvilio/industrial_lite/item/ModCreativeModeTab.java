/*
 * Defines one creative mode tab for the mod, whose overridden method returns a new stack of the
 * generator block from ModBlocks each time it is called.
 */
package net.zalvilio.industrial_lite.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.zalvilio.industrial_lite.block.ModBlocks;

public class ModCreativeModeTab {
    /**
     * ModItems' tab() attaches its items to this instance.
     */
    public static final CreativeModeTab INDUSTRIAL_LITE_TAB = new CreativeModeTab("industrial_lite_tab") {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(ModBlocks.GENERATOR.get());
        }
    };
}
