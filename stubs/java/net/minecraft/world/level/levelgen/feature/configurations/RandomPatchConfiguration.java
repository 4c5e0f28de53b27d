// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** A patch: tries placements of the feature, spread xzSpread blocks across and ySpread up and down. */
public record RandomPatchConfiguration(int tries, int xzSpread, int ySpread, Holder<PlacedFeature> feature)
        implements FeatureConfiguration {
}
