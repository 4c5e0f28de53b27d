// Stand-in for net.minecraft.data.worldgen.placement.PlacementUtils (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    /** HEIGHTMAP: on the surface. */
    public static final PlacementModifier f_195352_ = new HeightmapPlacement();

    /** inlinePlaced: an unregistered placed feature of a new configured feature. */
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> m_206495_(
            F feature, FC config, PlacementModifier... modifiers) {
        Holder<ConfiguredFeature<?, ?>> configured = Holder.m_205709_(new ConfiguredFeature<>(feature, config));
        return Holder.m_205709_(new PlacedFeature(configured, List.of(modifiers)));
    }
}
