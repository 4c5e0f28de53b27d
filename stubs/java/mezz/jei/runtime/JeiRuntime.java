// Stand-in for the JEI runtime (JEI for Minecraft 1.19.2): not the real code; written from this project's callers.
package mezz.jei.runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IIngredientManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.fluids.FluidStack;

/**
 * Runs the plugins' registration and records everything they register; then lays out every recipe of every
 * category through a recording layout builder and draws it once. All results are public for the host.
 */
public class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IGuiHandlerRegistration,
        IJeiHelpers, IGuiHelper, IIngredientManager {
    private static final IFocusGroup NO_FOCUS = new IFocusGroup() {
    };

    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final List<Object> hiddenIngredients = new ArrayList<>();
    public final List<InfoPage> infoPages = new ArrayList<>();
    public final List<ClickArea> clickAreas = new ArrayList<>();
    /** One per recipe of each category, in category order. */
    public final List<Layout> layouts = new ArrayList<>();
    /** The ingredients drawn by createDrawableIngredient drawables during the current draw (null outside one). */
    private static List<Object> drawnIngredients;

    public static JeiRuntime run(Collection<IModPlugin> plugins) {
        JeiRuntime jei = new JeiRuntime();
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(jei);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipes(jei);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerGuiHandlers(jei);
        }
        for (IRecipeCategory<?> category : jei.categories) {
            for (Object recipe : jei.recipes.getOrDefault(category.getRecipeType(), List.of())) {
                Layout layout = jei.layout(category, recipe);
                jei.layouts.add(layout);
                jei.draw(layout, 0, 0, 0);
            }
        }
        return jei;
    }

    /** Host: a category's setRecipe through a recording builder. */
    @SuppressWarnings("unchecked")
    public Layout layout(IRecipeCategory<?> category, Object recipe) {
        Layout layout = new Layout(category, recipe);
        ((IRecipeCategory<Object>) category).setRecipe(layout, recipe, NO_FOCUS);
        return layout;
    }

    /**
     * Host: draws a laid-out recipe (background, then the category's draw) with each slot showing its
     * ingredient number {@code cycle} (modulo its count), while a recipes screen is open as Minecraft's screen.
     * Records and returns the text drawn (format codes removed); the tooltip shown goes to layout.tooltip.
     */
    @SuppressWarnings("unchecked")
    public List<String> draw(Layout layout, int cycle, double mouseX, double mouseY) {
        Minecraft mc = Minecraft.m_91087_();
        Screen previous = mc.f_91080_;
        Screen recipesScreen = new Screen(layout.category.getTitle()) {
        };
        IRecipeSlotsView slotsView = role -> layout.slots.stream().filter(slot -> slot.role == role)
                .map(slot -> (IRecipeSlotView) () -> slot.displayed(cycle)).toList();
        PoseStack poseStack = new PoseStack();
        mc.f_91080_ = recipesScreen;
        mc.f_91062_.reset();
        drawnIngredients = new ArrayList<>();
        try {
            layout.category.getBackground().draw(poseStack, 0, 0);
            ((IRecipeCategory<Object>) layout.category).draw(layout.recipe, slotsView, poseStack, mouseX, mouseY);
        } finally {
            mc.f_91080_ = previous;
        }
        layout.text = mc.f_91062_.drawnText();
        layout.tooltip = recipesScreen.lastTooltip;
        layout.drawnIngredients = drawnIngredients;
        drawnIngredients = null;
        return layout.text;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... categories) {
        Collections.addAll(this.categories, categories);
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
        this.recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(recipes);
    }

    @Override
    public <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, Component... descriptionComponents) {
        infoPages.add(new InfoPage(ingredient, type, List.of(descriptionComponents)));
    }

    @Override
    public IIngredientManager getIngredientManager() {
        return this;
    }

    @Override
    public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> ingredients) {
        hiddenIngredients.addAll(ingredients);
    }

    @Override
    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> containerScreenClass, int xPos,
                                                                          int yPos, int width, int height,
                                                                          RecipeType<?>... recipeTypes) {
        clickAreas.add(new ClickArea(containerScreenClass, xPos, yPos, width, height, List.of(recipeTypes)));
    }

    /** The texture must be on the classpath, as for RenderSystem's shader texture. */
    @Override
    public IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        RenderSystem.checkTexture(texture);
        return new TextureDrawable(texture, u, v, width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new IngredientDrawable(type, ingredient);
    }

    @Override
    public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle,
                                                    IDrawableAnimated.StartDirection startDirection, boolean inverted) {
        return new AnimatedDrawable(drawable, ticksPerCycle, startDirection, inverted);
    }

    public record InfoPage(Object ingredient, IIngredientType<?> type, List<Component> lines) {
    }

    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) {
    }

    public record TextureDrawable(ResourceLocation texture, int u, int v, int width, int height) implements IDrawableStatic {
        @Override
        public void draw(PoseStack poseStack, int xOffset, int yOffset) {
        }
    }

    public record IngredientDrawable(IIngredientType<?> type, Object ingredient) implements IDrawable {
        @Override
        public void draw(PoseStack poseStack, int xOffset, int yOffset) {
            if (drawnIngredients != null) {
                drawnIngredients.add(ingredient);
            }
        }
    }

    public record AnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle,
                                   IDrawableAnimated.StartDirection startDirection, boolean inverted) implements IDrawableAnimated {
        @Override
        public void draw(PoseStack poseStack, int xOffset, int yOffset) {
        }
    }

    /** One recipe laid out by its category. */
    public static final class Layout implements IRecipeLayoutBuilder {
        public final IRecipeCategory<?> category;
        public final Object recipe;
        public final List<Slot> slots = new ArrayList<>();
        /** The text the last draw put on screen, without format codes. */
        public List<String> text = List.of();
        /** The tooltip the last draw showed (null if none). */
        public List<Component> tooltip;
        /** The ingredients the last draw drew itself (outside the slots), in order. */
        public List<Object> drawnIngredients = List.of();

        Layout(IRecipeCategory<?> category, Object recipe) {
            this.category = category;
            this.recipe = recipe;
        }

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }

        /** The slots of a role, in the order added. */
        public List<Slot> slots(RecipeIngredientRole role) {
            return slots.stream().filter(slot -> slot.role == role).toList();
        }
    }

    /** A recipe slot: its role, position and ingredients (item stacks and fluid stacks, in the order added). */
    public static final class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public final List<Object> ingredients = new ArrayList<>();
        /** Set by setFluidRenderer (capacity 0 when it was not called). */
        public long fluidCapacity;
        public int fluidWidth;
        public int fluidHeight;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        public List<ItemStack> items() {
            return ingredients.stream().filter(i -> i instanceof ItemStack).map(i -> (ItemStack) i).toList();
        }

        public List<FluidStack> fluids() {
            return ingredients.stream().filter(i -> i instanceof FluidStack).map(i -> (FluidStack) i).toList();
        }

        /** The item stack shown at a cycle step; empty for an empty slot or a fluid. */
        public Optional<ItemStack> displayed(int cycle) {
            if (ingredients.isEmpty()) {
                return Optional.empty();
            }
            return ingredients.get(cycle % ingredients.size()) instanceof ItemStack stack ? Optional.of(stack) : Optional.empty();
        }

        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            Collections.addAll(ingredients, ingredient.m_43908_());
            return this;
        }

        @Override
        public <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> ingredients) {
            this.ingredients.addAll(ingredients);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            ingredients.add(stack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height) {
            this.fluidCapacity = capacity;
            this.fluidWidth = width;
            this.fluidHeight = height;
            return this;
        }
    }
}
