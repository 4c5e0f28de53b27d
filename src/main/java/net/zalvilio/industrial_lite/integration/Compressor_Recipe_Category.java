/*
 * Describes the compressor's recipe page for JEI: its size, title and icon, which slots hold the
 * recipe's input and output, and what is painted behind them. The constructor cuts every drawable
 * from one shared GUI texture, using the GUI helper it is given. For each recipe, setRecipe places
 * the slots, and draw runs every frame with coordinates that line up with those slots.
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

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.Compressor_Recipe;

public class Compressor_Recipe_Category implements IRecipeCategory<Compressor_Recipe> {

    public static final ResourceLocation UID = new ResourceLocation("industrial_lite", "compressing");
    public static final ResourceLocation TEXTURE =
            new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable Item_BG, Tank_BG, TANK_BG_EXTRA, GLASS_BG, EnergyUsage;
    private final IDrawableAnimated Progress;
    private final IDrawable Progress_Default;

    public Compressor_Recipe_Category(IGuiHelper helper) {
        // Texture arguments are u, v, width and height in pixels. This 168×36 strip at v 220 sets
        // the size of the recipe area, and every slot and draw coordinate below lies inside it.
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        this.Item_BG = helper.createDrawable(TEXTURE, 217, 0, 18, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220, 16, 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52, 18, 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18, 16, 30);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.COMPRESSOR.get()));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.GUI_ENERGY.get()));
        // The 24×16 arrow at v 169 is revealed from the left over a 24-tick cycle, not inverted.
        // It is drawn over the static copy at u 207 on the same row.
        this.Progress = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE, 232, 169, 24, 16), 24, IDrawableAnimated.StartDirection.LEFT, false);
        this.Progress_Default = helper.createDrawable(TEXTURE, 207, 169,24, 16);
    }


    @Override
    public RecipeType<Compressor_Recipe> getRecipeType() {
        return JEITutorialModPlugin.RECIPE_COMPRESSOR;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Compressor");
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
    public void setRecipe(IRecipeLayoutBuilder builder, Compressor_Recipe recipe, IFocusGroup focuses) {
        // Assumes ingredient 0 exists, or get(0) throws; an ingredient listing no item gives an
        // empty stack.
        ItemStack stack = new ItemStack(Arrays.stream(recipe.m_7527_().get(0).m_43908_()).findFirst().orElse(ItemStack.f_41583_).m_41720_(), Arrays.stream(recipe.m_7527_().get(0).m_43908_()).findFirst().orElse(ItemStack.f_41583_).m_41613_());
        // Only ingredient 0 is shown, and its matching items cycle in the slot at (48, 10).
        builder.addSlot(RecipeIngredientRole.INPUT, 48, 10).addIngredients(recipe.m_7527_().get(0));
        // A new stack holding only the item and count of m_8043_(), so any tag data on the
        // recipe's result does not reach the output slot.
        ItemStack output = new ItemStack(recipe.m_8043_().m_41720_(), recipe.m_8043_().m_41613_());
        builder.addSlot(RecipeIngredientRole.OUTPUT, 104, 10).addItemStack(output);
    }

    @Override
    public void draw(Compressor_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        // The default draw runs first. Each 18×18 frame sits one pixel up and left of its 16×16
        // slot, for example (47, 9) for the slot at (48, 10), so the item is centred in it.
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);
        Item_BG.draw(stack, 47, 9);
        Item_BG.draw(stack, 103, 9);
        Progress_Default.draw(stack, 72, 10);
        // Drawn after the static arrow at the same spot so its growing fill covers it; swapping
        // these two lines would hide the animation.
        Progress.draw(stack, 72, 10);
    }
}
