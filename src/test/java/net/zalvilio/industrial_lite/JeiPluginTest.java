/*
 * Loads the mod's JEI plugin once through the host's runtime and checks what it registers:
 * categories in order, recipe lists, hidden items, info pages and click areas. It also checks how
 * each category lays out and draws recipes. Small helpers find a category by its UID path, list
 * that category's layouts and the items in one slot, and draw a layout while a chosen input item
 * is on display. Some tests build layouts from hand-made recipes to reach cases such as a certain
 * crusher chance or a sawmill recipe with no planks. The extractor test swaps in a client level
 * holding its own recipe manager and restores the shared level in a finally block.
 */
package net.zalvilio.industrial_lite;

import static mezz.jei.api.recipe.RecipeIngredientRole.INPUT;
import static mezz.jei.api.recipe.RecipeIngredientRole.OUTPUT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.runtime.JeiRuntime;
import mezz.jei.runtime.JeiRuntime.Layout;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.recipe.Crusher_Recipe;
import net.zalvilio.industrial_lite.recipe.Extractor_Recipe;
import net.zalvilio.industrial_lite.recipe.GeneratorRecipe_Helper;
import net.zalvilio.industrial_lite.recipe.SawMill_Recipe;
import net.zalvilio.industrial_lite.recipe.ScrapBox_Recipe;
import standin.Host;

/** J23: the JEI plugin as JEI loads it, and what its categories lay out and draw. */
class JeiPluginTest {
    private static final Host HOST = Play.HOST;
    /**
     * Built once when the class loads and shared by every test, so tests that draw layouts leave
     * their text and tooltips on the shared layouts.
     */
    private static final JeiRuntime JEI = run();

