/*
 * Shows generator fuel recipes in JEI. Every recipe gets the same single input slot listing all
 * fuels from GeneratorRecipe_Helper, and the recipe object itself is not read. draw takes
 * whichever fuel JEI is currently showing in that slot and asks GeneratorRecipe_Helper for its
 * burn value. It prints that value as an FE/t line whose x position depends on the number of
 * digits, so the text is redrawn for each fuel as JEI cycles through them.
 */
package net.zalvilio.industrial_lite.integration;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Optional;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.recipe.GeneratorRecipe_Helper;
import net.zalvilio.industrial_lite.recipe.Generator_Recipe;

public class Generator_Recipe_Category implements IRecipeCategory<Generator_Recipe> {
    public static final ResourceLocation UID = new ResourceLocation("industrial_lite", "generating");
    public static final ResourceLocation TEXTURE = new ResourceLocation("industrial_lite",
            "textures/gui/gui_00.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable Item_BG;
    private final IDrawableAnimated Progress;
    private final IDrawable Progress_Glass;

    public Generator_Recipe_Category(IGuiHelper helper) {
        // This is the same 168x36 backdrop region at y=220 of the shared texture that the other
        // categories use.
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        this.Item_BG = helper.createDrawable(TEXTURE, 217, 0, 18, 18);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.GENERATOR.get()));
        // A 16x16 sprite revealed from the top over a 16-tick cycle.
        this.Progress= helper.createAnimatedDrawable(helper.createDrawable(TEXTURE,177, 17, 16, 16),
                16, IDrawableAnimated.StartDirection.TOP, false);
        this.Progress_Glass = helper.createDrawable(TEXTURE,177, 0, 16, 6);
    }

    @Override
    public RecipeType<Generator_Recipe> getRecipeType() {
        // Returns the type constant held by JEITutorialModPlugin, which links this category to
        // generator recipes.
        return JEITutorialModPlugin.RECIPE_GENERATOR;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Generator");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, Generator_Recipe recipe, IFocusGroup focuses) {
        // The recipe argument is not consulted. All fuel ingredients are merged into one
        // Ingredient, so JEI cycles through every fuel in the single slot at (76,10).
        NonNullList<Ingredient> inputs = GeneratorRecipe_Helper.GetFuelIngredients();
        builder.addSlot(RecipeIngredientRole.INPUT, 76, 10).addIngredients(Ingredient.merge(inputs));
    }

    @Override
    public void draw(Generator_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);

        // The frame sits one pixel outside the slot, at (75,9) for the slot at (76,10).
        Item_BG.draw(stack,75, 9);

        // Reads the stack JEI is displaying right now in the only input slot, so the burn value
        // below follows the fuel currently on screen.
        Optional<ItemStack> result = recipeSlotsView.getSlotViews(RecipeIngredientRole.INPUT).get(0).getDisplayedItemStack();
        String generatesText = "§f§ Generates§a§o ";
        int burnTime = GeneratorRecipe_Helper.GetBurnValue(result.get());

        // Text x position shifts with the number of digits
        if(burnTime >= 10 ) {
            // Worked example: a value of 7 is drawn at x=42, 50 at x=39 and 200 at x=36. Each
            // extra digit moves the text 3 pixels left, and values of four or more digits also use
            // x=36.
            if(burnTime < 100) {
                Minecraft.m_91087_().f_91062_.m_92763_(
                        stack, Component.m_237113_(generatesText + burnTime + "FE/t"),
                        39.f, 29.f, -12698050);
            }
            else if(burnTime >= 100) {
                // Three or more digits use the leftmost position, 36. The y position of 29 and the
                // colour are the same in all three branches.
                Minecraft.m_91087_().f_91062_.m_92763_(
                        stack, Component.m_237113_(generatesText + burnTime + "FE/t"),
                        36.f, 29.f, -12698050);
            }
        }
        else if(burnTime < 10) {
            // Single-digit values, including zero, start furthest right at x=42.
            Minecraft.m_91087_().f_91062_.m_92763_(
                    stack, Component.m_237113_(generatesText + burnTime + "FE/t"),
                    42.f, 29.f, -12698050);
        }

    }
}
