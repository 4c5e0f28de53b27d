/*
 * Describes how scrap box recipes appear in JEI. Drawables come from the shared GUI sheet.
 * setRecipe fills one input slot and one output slot from the recipe, so JEI itself renders and
 * tooltips both stacks. draw adds slot frames and an animated arrow. It also adds a hover tooltip
 * over a fixed region and a line of text showing the recipe's chance.
 */
package net.zalvilio.industrial_lite.integration;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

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
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.ScrapBox_Recipe;
import net.zalvilio.industrial_lite.util.MouseUtil;

public class Scrapbox_Recipe_Category implements IRecipeCategory<ScrapBox_Recipe> {
    public final static ResourceLocation UID = new ResourceLocation("industrial_lite","scrapbox");
    public static final ResourceLocation TEXTURE = new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable Item_BG;
    private final IDrawableAnimated Progress;
    private final IDrawable Progress_Default;


    public Scrapbox_Recipe_Category(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);

        // The 18 by 18 slot frame region is the same one the sawmill category uses.
        this.Item_BG = helper.createDrawable(TEXTURE, 217, 0, 18, 18);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.SCRAP_BOX.get()));

        // The arrow art here comes from row 135 of the sheet, not row 101, with the same 24-tick
        // left-to-right reveal over a static 24 by 16 copy taken from (207,135).
        this.Progress = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE,232,135,24,16),24, IDrawableAnimated.StartDirection.LEFT,false);
        this.Progress_Default = helper.createDrawable(TEXTURE,207,135,24,16);

    }

    @Override
    public RecipeType<ScrapBox_Recipe> getRecipeType() {
        return JEITutorialModPlugin.RECIPE_SCRAP_BOX;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Scrap Box");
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
    public void setRecipe(IRecipeLayoutBuilder builder, ScrapBox_Recipe recipe, IFocusGroup focuses) {
        // The slots sit at x 48 and 104, so the frames drawn at 47 and 103 line up one pixel
        // outside each slot.
        builder.addSlot(RecipeIngredientRole.INPUT, 48, 10)
                .addIngredients(recipe.m_7527_().get(0));
        // The output is the fixed recipe.m_8043_() stack, so JEI draws the item and its tooltip;
        // draw() needs no manual output rendering.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 104, 10)
                .addItemStack(recipe.m_8043_());
    }

    @Override
    public void draw(ScrapBox_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);
        Item_BG.draw(stack,47,9);
        Item_BG.draw(stack,103,9);
        Progress_Default.draw(stack,72,10);
        Progress.draw(stack,72,10);
        String tooltip = ("\u00a79\u00a7oIndustrial Lite");
        // Hovering over the region at (4,4), 14 wide and 28 tall, shows the single-line tooltip
        // built above.
        if(MouseUtil.isMouseOver(mouseX,mouseY,4,4,14,28)){
            assert Minecraft.m_91087_().f_91080_ != null;
            Minecraft.m_91087_().f_91080_.m_96597_(stack,
                    List.of(Component.m_237113_(tooltip)), (int)mouseX, (int)mouseY);
        }

        // The chance value is appended and followed by a percent sign; for example, a chance of 25
        // gives text ending in "25%".
        String chanceText = ("\u00a7f\u00a7oChance\u00a7a\u00a7o "+recipe.GetChance()+ "%");
        // The chance text is drawn at (47,29), below the input slot, with a fixed colour integer.
        Minecraft.m_91087_().f_91062_.m_92763_(stack, Component.m_237113_(chanceText),
                47.0F, 29.0F, -12698050);
    }
}
