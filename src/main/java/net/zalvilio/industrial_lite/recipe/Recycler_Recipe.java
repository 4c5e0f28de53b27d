/*
 * Defines a one-ingredient recipe type named "recycling" that pairs an input stack with an output
 * stack, together with its serializer. The serializer builds recipes in two ways: from a JSON
 * object, by turning its "input" and "output" objects and their count fields into stacks, or from
 * a network buffer filled by its own writer. A built recipe's fields are final. m_5818_ tests the
 * stored ingredient against one container slot, and the two result methods return the stored
 * stack, either directly or through m_41777_.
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

public class Recycler_Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * Only index 0 is read, in m_5818_, so that method needs at least one entry. The JSON path
     * always builds exactly one.
     */
    private final NonNullList<Ingredient> recipeItems;

    public Recycler_Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }
    
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Whenever pLevel.m_5776_() is true, the recipe reports no match, whatever the container
        // holds.
        if(pLevel.m_5776_()) {
            return false;
        }

        // Only container index 1 is tested, against the first ingredient. Other slots play no part
        // in matching.
        return recipeItems.get(0).test(pContainer.m_8020_(1));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // Returns the stored output object itself, rather than going through m_41777_ as m_8043_
        // does.
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Returns true for any width and height, zero included.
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

    public static class Type implements RecipeType<Recycler_Recipe> {
        private Type() { }
        /**
         * One shared instance; the private constructor keeps any other from being made.
         */
        public static final Type INSTANCE = new Type();
        public static final String ID = "recycling";
    }

    public static class Serializer implements RecipeSerializer<Recycler_Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("industrial_lite", "recycling");


        @Override
        public Recycler_Recipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {


            // Both stacks come from nested JSON objects under "output" and "input". Next, m_41764_
            // is called on each stack with the integer fields "output_count" and "input_count".
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe,"output"));
            ItemStack input = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe,"input"));

            output.m_41764_(GsonHelper.m_13927_(pSerializedRecipe,"output_count"));
            input.m_41764_(GsonHelper.m_13927_(pSerializedRecipe,"input_count"));

            // The list has size 1 and is prefilled with Ingredient.f_43901_. The loop therefore
            // runs once and puts the ingredient built from the input stack at index 0, the index
            // m_5818_ reads.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43927_(input));
            }
            return new Recycler_Recipe(pRecipeId,output,inputs);
        }


        @Override
        public @Nullable Recycler_Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The leading int sets how many ingredients follow. It must match what m_6178_ wrote,
            // because the result stack is read straight after the last ingredient.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);
            for(int i =0;i<inputs.size();i++){
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack output = buf.m_130267_();
            return new Recycler_Recipe(id,output,inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, Recycler_Recipe recipe) {
            // The write order is size, then each ingredient, then the stack from m_8043_; the
            // reader depends on this exact sequence.
            buf.writeInt(recipe.m_7527_().size());
            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);

        }
    }

}
