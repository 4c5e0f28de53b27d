/*
 * Presents standard smelting recipes in JEI, with this mod's compressor block as the icon and the
 * shared GUI texture as the backdrop. setRecipe places the recipe's first ingredient at (48,10)
 * and its result at (104,10). draw then frames both slots and overlays a progress arrow between
 * them that fills from the left. The category id uses the minecraft namespace and the smelting
 * path rather than an id of the mod's own.
 */
package net.zalvilio.industrial_lite.integration;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Objects;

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
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;

import org.jetbrains.annotations.NotNull;

public class Furnace_Recipe_Category implements IRecipeCategory<SmeltingRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("minecraft", "smelting");
    public static final ResourceLocation TEXTURE = new ResourceLocation("industrial_lite",
            "textures/gui/gui_00.png");
    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable Item_BG;
    private final IDrawable Tank_BG;
    private final IDrawable TANK_BG_EXTRA;
    private final IDrawable GLASS_BG;
    private final IDrawable EnergyUsage;
    private final IDrawableAnimated Progress;
    private final IDrawable Progress_Default;

    public Furnace_Recipe_Category(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        this.Item_BG = helper.createDrawable(TEXTURE, 217, 0, 18, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220, 16, 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52, 18, 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18, 16, 30);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.COMPRESSOR.get()));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.GUI_ENERGY.get()));
        // A 24x16 arrow sprite revealed from the left over a 24-tick cycle. Progress_Default is
        // the static arrow taken from just left of it, at x=207 on the same row.
        this.Progress= helper.createAnimatedDrawable(helper.createDrawable(TEXTURE,232, 135, 24, 16),
                24, IDrawableAnimated.StartDirection.LEFT, false);
        this.Progress_Default = helper.createDrawable(TEXTURE,207, 135, 24, 16);
    }

    @Override
    public @NotNull RecipeType<SmeltingRecipe> getRecipeType() {
        // Requires a loaded client level
        Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();
        // Returns the type constant held by JEITutorialModPlugin, which links this category to
        // smelting recipes.
        return JEITutorialModPlugin.RECIPE_FURNACE;
    }

    @Override
    public @NotNull Component getTitle() {
        return Component.m_237113_("Industrial Furnace");
    }

    @Override
    public @NotNull IDrawable getBackground() {
        return this.background;
    }

    @Override
    public @NotNull IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, SmeltingRecipe recipe, @NotNull IFocusGroup focuses) {
        // Only element 0 of the recipe's ingredient list is placed; any later entries are not
        // displayed.
        builder.addSlot(RecipeIngredientRole.INPUT, 48, 10).addIngredients(recipe.m_7527_().get(0));
        // The result stack is shown as the recipe returns it, including its count.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 104, 10).addItemStack(recipe.m_8043_());
    }

    @Override
    public void draw(@NotNull SmeltingRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, @NotNull PoseStack stack, double mouseX, double mouseY) {
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);

        // Each frame is offset one pixel up and left of its 16x16 slot: (48,10) becomes (47,9) and
        // (104,10) becomes (103,9).
        Item_BG.draw(stack, 47, 9);
        Item_BG.draw(stack, 103, 9);

        // The static arrow is drawn first at (72,10), in the gap between the two slots, so the
        // animated fill is painted over it.
        Progress_Default.draw(stack, 72, 10);
        Progress.draw(stack, 72, 10);
    }

}
