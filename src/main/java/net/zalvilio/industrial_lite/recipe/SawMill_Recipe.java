/*
 * Defines the "milling" recipe type. Matching depends on the first input ingredient tested against
 * one container slot, and each recipe also carries a list of output ingredients alongside a single
 * result stack. The serializer reads the "ingredients" and "outputs" JSON arrays into ingredient
 * lists and the "output" object into the stack. Over the network it sends all three in a fixed
 * order shared by its reader and writer. getOutputs exposes the second list, which no method here
 * uses for matching.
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

public class SawMill_Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;
    /**
     * Sized from the "outputs" array and carried through the network path like the inputs, but
     * m_5818_ never consults it.
     */
    private final NonNullList<Ingredient> recipeOutputs;

    public SawMill_Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems,NonNullList<Ingredient> recipeOutputs) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
        this.recipeOutputs = recipeOutputs;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // A true pLevel.m_5776_() means the recipe never matches.
        if(pLevel.m_5776_()) {
            return false;
        }

        // Only input index 0 is tested, against container index 1. Any further entries from a
        // longer "ingredients" array take no part in matching.
        return recipeItems.get(0).test(pContainer.m_8020_(1));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    public NonNullList<Ingredient> getOutputs(){return recipeOutputs;}

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // Returns the stored output object itself, whereas m_8043_ goes through m_41777_.
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Accepts any width and height.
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

    /**
     * Static and public, so one value is shared by every instance and any class can change it.
     */
    public static int recipeNumber = 0;

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public static class Type implements RecipeType<SawMill_Recipe> {
        private Type() { }
        public static final Type INSTANCE = new Type();
        public static final String ID = "milling";
    }




    public static class Serializer implements RecipeSerializer<SawMill_Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("industrial_lite", "milling");


        @Override
        public SawMill_Recipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {


            // Unlike the recycling serializer, no separate count field is applied to this stack
            // afterwards.
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe,"output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // Each list is prefilled with Ingredient.f_43901_ to its array's length, then every
            // slot is overwritten in order. An empty "ingredients" array yields an empty list,
            // while m_5818_ needs at least one entry.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(ingredients.size(),Ingredient.f_43901_);

            JsonArray ingredients_output = GsonHelper.m_13933_(pSerializedRecipe, "outputs");
            NonNullList<Ingredient> outputs = NonNullList.m_122780_(ingredients_output.size(),Ingredient.f_43901_);

            for (int i =0;i<inputs.size();i++){
                inputs.set(i,Ingredient.m_43917_(ingredients.get(i)));
            }
            for (int i =0;i<outputs.size();i++){
                // Output entries are parsed with the same Ingredient.m_43917_ call as the inputs,
                // so both arrays accept the same JSON forms.
                outputs.set(i,Ingredient.m_43917_(ingredients_output.get(i)));
            }

            return new SawMill_Recipe(pRecipeId,output,inputs,outputs);
        }


        @Override
        public @Nullable SawMill_Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Both counts are read before any ingredient, matching the writer, which puts both
            // sizes ahead of both lists. Reading each count next to its own list would shift every
            // later value.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);
            NonNullList<Ingredient> outputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);
            for(int i =0;i<inputs.size();i++){
                inputs.set(i, Ingredient.m_43940_(buf));
            }
            for(int i =0;i<outputs.size();i++){
                outputs.set(i, Ingredient.m_43940_(buf));
            }

            // The result stack comes last in the buffer.
            ItemStack output = buf.m_130267_();
            return new SawMill_Recipe(id,output,inputs,outputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, SawMill_Recipe recipe) {
            // Same order as read: both sizes, then inputs, outputs and the result stack
            buf.writeInt(recipe.m_7527_().size());
            buf.writeInt(recipe.getOutputs().size());
            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            for (Ingredient ing : recipe.getOutputs()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);

        }
    }


}
