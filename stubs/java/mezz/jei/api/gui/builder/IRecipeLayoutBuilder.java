// Stand-in for mezz.jei.api.gui.builder.IRecipeLayoutBuilder (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    /** Adds a slot at x, y (relative to the category background). */
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);
}
