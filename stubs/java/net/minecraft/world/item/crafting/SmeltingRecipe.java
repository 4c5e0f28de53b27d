// Stand-in for net.minecraft.world.item.crafting.SmeltingRecipe (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** "minecraft:smelting": one ingredient (container slot 0) -> one result. */
public class SmeltingRecipe implements Recipe<Container> {
    public static final RecipeSerializer<SmeltingRecipe> SERIALIZER = new Serializer();

    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;
    private final float experience;
    private final int cookingTime;

    public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return ingredient.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container container) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(ingredient);
        return list;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44108_;
    }

    public static class Serializer implements RecipeSerializer<SmeltingRecipe> {
        /** "ingredient", "result" (an item id, or {"item", "count"}), "experience", "cookingtime" (200). */
        @Override
        public SmeltingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // The game's cooking serializer also reads an optional "group" string; this one
            // ignores it, and the recipe keeps no group.
            Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
            JsonElement resultJson = json.get("result");
            ItemStack result;
            if (resultJson != null && resultJson.isJsonObject()) {
                result = ShapedRecipe.m_151274_(resultJson.getAsJsonObject());
            } else {
                JsonObject item = new JsonObject();
                item.addProperty("item", GsonHelper.m_13906_(json, "result"));
                result = ShapedRecipe.m_151274_(item);
            }
            return new SmeltingRecipe(id, ingredient, result, GsonHelper.m_13820_(json, "experience", 0f),
                    GsonHelper.m_13824_(json, "cookingtime", 200));
        }

        @Override
        public SmeltingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The game's serializer reads a group string first and the cooking time as a var-int,
            // while this reads no group and a plain int, matching only the writer below.
            Ingredient ingredient = Ingredient.m_43940_(buf);
            ItemStack result = buf.m_130267_();
            return new SmeltingRecipe(id, ingredient, result, buf.readFloat(), buf.readInt());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, SmeltingRecipe recipe) {
            recipe.ingredient.m_43923_(buf);
            buf.writeItemStack(recipe.result, false);
            buf.writeFloat(recipe.experience);
            buf.writeInt(recipe.cookingTime);
        }
    }
}
