/*
 * Shows one water-generator recipe in the JEI viewer. The constructor cuts every static and
 * animated sprite from a single GUI texture. setRecipe places the ingredient slots, and draw
 * paints the remaining sprites over the background each frame. setRecipe chooses an item input, a
 * fluid input or no input from what the recipe's first ingredient and output satisfy, and it
 * always adds a full 30000-unit tank display. draw also shows a three-line energy tooltip while
 * the pointer is over the left-hand column.
 */
package net.zalvilio.industrial_lite.integration;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.forge.ForgeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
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
import net.zalvilio.industrial_lite.recipe.Water_Generator_Recipe;
import net.zalvilio.industrial_lite.util.MouseUtil;

public class Water_Generator_Recipe_Category implements IRecipeCategory<Water_Generator_Recipe> {
    /**
     * Equals the ResourceLocation of Water_Generator_Recipe.Serializer.ID, namespace and path
     * alike.
     */
    public final static ResourceLocation UID = new ResourceLocation("industrial_lite", "water_generating");
    /**
     * Every drawable below is a region of this one sheet, given as x, y, width and height in
     * texture pixels.
     */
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
    private final IDrawableAnimated ProgressRight;
    private final IDrawable Progress_Glass;



    public Water_Generator_Recipe_Category(IGuiHelper helper) {
        // The background is 168 by 36, which bounds every x and y used in setRecipe and draw.
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        this.Item_BG = helper.createDrawable(TEXTURE, 176, 118, 78, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220,16 , 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52,18 , 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18,16 , 30);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.WATER_GENERATOR.get()));
        this.WaterUsage = helper.createDrawableIngredient(ForgeTypes.FLUID_STACK, new FluidStack(Fluids.f_76193_, 1000));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.GUI_ENERGY.get()));
        // Both bars use the same 23 by 6 region and a 23-tick cycle. They differ only in start
        // direction, so this bar fills from the left and the next one from the right.
        this.Progress = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE, 176, 60, 23, 6), 23,
                IDrawableAnimated.StartDirection.LEFT, false);
        this.ProgressRight = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE, 176, 60, 23, 6), 23,
                IDrawableAnimated.StartDirection.RIGHT, false);
        // Static frame for the bars; draw paints it after each bar so it sits on top.
        this.Progress_Glass = helper.createDrawable(TEXTURE, 176, 66, 23, 6);
    }

    @Override
    public RecipeType<Water_Generator_Recipe> getRecipeType() {
        return JEITutorialModPlugin.RECIPE_WATER_GENERATOR;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Water Generator");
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
    public void setRecipe(IRecipeLayoutBuilder builder, Water_Generator_Recipe recipe, IFocusGroup focuses) {
        // Only the first stack listed by ingredient 0 is checked with m_150930_(Items.f_42447_),
        // alongside the output. An ingredient that lists no stacks makes findFirst().get() throw
        // NoSuchElementException.
        if(Arrays.stream(recipe.m_7527_().get(0).m_43908_()).findFirst().get().m_150930_(Items.f_42447_)
                && !recipe.m_8043_().m_150930_(Items.f_42447_)) {
            // First case: the ingredient passes the check but the output does not, so the
            // ingredient itself is shown as the item input.
            builder.addSlot(RecipeIngredientRole.INPUT, 76, 10)
                    .addIngredients(recipe.m_7527_().get(0));
        }
        else if(Arrays.stream(recipe.m_7527_().get(0).m_43908_()).findFirst().get().m_150930_(Items.f_42447_)
                && recipe.m_8043_().m_150930_(Items.f_42447_)) {
            // Water bucket in and out: show the water itself as a fluid input
            IRecipeSlotBuilder inputSlot = builder.addSlot(RecipeIngredientRole.INPUT, 76, 10)
                    .addIngredients(ForgeTypes.FLUID_STACK, List.of(new FluidStack(Fluids.f_76193_, 1000)));
                    // The capacity equals the shown 1000, so the 16 by 16 slot draws full. false
                    // is JEI's showCapacity flag.
                    inputSlot.setFluidRenderer(1000, false, 16, 16);
        }
            // When neither case holds, no input slot is added, but this render-only tank is added
            // for every recipe. Its position of 149, 3 lines up with the Tank_BG that draw paints
            // at the same spot.
            IRecipeSlotBuilder tankSlot = builder.addSlot(RecipeIngredientRole.RENDER_ONLY, 149, 3)
                    .addIngredients(ForgeTypes.FLUID_STACK, List.of(new FluidStack(Fluids.f_76193_, 30000)));
            // 30000 is both the amount and the capacity, so the tank always shows full; true shows
            // the capacity.
            tankSlot.setFluidRenderer(30000, true, 16, 30);
            // The glass overlay sits over the fluid at the slot's own origin.
            tankSlot.setOverlay(this.GLASS_BG, 0, 0);
    }


    @Override
    public void draw(Water_Generator_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        // The super call paints first, and each later call lands on top of the earlier ones, so
        // the order below sets the layering.
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);
        // Tank frames for the left and right columns; the right one lies under the tank slot from
        // setRecipe.
        Tank_BG.draw(stack, 3, 3);
        Tank_BG.draw(stack, 149, 3);
        // The energy icon is drawn twice, at y 2 and y 18, down the left column, before the frames
        // are drawn over it.
        EnergyUsage.draw(stack, 3, 2);
        EnergyUsage.draw(stack, 3, 18);
        // These frames are 18 by 32, one pixel larger on each side than Tank_BG, hence offsets of
        // 2 rather than 3.
        TANK_BG_EXTRA.draw(stack, 2, 2);
        TANK_BG_EXTRA.draw(stack, 148, 2);
        // Glass goes over the left column only; the right column gets its glass as the tank slot
        // overlay.
        GLASS_BG.draw(stack, 3, 3);
        Item_BG.draw(stack, 45, 9);
        // The rightward bar sits at x 99 and the mirrored bar at x 46, and each is then covered by
        // Progress_Glass at the same spot.
        Progress.draw(stack, 99, 15);
        ProgressRight.draw(stack, 46, 15);
        Progress_Glass.draw(stack, 99, 15);
        Progress_Glass.draw(stack, 46, 15);
        // The strings carry § formatting codes, and the amount is fixed text, not taken from the
        // recipe.
        String energyName = "Forge Energy";
        String energyAmount = "§7512 FE";
        String modName = "§9§oIndustrial Lite";
        // The region 4, 4, 14, 28 is tested against the recipe-local mouse position and covers the
        // left column.
        if (MouseUtil.isMouseOver(mouseX, mouseY, 4, 4, 14, 28)) {

            // This assert runs only when assertions are enabled at JVM start; otherwise the call
            // below runs unchecked.
            assert Minecraft.m_91087_().f_91080_ != null;
            // The mouse coordinates are cast to int, dropping their fractions, to place the
            // tooltip.
            Minecraft.m_91087_().f_91080_
                    .m_96597_(stack, List.of(Component.m_237113_(energyName),
                            Component.m_237113_(energyAmount), Component.m_237113_(modName)), (int) mouseX, (int) mouseY);
        }
    }
}
