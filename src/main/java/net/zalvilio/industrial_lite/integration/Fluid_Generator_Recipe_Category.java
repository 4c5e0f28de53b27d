/*
 * Describes to JEI how fluid generator recipes are shown. The constructor cuts sprites from a
 * shared GUI texture once. setRecipe adds a single input slot whose kind depends on the recipe's
 * result item. draw then paints the slot frame, the fill text and the progress art on top of JEI's
 * default drawing. draw reads back the first input slot that setRecipe created, so it relies on
 * setRecipe having added one.
 */
package net.zalvilio.industrial_lite.integration;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Optional;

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
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.FluidRecipe_Helper;
import net.zalvilio.industrial_lite.recipe.Fluid_Generator_Recipe;

public class Fluid_Generator_Recipe_Category implements IRecipeCategory<Fluid_Generator_Recipe> {
    public static final ResourceLocation UID = new ResourceLocation("industrial_lite", "fluid_generating");
    public static final ResourceLocation TEXTURE = new ResourceLocation("industrial_lite",
            "textures/gui/gui_00.png");

    /**
     * This is the 168x36 region at y=220 of the shared texture; the other two categories in this
     * package use the same region as their backdrop.
     */
    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable Item_BG;
    private final IDrawable Tank_BG;
    private final IDrawable TANK_BG_EXTRA;
    private final IDrawable GLASS_BG;
    private final IDrawable EnergyUsage;
    private final IDrawableAnimated Progress;
    private final IDrawable Progress_Default;

    public Fluid_Generator_Recipe_Category(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        // An 18x18 frame meant to sit one pixel up and left of a 16x16 slot, so a slot at (76,10)
        // gets its frame at (75,9).
        this.Item_BG = helper.createDrawable(TEXTURE, 217, 0, 18, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220, 16, 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52, 18, 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18, 16, 30);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.FLUID_GENERATOR.get()));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.GUI_ENERGY.get()));
        // The 16x16 sprite at (177,17) is revealed over a 16-tick cycle starting from its top
        // edge. Progress_Default is the static sprite from the row above, at (177,0), and is drawn
        // underneath it.
        this.Progress= helper.createAnimatedDrawable(helper.createDrawable(TEXTURE,177, 17, 16, 16),
                16, IDrawableAnimated.StartDirection.TOP, false);
        this.Progress_Default = helper.createDrawable(TEXTURE,177, 0, 16, 16);
    }

    @Override
    public RecipeType<Fluid_Generator_Recipe> getRecipeType() {
        // Returns the type constant held by JEITutorialModPlugin, which is what links this
        // category to its recipe list.
        return JEITutorialModPlugin.RECIPE_FLUID_GENERATOR;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Fluid Generator");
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
    public void setRecipe(IRecipeLayoutBuilder builder, Fluid_Generator_Recipe recipe, IFocusGroup focuses) {
        // The slot is chosen by the recipe's result item. For this item constant, every bucket
        // from FluidRecipe_Helper is merged into one Ingredient, and JEI cycles through them in a
        // single item slot at (76,10).
        if(recipe.m_8043_().m_41720_().equals((Items.f_42448_))) {
            builder.addSlot(RecipeIngredientRole.INPUT, 76, 10).addIngredients(
                    Ingredient.merge(FluidRecipe_Helper.GetBuckets()));
        }
        else if(recipe.m_8043_().m_41720_().equals((Items.f_42447_))) {
            // For the other item constant, a fluid slot at y=1 lists two fluids of 1000 mB each.
            // Because the renderer capacity is also 1000, each fluid fills the whole 16x16 area. A
            // result matching neither constant gets no slot at all.
            builder.addSlot(RecipeIngredientRole.INPUT, 76, 1).addIngredients(ForgeTypes.FLUID_STACK,
                    List.of(new FluidStack( Fluids.f_76195_, 1000),
                            new FluidStack( Fluids.f_76193_, 1000)))
                    .setFluidRenderer(1000, false, 16, 16);
        }
    }

    @Override
    public void draw(Fluid_Generator_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        // The default drawing runs first, so everything below is painted over it.
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);
        String fillText = "§f§ Fills§a§o ";

        // Only the first input slot is read. In the fluid layout its displayed ingredient is a
        // fluid rather than an item, so this Optional is empty and the else branch below runs.
        Optional<ItemStack> result = recipeSlotsView.getSlotViews(RecipeIngredientRole.INPUT).get(0).getDisplayedItemStack();

        if(result.isPresent()) {
            // Both item branches print the same 1000mB text at (54,29) and draw the frame at
            // (75,9), which wraps the item slot at (76,10).
            if(result.get().m_41720_().equals(Items.f_42448_)) {
                Minecraft.m_91087_().f_91062_.m_92763_(
                        stack, Component.m_237113_(fillText + "1000mB"),
                        54.f, 29.f, -12698050);
                Item_BG.draw(stack,75, 9);
            }
            else if(result.get().m_41720_().equals(Items.f_42447_)) {
                Minecraft.m_91087_().f_91062_.m_92763_(
                        stack, Component.m_237113_(fillText + "1000mB"),
                        54.f, 29.f, -12698050);
                Item_BG.draw(stack,75, 9);
            }
        }
        else {
            // In the fluid layout the frame sits at (75,0) around the fluid slot at (76,1). The
            // static sprite is drawn before the animated one at (76,20), so the animation overlays
            // it.
            Item_BG.draw(stack,75, 0);
            Progress_Default.draw(stack, 76, 20);
            Progress.draw(stack, 76, 20);
        }
    }
}
