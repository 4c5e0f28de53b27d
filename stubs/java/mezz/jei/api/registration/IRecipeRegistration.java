// Stand-in for mezz.jei.api.registration.IRecipeRegistration (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.runtime.IIngredientManager;
import net.minecraft.network.chat.Component;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);

    /** An information page for an ingredient. */
    <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, Component... descriptionComponents);

    IIngredientManager getIngredientManager();
}
