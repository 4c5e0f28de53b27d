// Stand-in for net.minecraft.world.item.crafting.ShapelessRecipe (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** "minecraft:crafting_shapeless": each ingredient once, anywhere in the grid, nothing else. */
public class ShapelessRecipe implements CraftingRecipe {
    public static final RecipeSerializer<ShapelessRecipe> SERIALIZER = new Serializer();

    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    /**
     * Takes no group string, unlike the vanilla constructor.
     */
    public ShapelessRecipe(ResourceLocation id, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public boolean m_5818_(CraftingContainer grid, Level level) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < grid.m_6643_(); i++)
            if (!grid.m_8020_(i).m_41619_())
                stacks.add(grid.m_8020_(i));
        return stacks.size() == ingredients.size() && assign(stacks, 0, new boolean[ingredients.size()]);
    }

    /** True when stacks from index on can each take a distinct unused ingredient. */
    private boolean assign(List<ItemStack> stacks, int index, boolean[] used) {
        if (index == stacks.size())
            return true;
        for (int i = 0; i < ingredients.size(); i++)
            if (!used[i] && ingredients.get(i).test(stacks.get(index))) {
                used[i] = true;
                if (assign(stacks, index + 1, used))
                    return true;
                used[i] = false;
            }
        return false;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= ingredients.size();
    }

    @Override
    public ItemStack m_8043_() {
        return result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
        /** "ingredients" (array), "result". */
        @Override
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            for (JsonElement element : GsonHelper.m_13933_(json, "ingredients")) {
                Ingredient ingredient = Ingredient.m_43917_(element);
                if (!ingredient.m_43947_())
                    ingredients.add(ingredient);
            }
            // There is no upper limit on the number of ingredients here, while vanilla rejects
            // more than 9.
            if (ingredients.isEmpty())
                throw new JsonSyntaxException("No ingredients for shapeless recipe");
            return new ShapelessRecipe(id, ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result")), ingredients);
        }

        @Override
        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The size is read as a fixed 4-byte int with no group string, while vanilla reads the
            // group and then a VarInt, so this wire format does not match vanilla's.
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < ingredients.size(); i++)
                ingredients.set(i, Ingredient.m_43940_(buf));
            return new ShapelessRecipe(id, buf.m_130267_(), ingredients);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe recipe) {
            buf.writeInt(recipe.ingredients.size());
            for (Ingredient ingredient : recipe.ingredients)
                ingredient.m_43923_(buf);
            buf.writeItemStack(recipe.result, false);
        }
    }
}
