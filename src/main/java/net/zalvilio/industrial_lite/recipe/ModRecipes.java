/*
 * Collects the mod's recipe serializers in a DeferredRegister bound to the recipe-serializer
 * registry under the industrial_lite namespace. Each static field registers a name with a supplier
 * that returns a serializer singleton. register(eventBus) attaches the register to the bus so
 * those entries are created when the registry event fires. The RegistryObject fields resolve only
 * after that.
 */
package net.zalvilio.industrial_lite.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
 public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "industrial_lite");


    /**
     * Names here become industrial_lite:<name>. For example, fluid_generating gives
     * industrial_lite:fluid_generating, the same value as Fluid_Generator_Recipe.Serializer.ID.
     */
    public static final RegistryObject<RecipeSerializer<Compressor_Recipe>> COMPRESSOR_SERIALIZER =
            SERIALIZERS.register("compressing", () -> Compressor_Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<Crusher_Recipe>> CRUSHER_SERIALIZER =
            SERIALIZERS.register("crushing", () -> Crusher_Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<Extractor_Recipe>> EXTRACTOR_SERIALIZER =
            SERIALIZERS.register("extracting", () -> Extractor_Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<Furnace_Recipe>> FURNACE_SERIALIZER =
            SERIALIZERS.register("smelting", () -> Furnace_Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<Generator_Recipe>> GENERATOR_SERIALIZER =
            SERIALIZERS.register("generating", () -> Generator_Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<Recycler_Recipe>> RECYCLER_SERIALIZER =
            SERIALIZERS.register("recycling", () -> Recycler_Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<SawMill_Recipe>> SAWMILL_SERIALIZER =
            SERIALIZERS.register("milling", () -> SawMill_Recipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<Fluid_Generator_Recipe>> FLUID_GENERATOR_SERIALIZER =
            SERIALIZERS.register("fluid_generating", () -> Fluid_Generator_Recipe.Serializer.INSTANCE);

    public static final RegistryObject<RecipeSerializer<ScrapBox_Recipe>> SCRAPBOX_SERIALIZER =
            SERIALIZERS.register("scrapbox", () -> ScrapBox_Recipe.Serializer.INSTANCE);


    /**
     * This must run before the serializer registry event fires; otherwise none of the entries
     * queued by the static fields above are registered.
     */
    public static void register(IEventBus eventBus){
        SERIALIZERS.register(eventBus);

    }
}
