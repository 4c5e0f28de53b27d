/*
 * Reads the mod's worldgen and villager registrations back through the Forge registries and
 * compares them with exact expected values. These cover the tin ore and rubber bush configured and
 * placed features, the biome modifier JSON files on the classpath, and the mechanic profession
 * with its job site and trades. The trade lists come from the shared Play host, keyed by
 * profession and then by level. A second check posts VillagerTradesEvent for another profession to
 * show that nothing is added there.
 */
package net.zalvilio.industrial_lite;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.*;
import java.util.stream.*;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.core.*;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;
import net.minecraft.world.level.levelgen.placement.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.villager.ModVillagers;
import standin.Host;

/** J20 world generation features and biome modifiers, J21 the mechanic villager. */
class WorldgenAndVillagerTest {
    private static final Host HOST = Play.HOST;

    @SuppressWarnings("unchecked")
    private static <T> T registered(ResourceKey<?> registry, String path) {
        return (T) ForgeRegistries.byKey(registry).getValue(new ResourceLocation(Industrial_Lite.MOD_ID, path));
    }

    @Test
    void tinOreAndRubberBushFeaturesAreRegisteredAndAddedToBiomes() {
        ConfiguredFeature<?, ?> tin = registered(Registry.f_122881_, "tin_ore");
        assertSame(Feature.f_65731_, tin.feature());
        OreConfiguration ore = (OreConfiguration) tin.config();
        assertEquals(8, ore.size);
        // Each target flattens to its rule followed by its state, so the order is rule, tin ore,
        // rule, deepslate tin ore, and swapping the two targets fails the check.
        assertEquals(List.of(OreFeatures.f_195072_, ModBlocks.TIN_ORE.get().m_49966_(), OreFeatures.f_195073_,
                ModBlocks.DEEPSLATE_TIN_ORE.get().m_49966_()), ore.targetStates.stream().flatMap(t -> Stream.of(t.target, t.state)).toList());
        PlacedFeature placed = registered(Registry.f_194567_, "tin_ore_placed");
        assertSame(tin, placed.feature().get());
        List<PlacementModifier> p = placed.placement();
        // Slots 0 and 2 are compared with themselves, so only the casts below check them, while
        // slots 1 and 3 must equal the shared InSquarePlacement and BiomeFilter instances.
        assertEquals(List.of(p.get(0), InSquarePlacement.m_191715_(), p.get(2), BiomeFilter.m_191561_()), p);
        assertEquals(20, ((CountPlacement) p.get(0)).count);
        HeightRangePlacement y = (HeightRangePlacement) p.get(2);
        // The bounds are compared through their string forms, so the lower anchor must print as
        // bottom and the upper as 255.
        assertEquals("bottom..255", y.minInclusive + ".." + y.maxInclusive);

        ConfiguredFeature<?, ?> bush = registered(Registry.f_122881_, "rubber_tree");
        assertSame(Feature.f_65761_, bush.feature());
        RandomPatchConfiguration patch = (RandomPatchConfiguration) bush.config();
        assertEquals(List.of(64, 6, 2), List.of(patch.tries(), patch.xzSpread(), patch.ySpread()));
        // patch.feature() holds a placed feature, and that feature's own holder reaches the
        // configured simple-block feature placed at each try.
        ConfiguredFeature<?, ?> each = patch.feature().get().feature().get();
        assertSame(Feature.f_65741_, each.feature());
        // getState gets null for both arguments, which passes only while the provider ignores
        // them; the result must be the very default-state instance.
        assertSame(ModBlocks.RUBBER_TREE.get().m_49966_(), ((SimpleBlockConfiguration) each.config()).toPlace().getState(null, null));
        placed = registered(Registry.f_194567_, "rubber_tree_placed");
        assertSame(bush, placed.feature().get());
        p = placed.placement();
        // Slot 2 must be PlacementUtils.f_195352_ itself, and slot 0 is checked below as a
        // RarityFilter with chance 5.
        assertEquals(List.of(p.get(0), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()), p);
        assertEquals(5, ((RarityFilter) p.get(0)).chance);

        Map.of("tin_ore", "underground_ores", "rubber_tree", "vegetal_decoration").forEach((f, step) -> {
            // getResourceAsStream returns null for a missing file and the reader constructor then
            // throws, so each add_ JSON must exist at that classpath path.
            JsonObject json = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream(
                    "/data/industrial_lite/forge/biome_modifier/add_" + f + ".json"))).getAsJsonObject();
            // Every key is read with getAsString, so features must name a single placed feature,
            // and step must match the expected generation step.
            assertEquals(List.of("forge:add_features", "industrial_lite:" + f + "_placed", step),
                    Stream.of("type", "features", "step").map(k -> json.get(k).getAsString()).toList());
        });
    }

    @Test
    void mechanicWorksAtTheMachineBlockAndOnlyItGetsTheTrades() {
        VillagerProfession mechanic = registered(ForgeRegistries.VILLAGER_PROFESSIONS.getRegistryKey(), "mechanic");
        assertSame(ModVillagers.SCRAP_COLLECTOR.get(), mechanic);
        PoiType poi = ModVillagers.RECYCLER_BLOCK_POI.get();
        // The POI must match the full set of the machine block's states, not only its default one.
        assertEquals(Set.copyOf(ModBlocks.MACHINE_BLOCK.get().m_49965_().m_61056_()), poi.matchingStates());
        assertTrue(mechanic.acquirableJobSite().test(Holder.m_205709_(poi)));
        // A new PoiType with no states is rejected, so the job-site predicate does not accept just
        // any POI.
        assertFalse(mechanic.acquirableJobSite().test(Holder.m_205709_(new PoiType(Set.of(), 1, 1))));

        // Offers are listed for levels 1 to 5 in order, each after two text rewrites; for example
        // "... -> 1 emerald (max uses 16, xp 8)" becomes "... -> 1 emerald x16", so an offer with
        // other xp keeps its suffix and fails.
        assertEquals(List.of(List.of("1 item_scrap -> 1 emerald x16", "16 item_rubber -> 1 emerald x16"),
                List.of("8 item_ingot_tin -> 1 emerald x16", "8 item_ingot_carbon -> 1 emerald x16", "4 copper_ingot -> 1 emerald x16"),
                List.of("5 item_compressed_carbon -> 1 emerald x16"),
                List.of("1 item_raw_diamond -> 1 emerald x12", "8 item_scrap -> 1 item_electric_chip x12"),
                List.of("16 item_scrap -> 1 machine_block x4", "1 echo_shard -> 1 emerald x4", "32 item_scrap -> 1 item_scrap_box x2")),
                IntStream.rangeClosed(1, 5).mapToObj(level -> HOST.trades.get(mechanic).get(level).stream().map(t -> t.m_213663_(null, null)
                        .toString().replace(" (max uses ", " x").replace(", xp 8)", "")).toList()).toList());

        var other = new Int2ObjectOpenHashMap<List<VillagerTrades.ItemListing>>();
        // Each level starts with its own empty list, so a listing added at any level would show up
        // in the check below.
        IntStream.rangeClosed(1, 5).forEach(level -> other.put(level, new ArrayList<>()));
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(other,
                new VillagerProfession("farmer", h -> false, h -> false, null, null, null)));
        assertTrue(other.values().stream().allMatch(List::isEmpty));
    }
}
