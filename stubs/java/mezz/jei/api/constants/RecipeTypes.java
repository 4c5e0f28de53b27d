// Stand-in for mezz.jei.api.constants.RecipeTypes (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;

/** JEI's recipe types for vanilla recipes. */
public final class RecipeTypes {
    public static final RecipeType<SmeltingRecipe> SMELTING = RecipeType.create("minecraft", "smelting", SmeltingRecipe.class);
}
