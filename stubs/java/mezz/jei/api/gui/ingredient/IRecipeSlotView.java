// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotView (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.gui.ingredient;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotView {
    /** The item stack the slot shows now; empty when it shows nothing or a fluid. */
    Optional<ItemStack> getDisplayedItemStack();
}
