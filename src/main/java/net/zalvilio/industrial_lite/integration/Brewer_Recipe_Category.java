/*
 * Describes the brewer's recipes to JEI, with each widget cut from one shared GUI texture in the
 * constructor and only read afterwards, so one instance serves every brewer recipe. getRecipeType
 * ties the category to JEITutorialModPlugin.RECIPE_BREWER. setRecipe places the ingredient, water
 * tank and output slots for a recipe. draw then paints the static frame, the animated progress bar
 * and an energy tooltip over the recipe area.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.Brewer_Recipe;
import net.zalvilio.industrial_lite.util.MouseUtil;

public class Brewer_Recipe_Category implements IRecipeCategory<Brewer_Recipe> {
    public final static ResourceLocation UID = new ResourceLocation("industrial_lite", "brewing");
    /**
     * Atlas that every createDrawable call in this class cuts from; each call gives u, v, width
     * and height in pixels within it.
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
    private final IDrawable Progress_Glass;

    public Brewer_Recipe_Category(IGuiHelper helper ) {
        // The 168x36 region at (0, 220) sets the size of the whole recipe area, so every slot and
        // draw position below has to fit inside 168 by 36.
        this.background = helper.createDrawable(TEXTURE, 0, 220, 168, 36);
        this.Item_BG = helper.createDrawable(TEXTURE, 176, 100, 71, 18);
        this.Tank_BG = helper.createDrawable(TEXTURE, 168, 220, 16, 30);
        this.TANK_BG_EXTRA = helper.createDrawable(TEXTURE, 199, 52, 18, 32);
        this.GLASS_BG = helper.createDrawable(TEXTURE, 224, 18, 16, 30);
        // The category tab shows the brewer block rendered as an item stack.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.BREWER.get()));
        this.WaterUsage = helper.createDrawableIngredient(ForgeTypes.FLUID_STACK, new FluidStack(Fluids.f_76193_, 1000));
        this.EnergyUsage = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModItems.GUI_ENERGY.get()));
        // JEI reveals the 23x6 bar region from the left over a 23-tick cycle and repeats, with
        // inverted set to false.
        this.Progress = helper.createAnimatedDrawable(helper.createDrawable(TEXTURE, 176, 0, 23, 6), 23,
                IDrawableAnimated.StartDirection.LEFT, false);
        // Static cover the same size as the bar, painted on top of it in draw.
        this.Progress_Glass = helper.createDrawable(TEXTURE,176, 66, 23, 6);
    }
    @Override
    public RecipeType<Brewer_Recipe> getRecipeType() {
        // Links this category to the recipe type the plugin registers, so JEI sends Brewer_Recipe
        // instances here.
        return JEITutorialModPlugin.RECIPE_BREWER;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Industrial Brewer");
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
    public void setRecipe(IRecipeLayoutBuilder builder, Brewer_Recipe recipe, IFocusGroup focuses) {
        // Shows the recipe's first ingredient at (50, 10); a recipe with no ingredients makes
        // get(0) throw IndexOutOfBoundsException.
        builder.addSlot(RecipeIngredientRole.INPUT, 50, 10).addIngredients(recipe.m_7527_().get(0));
        // Display-only water tank at the right edge: 250 out of a capacity of 250 fills the whole
        // 16x30 area, and GLASS_BG is laid over the fluid.
        builder.addSlot(RecipeIngredientRole.RENDER_ONLY, 149, 3).addIngredients(ForgeTypes.FLUID_STACK, List.of(new FluidStack(Fluids.f_76193_, 250))).setFluidRenderer(250L, false, 16, 30).setOverlay(GLASS_BG, 0, 0);

        // The output is not the recipe's own result stack: its item is compared with twelve fixed
        // item constants, and each match shows a new Items.f_42589_ stack passed with a different
        // Potions constant to PotionUtils.m_43549_. A result item outside this chain adds no
        // output slot, so such a recipe shows no output in JEI.
        if (recipe.m_8043_().m_41720_() == Items.f_42677_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43604_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_42648_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43608_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_42542_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43611_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_42501_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43613_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_41863_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43616_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_42354_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43619_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_42529_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43622_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_42546_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43581_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_42586_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43588_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_42593_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43591_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_42592_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43594_));
        }else if (recipe.m_8043_().m_41720_() == Items.f_42714_){
            builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43597_));
        }
    }
    @Override
    public void draw(Brewer_Recipe recipe, IRecipeSlotsView recipeSlotsView, PoseStack stack, double mouseX, double mouseY) {
        // The interface's default drawing runs first; everything below is painted afterwards in
        // order, so each later call covers the earlier ones.
        IRecipeCategory.super.draw(recipe, recipeSlotsView, stack, mouseX, mouseY);

        // Empty tank backgrounds for the left energy gauge and the right water tank.
        Tank_BG.draw(stack, 3, 3);
        Tank_BG.draw(stack, 149, 3);

        // The energy item is drawn twice, 16 pixels apart (y 2 and 18), to fill the 30-pixel-high
        // left gauge.
        EnergyUsage.draw(stack, 3, 2);
        EnergyUsage.draw(stack, 3, 18);

        // Each 18x32 frame starts one pixel up and left of a 16x30 tank, so it borders that tank
        // on all sides.
        TANK_BG_EXTRA.draw(stack, 2, 2);
        TANK_BG_EXTRA.draw(stack, 148, 2);

        // Only the left gauge gets glass here; the right tank gets it through the slot overlay in
        // setRecipe.
        GLASS_BG.draw(stack, 3, 3);

        Item_BG.draw(stack, 49, 9);

        // The bar is drawn before its glass so the glass covers it at the same position.
        Progress.draw(stack, 73, 15);
        Progress_Glass.draw(stack, 73, 15);

        String energyName = "Forge Energy";
        // The tooltip text is fixed and reads nothing from the recipe.
        String energyAmount = "§7128 FE";
        String modName = "§9§oIndustrial Lite";

        // The tooltip is shown only when MouseUtil.isMouseOver accepts the pointer for the
        // arguments 4, 4, 14, 28.
        if (MouseUtil.isMouseOver(mouseX, mouseY, 4, 4, 14, 28)) {
            // The assert is checked only when assertions are enabled; otherwise a null f_91080_
            // fails on the next line with NullPointerException.
            assert Minecraft.m_91087_().f_91080_ != null;
            // Mouse coordinates are truncated to int to position the tooltip.
            Minecraft.m_91087_().f_91080_.m_96597_(stack, List.of(Component.m_237113_(energyName), Component.m_237113_(energyAmount), Component.m_237113_(modName)), (int) mouseX, (int) mouseY);
        }
    }
}
