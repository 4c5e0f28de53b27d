/*
 * Defines a single-input processing recipe. JSON supplies an output object and an ingredients
 * array, and only the first array entry is used. Matching compares that ingredient with container
 * slot 1 and always fails when m_5776_ is true on the level. The nested Serializer writes the
 * network form as an int count, the ingredients, then the output stack, and reads it back in that
 * same order. m_6671_ and m_7707_ return the Type and Serializer singletons.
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

public class Furnace_Recipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * The JSON path always builds exactly one entry here, and m_5818_ reads only index 0.
     */
    private final NonNullList<Ingredient> recipeItems;

    public Furnace_Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if (pLevel.m_5776_()) {
            return false;
        }
        // Only slot 1 of the container is tested, so the ingredient must be placed in that slot
        // for a match.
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
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        // Unlike m_5874_, which hands back the stored output, this returns output.m_41777_().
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

    public static class Type implements RecipeType<Furnace_Recipe> {
        private Type() {}
        public static final Type INSTANCE = new Type();
        public static final String ID = "smelting";
    }

    public static class Serializer implements RecipeSerializer<Furnace_Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        /**
         * ModRecipes registers this serializer as industrial_lite:smelting, independently of this
         * constant.
         */
        public static final ResourceLocation ID = new ResourceLocation("minecraft", "smelting");

        @Override
        public Furnace_Recipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe,
                    "ingredients");
            // The list size is fixed at 1, so only ingredients[0] is parsed. Extra entries are
            // ignored, and an empty array makes JsonArray.get throw an index error, so that recipe
            // fails to load.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new Furnace_Recipe(pRecipeId, output, inputs);
        }

        @Nullable
        @Override
        public Furnace_Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The count comes from the buffer rather than the fixed 1 used for JSON, so a list of
            // any size round-trips between m_6178_ and this reader.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }
            // The output is read last because m_6178_ writes it after all ingredients.
            ItemStack output = buf.m_130267_();

            return new Furnace_Recipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, Furnace_Recipe recipe) {
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);
        }
    }
}
