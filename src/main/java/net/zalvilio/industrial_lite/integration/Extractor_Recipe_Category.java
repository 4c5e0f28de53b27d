/*
 * Describes the extractor's recipe page for JEI, with one input slot, one output slot and an
 * animated arrow cut from the shared GUI texture. Unlike the other machine pages, setRecipe asks
 * ExtractorRecipe_Helper whether the result is a dye. If it is, the input slot is filled from the
 * helper's list of dye sources instead of from the recipe's own ingredient. draw paints the same
 * frames and arrows whichever layout was chosen.
 */
package net.zalvilio.industrial_lite.integration;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;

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

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.ExtractorRecipe_Helper;
import net.zalvilio.industrial_lite.recipe.Extractor_Recipe;

public class Extractor_Recipe_Category implements IRecipeCategory<Extractor_Recipe> {
    public static final ResourceLocation UID = new ResourceLocation("industrial_lite", "extracting");
    public static final ResourceLocation TEXTURE =
            new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable Item_BG, Tank_BG, TANK_BG_EXTRA, GLASS_BG, EnergyUsage;
    private final IDrawableAnimated Progress;
    private final IDrawable Progress_Default;

    public Extractor_Recipe_Category(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        this.Item_BG = helper.createDrawable(TEXTURE, 217, 0, 18, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220, 16, 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52, 18, 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18, 16, 30);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.EXTRACTOR.get()));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.GUI_ENERGY.get()));
        // This machine's arrow sprites are the row at v 186. The animated one fills from the left
        // over 24 ticks on top of the static one at u 207.
        this.Progress = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE, 232, 186, 24, 16), 24, IDrawableAnimated.StartDirection.LEFT, false);
        this.Progress_Default = helper.createDrawable(TEXTURE, 207, 186,24, 16);
    }


    @Override
    public RecipeType<Extractor_Recipe> getRecipeType() {
        return JEITutorialModPlugin.RECIPE_EXTRACTOR;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Extractor");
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
    public void setRecipe(IRecipeLayoutBuilder builder, Extractor_Recipe recipe, IFocusGroup focuses) {
        ItemStack ResultItem = recipe.m_8043_();
        // Keeps this initial list unless the result is a dye, in which case the helper's
        // ingredient list replaces it.
        NonNullList<Ingredient> inputs = NonNullList.m_122779_();

        if(ExtractorRecipe_Helper.isDye(ResultItem)) {
            inputs = ExtractorRecipe_Helper.GetDyeIngredients(ResultItem);
        }



        // Assumes ingredient 0 exists, or get(0) throws; an ingredient listing no item gives an
        // empty stack.
        ItemStack stack = new ItemStack(Arrays.stream(recipe.m_7527_().get(0).m_43908_()).findFirst().orElse(ItemStack.f_41583_).m_41720_(), Arrays.stream(recipe.m_7527_().get(0).m_43908_()).findFirst().orElse(ItemStack.f_41583_).m_41613_());


        // Plain recipe: ingredient 0 goes in the input slot, and a new stack of the result's item
        // and count goes in the output slot.
        if(inputs.isEmpty() && !ExtractorRecipe_Helper.isDye(ResultItem)) {
            builder.addSlot(RecipeIngredientRole.INPUT, 48, 10).addIngredients(recipe.m_7527_().get(0));
            ItemStack output = new ItemStack(recipe.m_8043_().m_41720_(), recipe.m_8043_().m_41613_());
            builder.addSlot(RecipeIngredientRole.OUTPUT, 104, 10).addItemStack(output);
        } else if (!inputs.isEmpty() && ExtractorRecipe_Helper.isDye(ResultItem)) {
            ItemStack output = new ItemStack(recipe.m_8043_().m_41720_(), recipe.m_8043_().m_41613_());
            builder.addSlot(RecipeIngredientRole.OUTPUT, 104, 10).addItemStack(output);
            builder.addSlot(RecipeIngredientRole.INPUT, 48, 10).addIngredients(Ingredient.merge(inputs));
        }
    }

    @Override
    public void draw(Extractor_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        // Frames sit one pixel up and left of the slots at (48, 10) and (104, 10). The animated
        // arrow is drawn last so that it covers the static one.
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);
        Item_BG.draw(stack, 47, 9);
        Item_BG.draw(stack, 103, 9);
        Progress_Default.draw(stack, 72, 10);
        Progress.draw(stack, 72, 10);
    }
}
