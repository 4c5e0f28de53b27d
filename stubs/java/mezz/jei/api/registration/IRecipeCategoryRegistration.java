// Stand-in for mezz.jei.api.registration.IRecipeCategoryRegistration (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;

public interface IRecipeCategoryRegistration {
    void addRecipeCategories(IRecipeCategory<?>... categories);

    IJeiHelpers getJeiHelpers();
}
