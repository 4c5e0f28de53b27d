// Stand-in for net.minecraft.core.dispenser.DispenseItemBehavior (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** What a dispenser does with the stack it fires; returns the stack left in the dispenser. */
public interface DispenseItemBehavior {
    Logger f_181892_ = LoggerFactory.getLogger(DispenseItemBehavior.class);

    ItemStack dispense(BlockSource source, ItemStack stack);
}
