// Stand-in for mezz.jei.api.runtime.IIngredientManager (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.runtime;

import java.util.Collection;

import mezz.jei.api.ingredients.IIngredientType;

public interface IIngredientManager {
    /** Hides ingredients from the ingredient list. */
    <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> ingredients);
}
