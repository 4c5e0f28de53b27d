// Stand-in for mezz.jei.api.recipe.RecipeIngredientRole (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT
}
