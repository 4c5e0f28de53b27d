// Stand-in for mezz.jei.api.constants.VanillaTypes (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientType<ItemStack> ITEM_STACK = () -> ItemStack.class;
}
