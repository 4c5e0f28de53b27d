/*
 * Describes the washer's recipes to JEI using widgets cut once from the shared GUI texture in the
 * constructor. setRecipe shows the first ingredient, a display-only water tank and the recipe's
 * own result. draw paints the frame, an animated bar and a fixed energy tooltip that appears over
 * the left side.
 */
package net.zalvilio.industrial_lite.integration;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.forge.ForgeTypes;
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
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.Washer_Recipe;
import net.zalvilio.industrial_lite.util.MouseUtil;

public class Washer_Recipe_Category implements IRecipeCategory<Washer_Recipe> {
    public final static ResourceLocation UID = new ResourceLocation("industrial_lite", "washing");
    public final static ResourceLocation TEXTURE = new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable Item_BG;
    private final IDrawable Tank_BG;
    private final IDrawable TANK_BG_EXTRA;
    private final IDrawable GLASS_BG;
    private final IDrawable WaterUsage;
    private final IDrawable EnergyUsage;
    private final IDrawableAnimated Progress;
    private final IDrawable Progress_Glass;

    public Washer_Recipe_Category(IGuiHelper helper ) {
        // The 168x36 background fixes the recipe area size, so all positions below have to stay
        // within it.
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        this.Item_BG = helper.createDrawable(TEXTURE, 176, 100, 71, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220, 16, 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52, 18, 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18, 16, 30);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.WASHER.get()));
        this.WaterUsage = helper.createDrawableIngredient(ForgeTypes.FLUID_STACK, new FluidStack(Fluids.f_76193_, 1000));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.GUI_ENERGY.get()));
        // The bar region at (176, 54) fills from the left over a 23-tick cycle, with inverted set
        // to false.
        this.Progress = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE, 176, 54, 23, 6), 23,
                IDrawableAnimated.StartDirection.LEFT, false);
        // Static cover painted over the bar at the same position.
        this.Progress_Glass = helper.createDrawable(TEXTURE,176, 66, 23, 6);
    }
    @Override
    public RecipeType<Washer_Recipe> getRecipeType() {
        // Links this category to the recipe type the plugin registers, so JEI sends Washer_Recipe
        // instances here.
        return JEITutorialModPlugin.RECIPE_WASHER;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Washer");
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
    public void setRecipe(IRecipeLayoutBuilder builder, Washer_Recipe recipe, IFocusGroup focuses) {
        // Uses only the first ingredient; a recipe with none makes get(0) throw
        // IndexOutOfBoundsException.
        builder.addSlot(RecipeIngredientRole.INPUT, 50, 10).addIngredients(recipe.m_7527_().get(0));
        // 250 out of a capacity of 250 fills the whole 16x30 tank, with GLASS_BG overlaid on the
        // fluid.
        builder.addSlot(RecipeIngredientRole.RENDER_ONLY, 149, 3).addIngredients(ForgeTypes.FLUID_STACK, List.of(new FluidStack(Fluids.f_76193_, 250))).setFluidRenderer(250L, false, 16, 30).setOverlay(GLASS_BG, 0, 0);

        // The output slot shows the result stack exactly as the recipe returns it, so every recipe
        // gets an output slot.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(recipe.m_8043_());
    }
    @Override
    public void draw(Washer_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        // The default drawing runs first, and each later call paints over the earlier ones.
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);

        Tank_BG.draw(stack, 3, 3);
        Tank_BG.draw(stack, 149, 3);

        // The energy icon is drawn at y 2 and y 18 to cover the left gauge's height.
        EnergyUsage.draw(stack, 3, 2);
        EnergyUsage.draw(stack, 3, 18);

        // The 18x32 frames start one pixel outside each 16x30 tank so they border it.
        TANK_BG_EXTRA.draw(stack, 2, 2);
        TANK_BG_EXTRA.draw(stack, 148, 2);

        // Glass is drawn only on the left gauge here; the right tank receives it as the slot
        // overlay.
        GLASS_BG.draw(stack, 3, 3);

        Item_BG.draw(stack, 49, 9);

        // The bar must come before its glass for the glass to cover it.
        Progress.draw(stack, 73, 15);
        Progress_Glass.draw(stack, 73, 15);

        String energyName = "Forge Energy";
        String energyAmount = "§7128 FE";
        String modName = "§9§oIndustrial Lite";

        // The tooltip is shown only when MouseUtil.isMouseOver accepts the pointer for 4, 4, 14,
        // 28; the assert on the next line is checked only when assertions are enabled.
        if (MouseUtil.isMouseOver(mouseX, mouseY, 4, 4, 14, 28)) {
            assert Minecraft.m_91087_().f_91080_ != null;
            Minecraft.m_91087_().f_91080_.m_96597_(stack, List.of(Component.m_237113_(energyName), Component.m_237113_(energyAmount), Component.m_237113_(modName)), (int) mouseX, (int) mouseY);
        }
    }
}
