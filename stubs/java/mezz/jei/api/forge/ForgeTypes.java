// Stand-in for mezz.jei.api.forge.ForgeTypes (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.api.forge;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraftforge.fluids.FluidStack;

public final class ForgeTypes {
    public static final IIngredientType<FluidStack> FLUID_STACK = () -> FluidStack.class;
}
