/*
 * Shows recycler recipes in JEI as an input slot that cycles through every registered item, an
 * arrow, and a scrap output, drawn over a 168 by 36 strip of gui_00.png with a fixed 5% chance
 * label. The constructor cuts all of its drawables from the texture once through the GUI helper.
 * JEI then calls setRecipe to place the slots and calls draw on each render to paint the frames,
 * the arrow and the label. getRecipeType returns the plugin's RECIPE_RECYCLER, the type the plugin
 * uses to add Recycler_Recipe lists, which links those recipes to this category.
 */
package net.zalvilio.industrial_lite.integration;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.Recycler_Recipe;

public class Recycler_Recipe_Category implements IRecipeCategory<Recycler_Recipe> {

    /**
     * RECIPE_RECYCLER in the plugin is built from this UID.
     */
    public static final ResourceLocation UID = new ResourceLocation("industrial_lite", "recycling");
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

    public Recycler_Recipe_Category(IGuiHelper helper) {
        // The arguments are the texture, then u, v, width and height in pixels. This 168 by 36
        // background sets the size of each recipe page.
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        this.Item_BG = helper.createDrawable(TEXTURE, 217, 0, 18, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220, 16, 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52, 18, 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18, 16, 30);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.RECYCLER.get()));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,new ItemStack(ModItems.GUI_ENERGY.get()));
        // The 24 by 16 arrow fills from the left over 24 ticks and then restarts. The final false
        // keeps it filling rather than emptying.
        this.Progress = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE, 232, 118, 24, 16), 24, IDrawableAnimated.StartDirection.LEFT, false);
        // The static arrow at u 207 is drawn beneath the animated fill cut from u 232.
        this.Progress_Default = helper.createDrawable(TEXTURE, 207, 118, 24, 16);
    }

    @Override
    public RecipeType<Recycler_Recipe> getRecipeType() {
        return JEITutorialModPlugin.RECIPE_RECYCLER;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Recycler");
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
    public void setRecipe(IRecipeLayoutBuilder builder, Recycler_Recipe recipe, IFocusGroup focuses) {

        // Any registered item can be recycled.
        List<Item> items = ForgeRegistries.ITEMS.getValues().stream().toList();
        List<ItemStack> itemStacks = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Inserting at index i acts as an append, since i always equals the list's current
            // size.
            itemStacks.add(i, new ItemStack(items.get(i)));
        }
        // Wrapping the stacks in one Ingredient makes the input slot cycle through all of them.
        // The recipe argument plays no part in either slot.
        Ingredient ingredient = Ingredient.m_43921_(itemStacks.stream());
        builder.addSlot(RecipeIngredientRole.INPUT, 50, 10).addIngredients(ingredient);
            //output item
        builder.addSlot(RecipeIngredientRole.OUTPUT, 102, 10).addItemStack(new ItemStack(ModItems.SCRAP.get()));
    }

    @Override
    public void draw(Recycler_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {

        // The interface's default draw runs before the custom layers are painted.
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);

            // The 18 by 18 frames sit one pixel up and left of the 16 by 16 slots at (50,10) and
            // (102,10), so they surround them.
            Item_BG.draw(stack, 49, 9);
            Item_BG.draw(stack, 101, 9);

        // The static arrow is drawn first and the animated one goes at the same spot, so the fill
        // grows over the empty arrow.
        Progress_Default.draw(stack, 72, 10);
        Progress.draw(stack, 72, 10);

        // Create the custom chance label using formatting codes.
        String chanceText = "\u00a7f\u00a7oChance\u00a7a\u00a7o 5%";
        // The label is drawn at (58,29) with ARGB colour 0xFF3E3E3E, but the section-sign codes in
        // the string override that colour for the text after them. The 5% is fixed text and is not
        // read from the recipe.
        Minecraft.m_91087_().f_91062_.m_92763_(stack, Component.m_237113_(chanceText), 58.0F, 29.0F, 0xFF3E3E3E);
    }

}
