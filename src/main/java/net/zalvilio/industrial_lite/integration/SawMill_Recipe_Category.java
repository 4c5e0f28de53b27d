/*
 * Describes how the sawmill's recipes appear in the JEI recipe viewer. The constructor cuts every
 * drawable from one texture sheet once. setRecipe registers an input slot and an empty output
 * slot. draw then paints the slot frames and the progress arrow. It also paints the output by
 * hand, because the result is looked up from whichever input stack the slot shows at that moment
 * and falls back to the recipe's own result. Hovering over that hand-drawn output opens a tooltip
 * through the current screen.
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
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.SawMillRecipe_Helper;
import net.zalvilio.industrial_lite.recipe.SawMill_Recipe;
import net.zalvilio.industrial_lite.util.MouseUtil;

public class SawMill_Recipe_Category implements IRecipeCategory<SawMill_Recipe> {
    public final static ResourceLocation UID = new ResourceLocation("industrial_lite","milling");
    /**
     * Every IDrawable below is a region of this one sheet, given as u, v, width and height in
     * pixels.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable Item_BG;
    private final IDrawable Tank_BG;
    private final IDrawable TANK_BG_EXTRA;
    private final IDrawable GLASS_BG;
    private final IDrawable EnergyUsage;
    private final IDrawableAnimated Progress;
    private final IDrawable Progress_Default;
    private final IGuiHelper guiHelper;
    private IRecipeLayoutBuilder layoutBuilder;

    public SawMill_Recipe_Category(IGuiHelper helper) {
        // This 168 by 36 region at (0,220) is the background, so its size sets the area the
        // category occupies in JEI.
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        this.Item_BG = helper.createDrawable(TEXTURE, 217, 0, 18, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220, 16, 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52, 18, 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18, 16, 30);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.SAWMILL.get()));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.GUI_ENERGY.get()));
        // The 24 by 16 arrow at (232,101) is revealed from the left over a 24-tick cycle. draw()
        // paints it on top of the static Progress_Default arrow at (207,101), which has the same
        // size.
        this.Progress = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE,232,101,24,16),24, IDrawableAnimated.StartDirection.LEFT,false);
        this.Progress_Default = helper.createDrawable(TEXTURE,207,101,24,16);
        this.guiHelper = helper;
    }

    @Override
    public RecipeType<SawMill_Recipe> getRecipeType() {
        return JEITutorialModPlugin.RECIPE_SAWMILL;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Sawmill");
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
    public void setRecipe(IRecipeLayoutBuilder builder, SawMill_Recipe recipe, IFocusGroup focuses) {
        // The input slot at (50,10) takes the first entry of the list returned by
        // recipe.m_7527_(), so that list must not be empty.
        builder.addSlot(RecipeIngredientRole.INPUT, 50, 10)
                .addIngredients(recipe.m_7527_().get(0));
        // No ingredient is added here, because the output varies with the displayed input; draw()
        // paints the stack itself at the same (102,10) position.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 102, 10);
        layoutBuilder = builder;
    }

    @Override
    public void draw(SawMill_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);
        // The 18 by 18 frames sit one pixel up and left of each 16 by 16 slot: (49,9) frames the
        // slot at (50,10), and (101,9) frames the one at (102,10).
        Item_BG.draw(stack,49,9);
        Item_BG.draw(stack,101,9);
        Progress_Default.draw(stack,72,10);
        Progress.draw(stack,72,10);
        // This reads the stack the input slot is showing right now, which may rotate through
        // alternatives. get(0) relies on setRecipe having added exactly one input slot.
        Optional<ItemStack> input = recipeSlotsView.getSlotViews(RecipeIngredientRole.INPUT).get(0).getDisplayedItemStack();
        ItemStack output = null;
        // With assertions disabled, this check is skipped, and input.get() throws if the slot
        // shows no item.
        assert input.isPresent();
        // Output depends on the input currently shown; fall back to the recipe's result
        output = SawMillRecipe_Helper.GetOutPutItemStack(input.get());
        // A null from the helper means no specific output for this input, so the recipe's
        // m_8043_() result is used instead.
        if(output == null){
            output = recipe.m_8043_();
        }
        // A new ingredient drawable is built on every draw call, so the painted output follows the
        // rotating input.
        guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, output).draw(stack,102,10);

        // The empty output slot gives no tooltip of its own, so hovering over the 18 by 18 area at
        // (102,10) shows the output's tooltip through the current screen.
        if(MouseUtil.isMouseOver(mouseX,mouseY,102,10,18,18)){
            assert Minecraft.m_91087_().f_91080_ != null;
            Minecraft.m_91087_().f_91080_.m_96597_(stack,
                    Minecraft.m_91087_().f_91080_.m_96555_(output), (int)mouseX, (int)mouseY);
        }
    }
}
