/*
 * Describes the lava generator's recipes to JEI, building every widget once in the constructor
 * from the same GUI texture. setRecipe chooses between an item and a fluid view of the input and
 * always adds a full lava tank; no output slot is added. draw paints the frame, two progress bars
 * filling from opposite sides and an energy tooltip.
 */
package net.zalvilio.industrial_lite.integration;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.Lava_Generator_Recipe;
import net.zalvilio.industrial_lite.util.MouseUtil;

public class Lava_Generator_Recipe_Category implements IRecipeCategory<Lava_Generator_Recipe> {
    public final static ResourceLocation UID = new ResourceLocation("industrial_lite", "lava_generating");
    public final static ResourceLocation TEXTURE = new ResourceLocation("industrial_lite", "textures/gui/gui_00.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable Item_BG;
    private final IDrawable Tank_BG;
    private final IDrawable TANK_BG_EXTRA;
    private final IDrawable GLASS_BG;
    private final IDrawable LavaUsage;
    private final IDrawable EnergyUsage;
    private final IDrawableAnimated Progress;
    private final IDrawableAnimated ProgressRight;
    private final IDrawable Progress_Glass;

    public Lava_Generator_Recipe_Category(IGuiHelper helper ) {
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        // This item background is 78 pixels wide and is drawn at x 45, so it reaches x 123 and
        // sits beneath both progress bars.
        this.Item_BG = helper.createDrawable(TEXTURE, 176, 118, 78, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220, 16, 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52, 18, 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18, 16, 30);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.LAVA_GENERATOR.get()));
        this.LavaUsage = helper.createDrawableIngredient(ForgeTypes.FLUID_STACK, new FluidStack(Fluids.f_76195_, 1000));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.GUI_ENERGY.get()));
        // Both bars share the 23x6 region at (176, 60) with a 23-tick cycle; the only difference
        // is that this one fills from the left and the next from the right.
        this.Progress = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE, 176, 60, 23, 6), 23,
                IDrawableAnimated.StartDirection.LEFT, false);
        this.ProgressRight = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE, 176, 60, 23, 6), 23,
                IDrawableAnimated.StartDirection.RIGHT, false);
        this.Progress_Glass = helper.createDrawable(TEXTURE,176, 66, 23, 6);
    }
    @Override
    public RecipeType<Lava_Generator_Recipe> getRecipeType() {
        // Links this category to the recipe type the plugin registers, so JEI sends
        // Lava_Generator_Recipe instances here.
        return JEITutorialModPlugin.RECIPE_LAVA_GENERATOR;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Lava Generator");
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
    public void setRecipe(IRecipeLayoutBuilder builder, Lava_Generator_Recipe recipe, IFocusGroup focuses) {
        // The first item of the first ingredient decides the input view; findFirst().get() throws
        // NoSuchElementException when that ingredient holds no items. If it matches Items.f_42448_
        // and the result does not, the ingredient itself is shown at (76, 10).
        if (Arrays.stream(recipe.m_7527_().get(0).m_43908_()).findFirst().get().m_150930_(Items.f_42448_) && !recipe.m_8043_().m_150930_(Items.f_42448_)){
            builder.addSlot(RecipeIngredientRole.INPUT, 76, 10).addIngredients(recipe.m_7527_().get(0));
        }else if (Arrays.stream(recipe.m_7527_().get(0).m_43908_()).findFirst().get().m_150930_(Items.f_42448_) && recipe.m_8043_().m_150930_(Items.f_42448_)){
            builder.addSlot(RecipeIngredientRole.INPUT, 76, 10).addIngredients(ForgeTypes.FLUID_STACK, List.of(new FluidStack(Fluids.f_76195_, 1000))).setFluidRenderer(1000L, false, 16, 16);
        }
        // The right tank always shows 30000 of a 30000 capacity, so it renders full regardless of
        // the recipe, and passing true also shows that capacity.
        builder.addSlot(RecipeIngredientRole.RENDER_ONLY, 149, 3).addIngredients(ForgeTypes.FLUID_STACK, List.of(new FluidStack(Fluids.f_76195_, 30000))).setFluidRenderer(30000L, true, 16, 30).setOverlay(GLASS_BG, 0, 0);
    }
    @Override
    public void draw(Lava_Generator_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        // Later calls paint over earlier ones, so the order below sets the layering.
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);

        Tank_BG.draw(stack, 3, 3);
        Tank_BG.draw(stack, 149, 3);

        EnergyUsage.draw(stack, 3, 2);
        // Two stacked energy icons, 16 pixels apart, fill the left gauge.
        EnergyUsage.draw(stack, 3, 18);

        // The 18x32 frames start one pixel up and left of the tanks so they border them.
        TANK_BG_EXTRA.draw(stack, 2, 2);
        TANK_BG_EXTRA.draw(stack, 148, 2);

        GLASS_BG.draw(stack, 3, 3);

        Item_BG.draw(stack, 45, 9);

        // The bar at x 46 fills from the right and the one at x 99 fills from the left, so the two
        // run in opposite directions across the input slot at x 76.
        Progress.draw(stack, 99, 15);
        ProgressRight.draw(stack, 46, 15);
        // Glass is painted after both bars so each one covers its bar.
        Progress_Glass.draw(stack, 99, 15);
        Progress_Glass.draw(stack, 46, 15);

        String energyName = "Forge Energy";
        // The amount is fixed text and does not depend on the recipe.
        String energyAmount = "§71024 FE";
        String modName = "§9§oIndustrial Lite";

        if (MouseUtil.isMouseOver(mouseX, mouseY, 4, 4, 14, 28)) {
            // Only checked with assertions enabled; otherwise a null f_91080_ throws
            // NullPointerException on the next line.
            assert Minecraft.m_91087_().f_91080_ != null;
            // The tooltip is positioned at the mouse coordinates truncated to int.
            Minecraft.m_91087_().f_91080_.m_96597_(stack, List.of(Component.m_237113_(energyName), Component.m_237113_(energyAmount), Component.m_237113_(modName)), (int) mouseX, (int) mouseY);
        }
    }
}
