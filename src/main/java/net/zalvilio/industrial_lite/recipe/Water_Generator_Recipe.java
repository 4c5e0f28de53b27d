/*
 * Defines the water-generator recipe: one item ingredient and one output stack, plus Type and
 * Serializer singletons returned by m_6671_ and m_7707_. The serializer's ID equals the UID of
 * Water_Generator_Recipe_Category, whose setRecipe reads ingredient 0 and the output from m_7527_
 * and m_8043_. JSON loading uses "output" and the first "ingredients" entry. The network form is
 * the count, each ingredient, then the output. m_5818_ checks container slot 1 only.
 */
package net.zalvilio.industrial_lite.recipe;

import com.google.gson.JsonArray;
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

public class Water_Generator_Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;

    public Water_Generator_Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    /**
     * Always false when pLevel.m_5776_() is true. Otherwise the result is ingredient 0's test of
     * the stack in slot 1.
     */
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if(pLevel.m_5776_()) {
            return false;
        }

        return recipeItems.get(0).test(pContainer.m_8020_(1));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    /**
     * The field itself is returned here; m_8043_ instead returns output.m_41777_().
     */
    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        return output;
    }

    /**
     * Every width and height is accepted.
     */
    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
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

    /**
     * INSTANCE is the only Type because the constructor is private, and its ID matches the
     * Serializer.ID path.
     */
    public static class Type implements RecipeType<Water_Generator_Recipe> {
        private Type() {}
        public static final  Type INSTANCE = new Type();
        public static final String ID = "water_generating";
    }

    public static class Serializer implements RecipeSerializer<Water_Generator_Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("industrial_lite", "water_generating");

        @Override
        public Water_Generator_Recipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // A single slot preset to Ingredient.f_43901_ means the loop reads only
            // ingredients.get(0). An empty array throws IndexOutOfBoundsException, and any later
            // entries are ignored.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);


            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new Water_Generator_Recipe(pRecipeId, output, inputs);
        }

        @Override
        public @Nullable Water_Generator_Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The count comes from the buffer and must be followed by that many ingredients and
            // then the output, mirroring m_6178_.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack output = buf.m_130267_();
            return new Water_Generator_Recipe(id, output, inputs);
        }


        @Override
        public void m_6178_(FriendlyByteBuf buf, Water_Generator_Recipe recipe) {
            // Writes the size, each ingredient, then the output, which is the order m_8005_ reads.
            buf.writeInt(recipe.m_7527_().size());
            for (Ingredient ing: recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);
        }
    }
}
