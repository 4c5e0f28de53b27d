// Stand-in for net.minecraft.world.item.crafting.ShapedRecipe (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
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

/** "minecraft:crafting_shaped": a pattern of ingredients (row by row) in a grid, mirrored or not. */
public class ShapedRecipe implements CraftingRecipe {
    public static final RecipeSerializer<ShapedRecipe> SERIALIZER = new Serializer();

    private final ResourceLocation id;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    /**
     * Takes no group string, unlike the vanilla constructor, which takes one right after the id.
     */
    public ShapedRecipe(ResourceLocation id, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    /** itemStackFromJson: {"item": id, "count": n (default 1)}. */
    public static ItemStack m_151274_(JsonObject json) {
        // A count below 1 is accepted here, while vanilla rejects it with an "Invalid output
        // count" error.
        return new ItemStack(Ingredient.itemFromJson(json), GsonHelper.m_13824_(json, "count", 1));
    }

    @Override
    public boolean m_5818_(CraftingContainer grid, Level level) {
        for (int dx = 0; dx <= grid.m_39347_() - width; dx++)
            for (int dy = 0; dy <= grid.m_39346_() - height; dy++)
                if (matches(grid, dx, dy, false) || matches(grid, dx, dy, true))
                    return true;
        return false;
    }

    private boolean matches(CraftingContainer grid, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < grid.m_39347_(); x++)
            for (int y = 0; y < grid.m_39346_(); y++) {
                int px = x - dx, py = y - dy;
                Ingredient wanted = Ingredient.f_43901_;
                if (px >= 0 && py >= 0 && px < width && py < height)
                    wanted = ingredients.get((mirrored ? width - px - 1 : px) + py * width);
                if (!wanted.test(grid.m_8020_(x + y * grid.m_39347_())))
                    return false;
            }
        return true;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int gridWidth, int gridHeight) {
        return gridWidth >= width && gridHeight >= height;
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

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        /** "pattern" (rows of key characters, space = nothing), "key" (character -> ingredient), "result". */
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Map<Character, Ingredient> key = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : GsonHelper.m_13930_(json, "key").entrySet()) {
                if (entry.getKey().length() != 1 || entry.getKey().equals(" "))
                    throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "'");
                key.put(entry.getKey().charAt(0), Ingredient.m_43917_(entry.getValue()));
            }
            // Key symbols that the pattern never uses are accepted here, while vanilla rejects
            // them.
            key.put(' ', Ingredient.f_43901_);
            // The pattern is used as written, while vanilla also trims blank outer rows and
            // columns and rejects patterns larger than 3 by 3.
            JsonArray pattern = GsonHelper.m_13933_(json, "pattern");
            int height = pattern.size();
            int width = height == 0 ? 0 : pattern.get(0).getAsString().length();
            if (height == 0 || width == 0)
                throw new JsonSyntaxException("Invalid pattern: empty");
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for (int y = 0; y < height; y++) {
                String row = pattern.get(y).getAsString();
                if (row.length() != width)
                    throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
                for (int x = 0; x < width; x++) {
                    Ingredient ingredient = key.get(row.charAt(x));
                    if (ingredient == null)
                        throw new JsonSyntaxException("Pattern references symbol '" + row.charAt(x) + "' but it's not defined in the key");
                    ingredients.set(x + y * width, ingredient);
                }
            }
            return new ShapedRecipe(id, width, height, ingredients, m_151274_(GsonHelper.m_13930_(json, "result")));
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Width and height are read as fixed 4-byte ints with no group string, while vanilla
            // reads both as VarInts followed by the group, so this wire format does not match
            // vanilla's.
            int width = buf.readInt();
            int height = buf.readInt();
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for (int i = 0; i < ingredients.size(); i++)
                ingredients.set(i, Ingredient.m_43940_(buf));
            return new ShapedRecipe(id, width, height, ingredients, buf.m_130267_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) {
            buf.writeInt(recipe.width);
            buf.writeInt(recipe.height);
            for (Ingredient ingredient : recipe.ingredients)
                ingredient.m_43923_(buf);
            buf.writeItemStack(recipe.result, false);
        }
    }
}
