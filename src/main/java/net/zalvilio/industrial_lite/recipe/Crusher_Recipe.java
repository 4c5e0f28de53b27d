/*
 * Defines the crushing recipe: one ingredient, one output stack and a float chance, matched on the
 * server against container slot 1. The Serializer reads the chance from JSON together with the
 * item counts. It appends the chance after the output stack on the network. hasChance and
 * getChance expose the chance to whatever runs the recipe, and the singleton Type and Serializer
 * tie the recipe to the crushing id.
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

public class Crusher_Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;
    /**
     * Set from the required chance field. 100 is the one value that hasChance reports as no
     * chance.
     */
    private final float RecipeChance; //Перенос из jsona

    public Crusher_Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems, float recipeChance) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
        this.RecipeChance = recipeChance;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Matching is server-only: on the client it is always false. On the server only slot 1 is
        // compared with the single ingredient.
        if(pLevel.m_5776_()) {
            return false;
        }

        return recipeItems.get(0).test(pContainer.m_8020_(1));
    }

    public boolean hasChance()
    {
        // True for every value except exactly 100. For example, 100 gives false, while 50 or 150
        // give true.
        return RecipeChance !=100;
    }

    public float getChance()
    {
        return RecipeChance;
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
        // Returns a copy of the output, which is also the stack the network writer sends.
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Crusher_Recipe.Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Crusher_Recipe.Type.INSTANCE;
    }

    public static class Type implements RecipeType<Crusher_Recipe> {
        private Type() {}

        public static final Crusher_Recipe.Type INSTANCE = new Crusher_Recipe.Type();
        public static final String ID = "crushing";
    }

    public static class Serializer implements RecipeSerializer<Crusher_Recipe> {
        public static final Crusher_Recipe.Serializer INSTANCE = new Crusher_Recipe.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("industrial_lite", "crushing");

        @Override
        public Crusher_Recipe m_6729_(ResourceLocation id, JsonObject json) {
            // The chance is read as a float and is required like the two counts. The counts
            // replace whatever count the output and input objects carried, so input_count 3 leaves
            // the ingredient's stack at 3.
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
            ItemStack input = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "input"));
            float ItemChance= GsonHelper.m_13915_(json, "chance");
            output.m_41764_(GsonHelper.m_13927_(json, "output_count"));
            input.m_41764_(GsonHelper.m_13927_(json, "input_count"));



            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43927_(input));
            }

            return new Crusher_Recipe(id, output,  inputs,ItemChance);
        }

        @Override
        public @Nullable Crusher_Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Reads the ingredient count, the ingredients, the output stack and finally the
            // chance. This mirrors m_6178_, which writes the float last, so the two methods must
            // change together.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack output = buf.m_130267_();
            float chance = buf.readFloat();
            return new Crusher_Recipe(id, output, inputs,chance);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, Crusher_Recipe recipe) {
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);
            buf.writeFloat(recipe.getChance());
        }
    }
}
