// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotsView (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.gui.ingredient;

import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeSlotsView {
    /** The slots of a role, in the order they were added. */
    List<IRecipeSlotView> getSlotViews(RecipeIngredientRole role);
}
