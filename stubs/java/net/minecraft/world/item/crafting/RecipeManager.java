// Stand-in for net.minecraft.world.item.crafting.RecipeManager (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item.crafting;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.ClasspathResources;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/** The loaded recipes, grouped by type in load order. */
public class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    /** The vanilla serializers the stand-in knows without a registry. */
    private static final Map<ResourceLocation, RecipeSerializer<?>> BUILT_IN = Map.of(
            new ResourceLocation("minecraft", "smelting"), SmeltingRecipe.SERIALIZER,
            new ResourceLocation("minecraft", "crafting_shaped"), ShapedRecipe.SERIALIZER,
            new ResourceLocation("minecraft", "crafting_shapeless"), ShapelessRecipe.SERIALIZER);

    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = new LinkedHashMap<>();

    /**
     * Host: reads every data/<ns>/recipes/**.json on the classpath (folders and jars). The id is
     * ns:path without ".json"; "type" picks the serializer from ForgeRegistries.RECIPE_SERIALIZERS,
     * else a built-in vanilla one. Unknown types and broken files are logged and skipped.
     */
    public void loadFromClasspath() {
        recipes.clear();
        Map<String, URL> files = ClasspathResources.find("data", p -> p.matches("data/[^/]+/recipes/.+\\.json"));
        for (Map.Entry<String, URL> file : files.entrySet()) {
            String path = file.getKey();
            String namespace = path.split("/")[1];
            String name = path.substring(("data/" + namespace + "/recipes/").length(), path.length() - ".json".length());
            ResourceLocation id = new ResourceLocation(namespace, name);
            try {
                JsonObject json = ClasspathResources.readJson(file.getValue()).getAsJsonObject();
                ResourceLocation type = new ResourceLocation(GsonHelper.m_13906_(json, "type"));
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.containsKey(type)
                        ? ForgeRegistries.RECIPE_SERIALIZERS.getValue(type) : BUILT_IN.get(type);
                if (serializer == null) {
                    LOGGER.info("Skipping recipe {}: unknown type {}", id, type);
                    continue;
                }
                add(serializer.m_6729_(id, json));
            } catch (Exception e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        }
        LOGGER.info("Loaded {} recipes", recipes.values().stream().mapToInt(Map::size).sum());
    }

    /** Host: adds (or replaces, by id) one recipe. */
    public void add(Recipe<?> recipe) {
        recipes.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(recipe.m_6423_(), recipe);
    }

    /** getAllRecipesFor */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return new ArrayList<>((Collection<T>) recipes.getOrDefault(type, Map.of()).values());
    }

    /** getRecipes: every recipe. */
    public Collection<Recipe<?>> m_44051_() {
        List<Recipe<?>> all = new ArrayList<>();
        recipes.values().forEach(byId -> all.addAll(byId.values()));
        return all;
    }
}
