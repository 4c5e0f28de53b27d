/*
 * Connects the mod's machines to JEI, which finds the class through the @JeiPlugin annotation and
 * calls registerCategories before registerRecipes. Two sets of RecipeType constants exist: the
 * mutable RECIPE_* ones, built from each category's UID, carry both the categories and the recipe
 * lists, while the *_JEI ones made with RecipeType.create are passed, where used, only to the
 * screen click areas. registerRecipes reads each recipe list from the client's recipe manager,
 * hides GUI-only items from the ingredient list and attaches info pages to the machine blocks and
 * the scrap box. registerGuiHandlers then makes part of each machine screen open its recipes.
 */
package net.zalvilio.industrial_lite.integration;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.Compressor_Recipe;
import net.zalvilio.industrial_lite.recipe.Crusher_Recipe;
import net.zalvilio.industrial_lite.recipe.Extractor_Recipe;
import net.zalvilio.industrial_lite.recipe.Fluid_Generator_Recipe;
import net.zalvilio.industrial_lite.recipe.Furnace_Recipe;
import net.zalvilio.industrial_lite.recipe.Generator_Recipe;
import net.zalvilio.industrial_lite.recipe.Recycler_Recipe;
import net.zalvilio.industrial_lite.recipe.SawMill_Recipe;
import net.zalvilio.industrial_lite.recipe.ScrapBox_Recipe;
import net.zalvilio.industrial_lite.screen.Compressor_Screen;
import net.zalvilio.industrial_lite.screen.Crusher_Screen;
import net.zalvilio.industrial_lite.screen.Extractor_Screen;
import net.zalvilio.industrial_lite.screen.Fluid_Generator_Screen;
import net.zalvilio.industrial_lite.screen.Furnace_Screen;
import net.zalvilio.industrial_lite.screen.Generator_Screen;
import net.zalvilio.industrial_lite.screen.Recycler_Screen;
import net.zalvilio.industrial_lite.screen.SawMill_Screen;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class JEITutorialModPlugin implements IModPlugin {

    /**
     * Each type pairs a category's UID with a recipe class, and that category's getRecipeType must
     * return the same constant so the list added in registerRecipes lands on its pages, as
     * Recycler_Recipe_Category does with RECIPE_RECYCLER.
     */
    public static RecipeType<Compressor_Recipe> RECIPE_COMPRESSOR = new RecipeType<>(Compressor_Recipe_Category.UID, Compressor_Recipe.class);
    public static RecipeType<Crusher_Recipe> RECIPE_CRUSHER = new RecipeType<>(Crusher_Recipe_Category.UID, Crusher_Recipe.class);
    public static RecipeType<Extractor_Recipe> RECIPE_EXTRACTOR = new RecipeType<>(Extractor_Recipe_Category.UID, Extractor_Recipe.class);
    /**
     * Keyed to SmeltingRecipe rather than a mod class, so registerRecipes fills the furnace
     * category with the game's smelting recipes.
     */
    public static RecipeType<SmeltingRecipe> RECIPE_FURNACE = new RecipeType<>(Furnace_Recipe_Category.UID, SmeltingRecipe.class);
    public static RecipeType<Generator_Recipe> RECIPE_GENERATOR = new RecipeType<>(Generator_Recipe_Category.UID, Generator_Recipe.class);
    public static RecipeType<Fluid_Generator_Recipe> RECIPE_FLUID_GENERATOR = new RecipeType<>(Fluid_Generator_Recipe_Category.UID, Fluid_Generator_Recipe.class);
    public static RecipeType<Recycler_Recipe> RECIPE_RECYCLER = new RecipeType<>(Recycler_Recipe_Category.UID, Recycler_Recipe.class);
    public static RecipeType<SawMill_Recipe> RECIPE_SAWMILL = new RecipeType<>(SawMill_Recipe_Category.UID, SawMill_Recipe.class);
    /**
     * The category class is spelled Scrapbox_Recipe_Category, while the recipe class is
     * ScrapBox_Recipe.
     */
    public static RecipeType<ScrapBox_Recipe> RECIPE_SCRAP_BOX = new RecipeType<>(Scrapbox_Recipe_Category.UID, ScrapBox_Recipe.class);


    /**
     * Namespace and path pairs, for example industrial_lite and recycling, which is the same pair
     * as Recycler_Recipe_Category.UID.
     */
    public static final RecipeType<Compressor_Recipe> RECIPE_COMPRESSOR_JEI = RecipeType.create("industrial_lite", "compressing", Compressor_Recipe.class);
    public static final RecipeType<Crusher_Recipe> RECIPE_CRUSHER_JEI = RecipeType.create("industrial_lite", "crushing", Crusher_Recipe.class);
    public static final RecipeType<Extractor_Recipe> RECIPE_EXTRACTOR_JEI = RecipeType.create("industrial_lite", "extracting", Extractor_Recipe.class);
    /**
     * This one uses the minecraft namespace with the Furnace_Recipe class, while the furnace click
     * area below passes JEI's built-in RecipeTypes.SMELTING instead.
     */
    public static final RecipeType<Furnace_Recipe> RECIPE_FURNACE_JEI = RecipeType.create("minecraft", "smelting", Furnace_Recipe.class);
    public static final RecipeType<Generator_Recipe> RECIPE_GENERATOR_JEI = RecipeType.create("industrial_lite", "generating", Generator_Recipe.class);
    public static final RecipeType<Fluid_Generator_Recipe> RECIPE_FLUID_GENERATOR_JEI = RecipeType.create("industrial_lite", "fluid_generating", Fluid_Generator_Recipe.class);
    public static final RecipeType<Recycler_Recipe> RECIPE_RECYCLER_JEI = RecipeType.create("industrial_lite", "recycling", Recycler_Recipe.class);
    public static final RecipeType<SawMill_Recipe> RECIPE_SAWMILL_JEI = RecipeType.create("industrial_lite", "milling", SawMill_Recipe.class);
    public static final RecipeType<ScrapBox_Recipe> SCRAP_BOX_JEI = RecipeType.create("industrial_lite", "scrapbox", ScrapBox_Recipe.class);

    @Override
    public @NotNull ResourceLocation getPluginUid() {
        // JEI identifies the plugin by this location, so it must not clash with another loaded
        // plugin's id.
        return new ResourceLocation("industrial_lite", "jei_plugin");
    }

    @Override
    public void registerCategories(@NotNull IRecipeCategoryRegistration registration) {
        IJeiHelpers jeiHelpers = registration.getJeiHelpers();
        jeiHelpers.getGuiHelper();

            // Every category is built with the same GUI helper, which it uses to cut its
            // drawables. A category must be registered here for the recipes added under its type
            // in registerRecipes to have somewhere to show.
            registration.addRecipeCategories(new Compressor_Recipe_Category(registration.getJeiHelpers().getGuiHelper()));
            registration.addRecipeCategories(new Crusher_Recipe_Category(registration.getJeiHelpers().getGuiHelper()));
            registration.addRecipeCategories(new Extractor_Recipe_Category(registration.getJeiHelpers().getGuiHelper()));
            registration.addRecipeCategories(new Furnace_Recipe_Category(registration.getJeiHelpers().getGuiHelper()));
            registration.addRecipeCategories(new Generator_Recipe_Category(registration.getJeiHelpers().getGuiHelper()));
            registration.addRecipeCategories(new Fluid_Generator_Recipe_Category(registration.getJeiHelpers().getGuiHelper()));
            registration.addRecipeCategories(new Recycler_Recipe_Category(registration.getJeiHelpers().getGuiHelper()));
            registration.addRecipeCategories(new SawMill_Recipe_Category(registration.getJeiHelpers().getGuiHelper()));
            registration.addRecipeCategories(new Scrapbox_Recipe_Category(registration.getJeiHelpers().getGuiHelper()));
    }


    @Override
    public void registerRecipes(@NotNull IRecipeRegistration registration) {
        // requireNonNull makes this throw a NullPointerException, rather than continue, if the
        // f_91073_ field of the client instance is still null when JEI asks for recipes.
        RecipeManager recipeManager = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();

        // The same two steps repeat for each machine: fetch the list for the recipe class's
        // Type.INSTANCE through m_44013_, then add it under the matching RECIPE_* constant. An
        // empty list adds nothing to that category.
        List<Compressor_Recipe> recipes_compressor = recipeManager.m_44013_(Compressor_Recipe.Type.INSTANCE);
        registration.addRecipes(RECIPE_COMPRESSOR, recipes_compressor);

        List<Crusher_Recipe> recipes_crusher = recipeManager.m_44013_(Crusher_Recipe.Type.INSTANCE);
        registration.addRecipes(RECIPE_CRUSHER, recipes_crusher);

        List<Extractor_Recipe> recipes_extractor = recipeManager.m_44013_(Extractor_Recipe.Type.INSTANCE);
        registration.addRecipes(RECIPE_EXTRACTOR, recipes_extractor);

        // The vanilla smelting type is used here in place of a mod Type.INSTANCE, matching
        // RECIPE_FURNACE's SmeltingRecipe class.
        List<SmeltingRecipe> recipes_furnace = recipeManager.m_44013_(net.minecraft.world.item.crafting.RecipeType.f_44108_);
        registration.addRecipes(RECIPE_FURNACE, recipes_furnace);

        List<Generator_Recipe> recipes_generator = recipeManager.m_44013_(Generator_Recipe.Type.INSTANCE);
        registration.addRecipes(RECIPE_GENERATOR, recipes_generator);

        List<Fluid_Generator_Recipe> recipes_fluid_generator = recipeManager.m_44013_(Fluid_Generator_Recipe.Type.INSTANCE);
        registration.addRecipes(RECIPE_FLUID_GENERATOR, recipes_fluid_generator);

        List<Recycler_Recipe> recipes_recycler = recipeManager.m_44013_(Recycler_Recipe.Type.INSTANCE);
        registration.addRecipes(RECIPE_RECYCLER, recipes_recycler);

        List<SawMill_Recipe> recipes_sawmill = recipeManager.m_44013_(SawMill_Recipe.Type.INSTANCE);
        registration.addRecipes(RECIPE_SAWMILL, recipes_sawmill);

        // Scrap box recipes get a category and a recipe list, but registerGuiHandlers gives them
        // no screen click area.
        List<ScrapBox_Recipe> recipes_scrap_box = recipeManager.m_44013_(ScrapBox_Recipe.Type.INSTANCE);
        registration.addRecipes(RECIPE_SCRAP_BOX, recipes_scrap_box);



        //----------BLACKLIST-ITEMS----------//

        // Create references to GUI items (Not worth showing in JEI or wiki).
        ItemStack GUI_ENERGY = new ItemStack(ModItems.GUI_ENERGY.get());
        ItemStack GUI_WATER = new ItemStack(ModItems.GUI_WATER.get());
        ItemStack GUI_LAVA = new ItemStack(ModItems.GUI_LAVA.get());
        ItemStack GUI_TANK_TOP = new ItemStack(ModItems.GUI_TANK_TOP.get());
        ItemStack GUI_TANK_BOTTOM = new ItemStack(ModItems.GUI_TANK_BOTTOM.get());
        ItemStack GUI_TANK_SCALE = new ItemStack(ModItems.GUI_TANK_SCALE.get());
        ItemStack GUI_TANK_GLASS_TOP = new ItemStack(ModItems.GUI_TANK_GLASS_TOP.get());
        ItemStack GUI_TANK_GLASS_MID = new ItemStack(ModItems.GUI_TANK_GLASS_MID.get());
        ItemStack GUI_TANK_GLASS_BOTTOM = new ItemStack(ModItems.GUI_TANK_GLASS_BOTTOM.get());
        // All nine stacks go into one collection so that a single removeIngredientsAtRuntime call
        // hides every one of them.
        Collection<ItemStack> guiStacks = List.of(GUI_ENERGY, GUI_WATER, GUI_LAVA, GUI_TANK_TOP, GUI_TANK_BOTTOM, GUI_TANK_SCALE, GUI_TANK_GLASS_TOP, GUI_TANK_GLASS_MID, GUI_TANK_GLASS_BOTTOM);

        // Hide the GUI references from the JEI ingredient list.
        registration.getIngredientManager().removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, guiStacks);


        //----------USAGE-INFORMATION----------//

        registration.addIngredientInfo(new ItemStack(ModBlocks.COMPRESSOR.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("wiki.industrial_lite.machine_compressor"));
        // Each machine block's stack gets an info page whose text is the Component built by
        // m_237115_ from a wiki.industrial_lite key.
        registration.addIngredientInfo(new ItemStack(ModBlocks.CRUSHER.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("wiki.industrial_lite.machine_crusher"));
        registration.addIngredientInfo(new ItemStack(ModBlocks.EXTRACTOR.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("wiki.industrial_lite.machine_extractor"));
        registration.addIngredientInfo(new ItemStack(ModBlocks.FURNACE.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("wiki.industrial_lite.machine_furnace"));
        registration.addIngredientInfo(new ItemStack(ModBlocks.GENERATOR.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("wiki.industrial_lite.machine_generator"));
        registration.addIngredientInfo(new ItemStack(ModBlocks.FLUID_GENERATOR.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("wiki.industrial_lite.machine_fluid_generator"));
        registration.addIngredientInfo(new ItemStack(ModBlocks.RECYCLER.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("wiki.industrial_lite.machine_recycler"));
        registration.addIngredientInfo(new ItemStack(ModBlocks.SAWMILL.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("wiki.industrial_lite.machine_sawmill"));
        // The solar panel gets an info page even though no recipe category or click area is
        // registered for it here.
        registration.addIngredientInfo(new ItemStack(ModBlocks.BASIC_SOLAR_PANEL.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("wiki.industrial_lite.machine_solar_panel"));

        // The scrap box is registered as an item rather than a block, so its stack comes from
        // ModItems.
        registration.addIngredientInfo(new ItemStack(ModItems.SCRAP_BOX.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("wiki.industrial_lite.scrap_box"));
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Add clickable areas on each machine screen that open its JEI recipes.
        // Arguments are screen class, x, y, width, height and the recipe types to show.
        registration.addRecipeClickArea(Compressor_Screen.class, 76, 29, 25, 8, RECIPE_COMPRESSOR_JEI);
        // The machine screens share a 25 by 8 area at x 76, y 29. JEI takes these as offsets from
        // the screen's GUI corner, so an area lines up with the arrow only if the texture layout
        // matches.
        registration.addRecipeClickArea(Crusher_Screen.class, 76, 29, 25, 8, RECIPE_CRUSHER_JEI);
        registration.addRecipeClickArea(Extractor_Screen.class, 76, 29, 25, 8, RECIPE_EXTRACTOR_JEI);
        // The furnace screen opens JEI's built-in smelting type rather than a mod type.
        registration.addRecipeClickArea(Furnace_Screen.class, 76, 29, 25, 8, RecipeTypes.SMELTING);
        // Both generator screens place the area further left, at x 49, with the same y and size.
        registration.addRecipeClickArea(Generator_Screen.class, 49, 29, 25, 8, RECIPE_GENERATOR_JEI);
        registration.addRecipeClickArea(Fluid_Generator_Screen.class, 49, 29, 25, 8, RECIPE_FLUID_GENERATOR_JEI);
        registration.addRecipeClickArea(Recycler_Screen.class, 76, 29, 25, 8, RECIPE_RECYCLER_JEI);
        registration.addRecipeClickArea(SawMill_Screen.class, 76, 29, 25, 8, RECIPE_SAWMILL_JEI);
    }
}
