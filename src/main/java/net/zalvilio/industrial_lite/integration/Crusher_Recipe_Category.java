/*
 * Describes the crusher's recipe page for JEI, with one input slot, one output slot and an
 * animated arrow, all cut from the shared GUI texture. The slots and arrow sit one pixel further
 * right than on the compressor page, with the input at (49, 10), and the arrow sprites come from v
 * 152. When the recipe reports a chance, draw also writes that chance under the slots as a
 * whole-number percentage.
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

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.Crusher_Recipe;

public class Crusher_Recipe_Category implements IRecipeCategory<Crusher_Recipe> {

    public static final ResourceLocation UID = new ResourceLocation("industrial_lite", "crushing");
    public static final ResourceLocation TEXTURE =
            new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable Item_BG, Tank_BG, TANK_BG_EXTRA, GLASS_BG, EnergyUsage;
    private final IDrawableAnimated Progress;
    private final IDrawable Progress_Default;

    public Crusher_Recipe_Category(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        this.Item_BG = helper.createDrawable(TEXTURE, 217, 0, 18, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220, 16, 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52, 18, 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18, 16, 30);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.CRUSHER.get()));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.GUI_ENERGY.get()));
        // The 24×16 arrow at v 152 fills from the left over a 24-tick cycle and is drawn over the
        // static copy at u 207.
        this.Progress = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE, 232, 152, 24, 16), 24, IDrawableAnimated.StartDirection.LEFT, false);
        this.Progress_Default = helper.createDrawable(TEXTURE, 207, 152,24, 16);
    }


    @Override
    public RecipeType<Crusher_Recipe> getRecipeType() {
        return JEITutorialModPlugin.RECIPE_CRUSHER;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Crusher");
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
    public void setRecipe(IRecipeLayoutBuilder builder, Crusher_Recipe recipe, IFocusGroup focuses) {
        // Assumes ingredient 0 exists, or get(0) throws; an ingredient listing no item gives an
        // empty stack.
        ItemStack stack = new ItemStack(Arrays.stream(recipe.m_7527_().get(0).m_43908_()).findFirst().orElse(ItemStack.f_41583_).m_41720_(), Arrays.stream(recipe.m_7527_().get(0).m_43908_()).findFirst().orElse(ItemStack.f_41583_).m_41613_());
        // The input sits at (49, 10). The frame drawn at (48, 9) in draw must stay one pixel up
        // and left of it if this slot moves.
        builder.addSlot(RecipeIngredientRole.INPUT, 49, 10).addIngredients(recipe.m_7527_().get(0));
        // A new stack of only the item and count from m_8043_(), so the output slot never shows
        // tag data from the recipe's result.
        ItemStack output = new ItemStack(recipe.m_8043_().m_41720_(), recipe.m_8043_().m_41613_());
        builder.addSlot(RecipeIngredientRole.OUTPUT, 104, 10).addItemStack(output);
    }

    @Override
    public void draw(Crusher_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);
        Item_BG.draw(stack, 48, 9);
        Item_BG.draw(stack, 103, 9);
        Progress_Default.draw(stack, 73, 10);
        Progress.draw(stack, 73, 10);

        // Only recipes whose hasChance() is true get the label; others show just the slots and
        // arrow.
        if(recipe.hasChance()) {
            // The § formatting codes style the word and the number inline, so they, not the colour
            // argument, decide how this text looks.
            String chanceText = "§f§oChance§a§o ";
            // The (int) cast drops any fraction, so if getChance returns 37.9 the label reads
            // Chance 37%. The text starts at (55, 29), below the 16-pixel slots that begin at y
            // 10.
            Minecraft.m_91087_().f_91062_.m_92763_(stack,  Component.m_237113_(chanceText + (int)recipe.getChance() + "%"), 55, 29, 0xff3e3e3e); // 0xff + hex color
        }
    }
}