    /**
     * Wraps the reflective exceptions of runJei in an unchecked exception so that it can run from
     * a static initializer.
     */
    private static JeiRuntime run() {
        try {
            return HOST.runJei();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first registered category whose UID path equals path; orElseThrow fails the test
     * when none matches.
     */
    private static IRecipeCategory<?> category(String path) {
        return JEI.categories.stream().filter(c -> c.getRecipeType().getUid().m_135815_().equals(path)).findFirst().orElseThrow();
    }

    private static List<Layout> layouts(String path) {
        // Layouts are matched to a category by identity, which works because category(path)
        // returns the same registered instance each time.
        return JEI.layouts.stream().filter(l -> l.category == category(path)).toList();
    }

    private static List<Item> items(Layout layout, int slot) {
        return layout.slots.get(slot).items().stream().map(ItemStack::m_41720_).toList();
    }

    /** Draws the layout while its input slot shows the given item. */
    private static List<String> drawWith(Layout layout, Item shown) {
        // Passes the index of shown within the input slot's items to draw; an item not in that
        // slot gives an index of -1.
        return JEI.draw(layout, layout.slots(INPUT).get(0).items().stream().map(ItemStack::m_41720_).toList().indexOf(shown), 0, 0);
    }

    /**
     * Builds one single-item ingredient per argument; with no arguments it returns an empty list,
     * as the sawmill test uses.
     */
    private static NonNullList<Ingredient> of(Item... items) {
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        for (Item item : items) {
            list.add(Ingredient.m_43929_(item));
        }
        return list;
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation(Industrial_Lite.MOD_ID, path);
    }

    @Test
    void pluginRegistersCategoriesRecipesHiddenItemsInfoPagesAndClickAreas() {
        // The categories must be registered in exactly this order.
        assertEquals(List.of("compressing", "crushing", "extracting", "smelting", "generating", "fluid_generating",
                "recycling", "milling", "scrapbox"), JEI.categories.stream().map(c -> c.getRecipeType().getUid().m_135815_()).toList());
        RecipeManager recipes = Minecraft.m_91087_().f_91073_.m_7465_();
        // Smelting recipes are taken from the recipe manager unchanged.
        assertEquals(recipes.m_44013_(net.minecraft.world.item.crafting.RecipeType.f_44108_), JEI.recipes.get(RecipeTypes.SMELTING));
        assertEquals(recipes.m_44013_(ScrapBox_Recipe.Type.INSTANCE), JEI.recipes.get(category("scrapbox").getRecipeType()));
        // Each recipe gets exactly one layout.
        assertEquals(JEI.recipes.values().stream().mapToInt(List::size).sum(), JEI.layouts.size());
        assertEquals(List.of(ModItems.GUI_ENERGY.get(), ModItems.GUI_TANK_GLASS_BOTTOM.get()), List.of(
                ((ItemStack) JEI.hiddenIngredients.get(0)).m_41720_(), ((ItemStack) JEI.hiddenIngredients.get(8)).m_41720_()));
        assertEquals(9, JEI.hiddenIngredients.size());
        assertEquals(10, JEI.infoPages.size());
        assertEquals(ModBlocks.FURNACE.get().m_5456_(), ((ItemStack) JEI.infoPages.get(3).ingredient()).m_41720_());
        assertEquals(ModItems.SCRAP_BOX.get(), ((ItemStack) JEI.infoPages.get(9).ingredient()).m_41720_());
        assertEquals(8, JEI.clickAreas.size());
        for (JeiRuntime.ClickArea area : JEI.clickAreas) {
            // Each click area must point at a recipe type that has a registered category.
            assertTrue(JEI.categories.stream().anyMatch(c -> area.recipeTypes().contains(c.getRecipeType())), area.toString());
        }
        assertEquals(List.of(RecipeTypes.SMELTING), JEI.clickAreas.get(3).recipeTypes());
        assertEquals(ModBlocks.SAWMILL.get().m_5456_(),
                ((ItemStack) ((JeiRuntime.IngredientDrawable) category("milling").getIcon()).ingredient()).m_41720_());
    }

    @Test
    void processingCategoriesShowEachRecipesInputAndOutput() {
        for (String path : List.of("compressing", "crushing", "extracting", "smelting")) {
            for (Layout layout : layouts(path)) {
                var recipe = (net.minecraft.world.item.crafting.Recipe<?>) layout.recipe;
                // Each processing layout has exactly one input slot followed by one output slot.
                assertEquals(List.of(INPUT, OUTPUT), layout.slots.stream().map(s -> s.role).toList(), path);
                assertEquals(List.of(recipe.m_7527_().get(0).m_43908_()), layout.slots.get(0).ingredients);
                ItemStack out = layout.slots.get(1).items().get(0);
                // The output slot shows the recipe's result item with its count.
                assertEquals(List.of(recipe.m_8043_().m_41720_(), recipe.m_8043_().m_41613_()), List.of(out.m_41720_(), out.m_41613_()));
            }
        }
        Layout compressor = layouts("compressing").stream().filter(l -> items(l, 1).contains(ModItems.ECHO_PLATE.get())).findFirst().orElseThrow();
        // The compressor recipe for the echo plate shows 4 echo dust as its input.
        assertEquals(List.of(ModItems.ECHO_DUST.get(), 4), List.of(compressor.slots.get(0).items().get(0).m_41720_(), compressor.slots.get(0).items().get(0).m_41613_()));
        Layout recycler = layouts("recycling").get(0);
        // The recycler's input and output slots sit at x 50 and 102.
        assertEquals(List.of(50, 102), List.of(recycler.slots.get(0).x, recycler.slots.get(1).x));
        assertTrue(items(recycler, 0).containsAll(List.of(Items.f_42413_, ModItems.SCRAP_BOX.get())));
        assertEquals(List.of(ModItems.SCRAP.get()), items(recycler, 1));
        // The recycler writes its chance as a whole number, whereas the scrap box text below shows
        // "5.0".
        assertEquals(List.of("Chance 5%"), recycler.text);
    }

    @Test
    void generatingCategoriesShowFuelsAndFluids() {
        Layout generator = layouts("generating").get(0);
        assertEquals(List.of(INPUT), generator.slots.stream().map(s -> s.role).toList());
        // The fuel slot lists one item for each fuel ingredient the helper returns.
        assertEquals(GeneratorRecipe_Helper.GetFuelIngredients().size(), items(generator, 0).size());
        assertTrue(items(generator, 0).contains(Items.f_42413_) && !items(generator, 0).contains(Items.SAND));

        Layout buckets = layouts("fluid_generating").get(0);
        Layout fluids = layouts("fluid_generating").get(1);
        assertEquals(List.of(Items.f_42448_, Items.f_42447_), items(buckets, 0));
        // Drawing the buckets layout while the second bucket is on display writes how much it
        // fills.
        assertEquals(List.of("Fills 1000mB"), drawWith(buckets, Items.f_42447_));
        JeiRuntime.Slot tank = fluids.slots.get(0);
        // The tank slot sits at x 76, y 1 and holds at most 1000 mB, drawn 16 by 16.
        assertEquals(List.of(INPUT, 76, 1, 1000L, 16, 16), List.of(tank.role, tank.x, tank.y, tank.fluidCapacity, tank.fluidWidth, tank.fluidHeight));
        assertEquals(List.of(Fluids.f_76195_, Fluids.f_76193_), tank.fluids().stream().map(FluidStack::getFluid).toList());
        assertEquals(1000, tank.fluids().get(1).getAmount());
        // The fluid layout draws no text.
        assertEquals(List.of(), fluids.text);
    }

    @Test
    void scrapBoxCategoryShowsTheBoxItsItemAndChance() {
        for (Layout layout : layouts("scrapbox")) {
            ScrapBox_Recipe recipe = (ScrapBox_Recipe) layout.recipe;
            assertEquals(List.of(ModItems.SCRAP_BOX.get()), items(layout, 0));
            assertEquals(List.of(recipe.m_8043_().m_41720_()), items(layout, 1));
            // The chance text is built straight from GetChance, so a float chance of 5 reads
            // "5.0".
            assertEquals(List.of("Chance " + recipe.GetChance() + "%"), layout.text);
        }
        Layout layout = layouts("scrapbox").stream().filter(l -> items(l, 1).contains(ModItems.DIAMOND_DUST.get())).findFirst().orElseThrow();
        assertEquals(List.of("Chance 5.0%"), layout.text);
        // Drawing with the mouse at 10, 10 over the box slot fills layout.tooltip.
        JEI.draw(layout, 0, 10, 10);
        assertEquals(List.of("\u00a79\u00a7oIndustrial Lite"), layout.tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void generatorShowsTheBurnValueOfTheFuelOnDisplay() {
        Layout generator = layouts("generating").get(0);
        // The text follows the fuel on display, for example 36 FE/t for the fuel the generator
        // tests burn at 36.
        assertEquals(List.of("Generates 36FE/t"), drawWith(generator, Items.f_42200_));
        assertEquals(List.of("Generates 4FE/t"), drawWith(generator, Items.f_42414_));
        assertEquals(List.of("Generates 12FE/t"), drawWith(generator, Items.BLAZE_ROD));
        assertEquals(List.of("Generates 8FE/t"), drawWith(generator, Items.f_42515_));
        assertEquals(List.of("Generates 1FE/t"), drawWith(generator, Items.OAK_SLAB));
    }

    @Test
    void crusherShowsItsChanceOnlyWhenBelowCertain() {
        NonNullList<Ingredient> in = of(ModItems.RAW_TIN.get());
        ItemStack out = new ItemStack(ModItems.TIN_DUST.get());
        Layout certain = JEI.layout(category("crushing"), new Crusher_Recipe(id("a"), out, in, 100));
        Layout partial = JEI.layout(category("crushing"), new Crusher_Recipe(id("b"), out, in, 37.9f));
        // At 100 the chance is certain and no text is drawn.
        assertEquals(List.of(), JEI.draw(certain, 0, 0, 0));
        // 37.9 is shown as 37: the fraction is cut off, not rounded.
        assertEquals(List.of("Chance 37%"), JEI.draw(partial, 0, 0, 0));
        assertEquals(List.of("Chance 50%"), layouts("crushing").stream().filter(l -> items(l, 0).contains(ModItems.RAW_DIAMOND.get())).findFirst().orElseThrow().text);
    }

    @Test
    void sawMillShowsThePlanksOfTheLogOnDisplay() {
        Layout mill = layouts("milling").get(0);
        assertEquals(List.of(INPUT, OUTPUT), mill.slots.stream().map(s -> s.role).toList());
        // The output slot holds no ingredients; the planks are drawn instead.
        assertEquals(List.of(), mill.slots.get(1).ingredients);
        Item[] shown = {Items.STRIPPED_OAK_LOG, Items.STRIPPED_OAK_WOOD, Items.CRIMSON_STEM, Items.CRIMSON_HYPHAE};
        Item[] planks = {Items.OAK_PLANKS, Items.OAK_PLANKS, Items.CRIMSON_PLANKS, Items.CRIMSON_PLANKS};
        for (int i = 0; i < shown.length; i++) {
            drawWith(mill, shown[i]);
            ItemStack drawn = (ItemStack) mill.drawnIngredients.get(0);
            // Logs give 4 planks and wood or hyphae give 5, so even indexes expect 4 and odd ones
            // 5.
            assertEquals(List.of(planks[i], i % 2 == 0 ? 4 : 5), List.of(drawn.m_41720_(), drawn.m_41613_()), shown[i].toString());
        }
        // Drawing with the mouse at 110, 18 over the drawn planks gives their name as the tooltip.
        JEI.draw(mill, 0, 110, 18);
        assertEquals(List.of("block.minecraft.oak_planks"), mill.tooltip.stream().map(Component::getString).toList());

        // A recipe with an empty planks list draws its own result item instead.
        Layout noPlanks = JEI.layout(category("milling"), new SawMill_Recipe(id("s"), new ItemStack(Items.f_42399_, 2), of(Items.STICK), of()));
        JEI.draw(noPlanks, 0, 0, 0);
        assertEquals(Items.f_42399_, ((ItemStack) noPlanks.drawnIngredients.get(0)).m_41720_());
    }

    @Test
    void extractorMergesEveryOneItemSourceOfADyeIntoOneInput() {
        // A fresh recipe manager gets the classpath recipes plus a one-ingredient and a
        // two-ingredient recipe for green dye.
        RecipeManager recipes = new RecipeManager();
        recipes.loadFromClasspath();
        recipes.add(new ShapelessRecipe(id("lapis_green"), new ItemStack(Items.GREEN_DYE), of(Items.LAPIS_LAZULI)));
        recipes.add(new ShapelessRecipe(id("mixed_green"), new ItemStack(Items.GREEN_DYE), of(Items.BLUE_DYE, Items.YELLOW_DYE)));
        Extractor_Recipe green = new Extractor_Recipe(id("green"), new ItemStack(Items.GREEN_DYE, 2), of(Items.POPPY));
        Minecraft mc = Minecraft.m_91087_();
        try {
            // The client level is swapped so that the extractor category reads these recipes.
            mc.f_91073_ = new ClientLevel(recipes);
            Layout layout = JEI.layout(category("extracting"), green);
            assertEquals(List.of(OUTPUT, INPUT), layout.slots.stream().map(s -> s.role).toList());
            // The input merges each one-ingredient source of green dye, lapis from the added
            // recipe and cactus, and leaves out the mixed recipe and the recipe's own poppy.
            assertEquals(List.of(Items.LAPIS_LAZULI, Items.CACTUS), items(layout, 1));
            assertEquals(List.of(Items.GREEN_DYE), items(layout, 0));
            // The output keeps the recipe's count of 2.
            assertEquals(2, layout.slots.get(0).items().get(0).m_41613_());
            mc.f_91073_ = new ClientLevel(new RecipeManager());
            assertEquals(List.of(), JEI.layout(category("extracting"), green).slots); // a dye nothing makes shows no slots
        } finally {
            // The shared client level is restored even if an assertion fails, so later tests see
            // the usual recipes.
            mc.f_91073_ = HOST.clientLevel;
        }
    }
}
