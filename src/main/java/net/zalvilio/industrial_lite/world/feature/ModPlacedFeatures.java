/*
 * Turns the configured tin ore and rubber tree features into placed features by attaching ordered
 * lists of placement modifiers, registered through a Forge deferred register. Each supplier reads
 * the configured feature's holder, so the ModConfiguredFeatures entries must be registered first
 * or the Optional get fails.
 */
package net.zalvilio.industrial_lite.world.feature;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModPlacedFeatures {
    public static final DeferredRegister<PlacedFeature> PLACED_FEATURES =
            DeferredRegister.create(Registry.f_194567_, "industrial_lite");

    /**
     * Makes twenty attempts per chunk, each at a height between the two anchors, with the upper
     * anchor built from 255.
     */
    public static final RegistryObject<PlacedFeature> TIN_ORE_PLACED = PLACED_FEATURES.register("tin_ore_placed",
            () -> new PlacedFeature(ModConfiguredFeatures.TIN_ORES.getHolder().get(), commonOrePlacement(20, HeightRangePlacement.m_191692_(VerticalAnchor.m_158921_(), VerticalAnchor.m_158922_(255)))));

    /**
     * The rarity filter of 5 runs first, so the later modifiers only see the chunks it lets
     * through.
     */
    public static final RegistryObject<PlacedFeature> RUBBER_TREE_PLACED = PLACED_FEATURES.register("rubber_tree_placed",
            () -> new PlacedFeature(ModConfiguredFeatures.RUBBER_TREE.getHolder().get(), List.of(
                    RarityFilter.m_191900_(5), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_())));


    public static List<PlacementModifier> commonOrePlacement(int countPerChunk, PlacementModifier height) {
        return orePlacement(CountPlacement.m_191628_(countPerChunk), height);
    }

    /**
     * Order matters here. The count repeats the origin, InSquarePlacement spreads each copy within
     * the chunk, the height modifier sets the y, and the biome filter runs last.
     */
    public static List<PlacementModifier> orePlacement(PlacementModifier count, PlacementModifier height) {
        return List.of(count, InSquarePlacement.m_191715_(), height, BiomeFilter.m_191561_());
    }

    public static void register(IEventBus eventBus) {
        PLACED_FEATURES.register(eventBus);
    }
}
