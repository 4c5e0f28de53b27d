// Stand-in for mezz.jei.api.ingredients.IIngredientType (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.ingredients;

/** A kind of ingredient (item stacks, fluid stacks). */
public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
