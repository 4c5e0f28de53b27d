/*
 * Defines the extracting recipe: a single ingredient and an output stack, tested against container
 * slot 1 and only on the server. ExtractorRecipe_Helper.isNormalRecipe finds these recipes through
 * Type.INSTANCE and compares only the ingredient's first item. The nested Serializer builds a
 * recipe from JSON or from a network buffer. It writes the same layout back out, with the
 * ingredient count first, then the ingredients, then the output.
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

public class Extractor_Recipe implements Recipe<SimpleContainer> {
        private final ResourceLocation id;
        private final ItemStack output;
        /**
         * A recipe read from JSON always holds exactly one ingredient here. A recipe read from the
         * network holds as many as the buffer's count says.
         */
        private final NonNullList<Ingredient> recipeItems;

        public Extractor_Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
            this.id = id;
            this.output = output;
            this.recipeItems = recipeItems;
        }

        @Override
        public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
            // On the client this always answers false, so recipe lookups that pass a client level
            // find no extractor match.
            if(pLevel.m_5776_()) {
                return false;
            }

            // Only slot 1 is checked, and only against the first ingredient; slot 0 plays no part
            // in matching.
            return recipeItems.get(0).test(pContainer.m_8020_(1));
        }


        @Override
        public NonNullList<Ingredient> m_7527_() {
            return recipeItems;
        }
        @Override
        public ItemStack m_5874_(SimpleContainer pContainer) {
            // Returns the stored output stack itself rather than a copy.
            return output;
        }

        @Override
        public boolean m_8004_(int pWidth, int pHeight) {
            return true; //UNIVERSAL CRAFTING
        }

        @Override
        public ItemStack m_8043_() {
            // Returns a copy via m_41777_. isNormalRecipe hands this copy to callers, so changing
            // it leaves the recipe's own stack alone.
            return output.m_41777_();
        }

        @Override
        public ResourceLocation m_6423_() {
            return id;
        }

        @Override
        public RecipeSerializer<?> m_7707_() {
            return Extractor_Recipe.Serializer.INSTANCE;
        }

        @Override
        public RecipeType<?> m_6671_() {
            return Extractor_Recipe.Type.INSTANCE;
        }

        public static class Type implements RecipeType<Extractor_Recipe> {
            private Type() {}

            public static final Extractor_Recipe.Type INSTANCE = new Extractor_Recipe.Type();
            public static final String ID = "extracting";
        }

        public static class Serializer implements RecipeSerializer<Extractor_Recipe> {
            public static final Extractor_Recipe.Serializer INSTANCE = new Extractor_Recipe.Serializer();
            public static final ResourceLocation ID = new ResourceLocation("industrial_lite", "extracting");

            @Override
            public Extractor_Recipe m_6729_(ResourceLocation id, JsonObject json) {
                // input and output are required objects, and output_count and input_count are
                // required integers that replace the objects' counts. For example, input_count 2
                // puts a count of 2 on the stack the ingredient is made from.
                ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
                ItemStack input = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "input"));
                output.m_41764_(GsonHelper.m_13927_(json, "output_count"));
                input.m_41764_(GsonHelper.m_13927_(json, "input_count"));

                // One empty slot is created and then filled from the input stack, giving a
                // one-element ingredient list.
                NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);
                for (int i = 0; i < inputs.size(); i++) {
                    inputs.set(i, Ingredient.m_43927_(input));
                }

                return new Extractor_Recipe(id, output, inputs);
            }

            @Override
            public @Nullable Extractor_Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
                // The leading int sets the list size, so it has to equal the number of ingredients
                // m_6178_ wrote before the output stack.
                NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

                for (int i = 0; i < inputs.size(); i++) {
                    inputs.set(i, Ingredient.m_43940_(buf));
                }

                ItemStack output = buf.m_130267_();
                return new Extractor_Recipe(id, output, inputs);
            }

            @Override
            public void m_6178_(FriendlyByteBuf buf, Extractor_Recipe recipe) {
                buf.writeInt(recipe.m_7527_().size());

                for (Ingredient ing : recipe.m_7527_()) {
                    ing.m_43923_(buf);
                }
                // The output is written as the copy from m_8043_, after all ingredients, matching
                // the read order above.
                buf.writeItemStack(recipe.m_8043_(), false);
            }
        }
}
