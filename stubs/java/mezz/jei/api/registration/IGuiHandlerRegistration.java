// Stand-in for mezz.jei.api.registration.IGuiHandlerRegistration (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public interface IGuiHandlerRegistration {
    /** A click area (x, y, width, height relative to the screen's panel) that opens the recipe types. */
    <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> containerScreenClass, int xPos, int yPos,
                                                                   int width, int height, RecipeType<?>... recipeTypes);
}
