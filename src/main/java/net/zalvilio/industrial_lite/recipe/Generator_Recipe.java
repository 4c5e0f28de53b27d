/*
 * Defines an input-only recipe kind: it holds one ingredient built from the JSON input object and
 * stores no output. m_5874_ and m_8043_ return null. As in the other recipe kinds here, matching
 * tests ingredient 0 against container slot 1 and fails whenever m_5776_ is true on the level. The
 * network form is just an int count followed by the ingredients, with no item stack after them.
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

public class Generator_Recipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    /**
     * This list is the only payload besides the id; there is no output field.
     */
    private final NonNullList<Ingredient> recipeItems;

    public Generator_Recipe(ResourceLocation id, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if (pLevel.m_5776_()) {
            return false;
        }
        // Index 0 must exist; the JSON path always supplies exactly one entry.
        return recipeItems.get(0).test(pContainer.m_8020_(1));
    }


    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // Returns null rather than a stack, so callers cannot read a result item from this recipe.
        return null;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return null;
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

    public static class Type implements RecipeType<Generator_Recipe> {
        private Type() {}
        public static final Type INSTANCE = new Type();
        public static final String ID = "generating";
    }

    public static class Serializer implements RecipeSerializer<Generator_Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("industrial_lite", "generating");

        @Override
        public Generator_Recipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // The size is fixed at 1, so the loop below runs once, wrapping the stack parsed from
            // input as the single ingredient.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);
            // The input object is parsed as an item stack via ShapedRecipe.m_151274_, not as an
            // ingredient definition.
            ItemStack input = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "input"));

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43927_(input));
            }

            return new Generator_Recipe(pRecipeId, inputs);
        }

        @Nullable
        @Override
        public Generator_Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // This reads only the count and the ingredients, matching m_6178_, which writes no
            // item stack. Adding an output to one side needs the same change on the other.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            return new Generator_Recipe(id, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, Generator_Recipe recipe) {
            // The size is written first so the reader can size its list before reading the
            // entries.
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
        }
    }
}
