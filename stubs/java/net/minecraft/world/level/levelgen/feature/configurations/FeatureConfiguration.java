// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen.feature.configurations;

/** The settings of a feature. */
public interface FeatureConfiguration {
}
