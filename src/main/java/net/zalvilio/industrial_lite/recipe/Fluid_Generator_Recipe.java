/*
 * Defines a recipe kind whose inputs are not read from JSON but taken from
 * FluidRecipe_Helper.GetBuckets(), and whose match looks only at container slot 1. The nested
 * Serializer builds recipes from JSON (an output object plus output_count). It also writes and
 * reads the network form as an int count, the ingredients, then the output stack, in that order on
 * both sides. m_6671_ and m_7707_ return the Type and Serializer singletons, so every recipe of
 * this kind shares them.
 */
package net.zalvilio.industrial_lite.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Fluid_Generator_Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * m_5818_ reads index 0 of this list, so it must hold at least one ingredient or matching
     * throws.
     */
    private final NonNullList<Ingredient> recipeItems;

    public Fluid_Generator_Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // When m_5776_ is true on the level, the recipe never matches, whatever the container
        // holds.
        if (pLevel.m_5776_()) {
            return false;
        }
        // Only the first ingredient is compared, and only against container slot 1; further
        // ingredients and other slots play no part.
        return recipeItems.get(0).test(pContainer.m_8020_(1));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Any width and height is accepted, since matching ignores grid shape.
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public static class Type implements RecipeType<Fluid_Generator_Recipe> {
        private Type() {}
        public static final Type INSTANCE = new Type();
        public static final String ID = "fluid_generating";
    }

    public static class Serializer implements RecipeSerializer<Fluid_Generator_Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("industrial_lite", "fluid_generating");

        @Override
        public Fluid_Generator_Recipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            // output_count is applied after the stack is built, so it replaces whatever count the
            // output object carried.
            output.m_41764_(GsonHelper.m_13927_(pSerializedRecipe, "output_count"));

            // The JSON has no say in inputs: every recipe of this kind gets the list GetBuckets
            // returns when the recipe is loaded.
            NonNullList<Ingredient> inputs = FluidRecipe_Helper.GetBuckets();

            return new Fluid_Generator_Recipe(pRecipeId, output, inputs);
        }

        @Nullable
        @Override
        public Fluid_Generator_Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The order here must mirror m_6178_ exactly (count, ingredients, output stack);
            // changing one side alone misaligns everything read after it.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }
            ItemStack output = buf.m_130267_();

            return new Fluid_Generator_Recipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, Fluid_Generator_Recipe recipe) {
            // The size prefix lets the reader allocate the list first, e.g. three ingredients
            // write 3 followed by three ingredient entries.
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);
        }
    }
}
