// Stand-in for net.minecraft.world.level.levelgen.feature.Feature (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

/** A kind of feature, known by name; nothing is generated. */
public class Feature<FC extends FeatureConfiguration> {
    /** ore */
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>("ore");
    /** simple_block */
    public static final Feature<SimpleBlockConfiguration> f_65741_ = new Feature<>("simple_block");
    /** random_patch */
    public static final Feature<RandomPatchConfiguration> f_65761_ = new Feature<>("random_patch");

    /** Host */
    public final String name;

    private Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Feature[" + name + "]";
    }
}
