/*
 * Defines the "scrapbox" recipe type, which pairs a fixed scrap-box ingredient with a result stack
 * and a float chance. The JSON path reads only "output" and "chance". The input ingredient is
 * always built from ModItems.SCRAP_BOX, never from the file. The network reader and writer carry
 * the ingredient list, the stack and the chance in the same order. m_5818_ tests the first
 * ingredient against one container slot.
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.zalvilio.industrial_lite.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class ScrapBox_Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;
    /**
     * Stored exactly as given, with no range check, so values outside 0 to 1 are kept.
     */
    private final float ItemChance;
    /**
     * The list is kept by reference, so recipeItems and the caller's list are the same object.
     */
    public ScrapBox_Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems,float ItemChance) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
        this.ItemChance = ItemChance;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // A true pLevel.m_5776_() means the recipe never matches.
        if(pLevel.m_5776_()) {
            return false;
        }

        // Matching looks only at container index 1 and the first ingredient, which on the JSON
        // path is always the scrap box item.
        return recipeItems.get(0).test(pContainer.m_8020_(1));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.recipeItems;
    }
/**
 * Holds the "chance" value read from JSON, or from the buffer on the network path.
 */
public float GetChance(){
        return ItemChance;
}
    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // Returns the stored output object itself, whereas m_8043_ goes through m_41777_.
        return this.output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Accepts any width and height.
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return this.output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public static class Type implements RecipeType<ScrapBox_Recipe> {
        private Type() { }
        public static final Type INSTANCE = new Type();
        public static final String ID = "scrapbox";
    }

    public static class Serializer implements RecipeSerializer<ScrapBox_Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("industrial_lite", "scrapbox");


        @Override
        public ScrapBox_Recipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {


            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe,"output"));
            // The "chance" value is read with 1.0f passed as the third argument, and no range
            // check follows.
            float chance = GsonHelper.m_13820_(pSerializedRecipe,"chance",1.0f);

            // A one-entry list. The loop fills it with an ingredient for ModItems.SCRAP_BOX.get()
            // and ignores any input the JSON might hold, so every scrapbox recipe shares the same
            // input.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1,Ingredient.f_43901_);
            for(int i =0;i<inputs.size();i++){
                inputs.set(i,Ingredient.m_43929_(new ItemLike[]{ModItems.SCRAP_BOX.get()}));
            }

            return new ScrapBox_Recipe(pRecipeId,output,inputs,chance);
        }


        @Override
        public @Nullable ScrapBox_Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Layout: ingredient count, the ingredients, the result stack, then the chance, in the
            // order the writer uses.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(),Ingredient.f_43901_);
            for(int i =0;i<inputs.size();i++){
                inputs.set(i, Ingredient.m_43940_(buf));
            }
            ItemStack output = buf.m_130267_();
            // The chance follows the result stack, as the writer puts it.
            return new ScrapBox_Recipe(id,output,inputs,buf.readFloat());

        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ScrapBox_Recipe recipe) {
            // Size, ingredients, result stack and then the chance go into the buffer.
            buf.writeInt(recipe.m_7527_().size());
            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);
            buf.writeFloat(recipe.GetChance());

        }
    }
}
