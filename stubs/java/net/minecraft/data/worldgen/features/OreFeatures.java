// Stand-in for net.minecraft.data.worldgen.features.OreFeatures (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.data.worldgen.features;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraftforge.registries.ForgeRegistries;

public class OreFeatures {
    /** Stone ore replaceables: stone, granite, diorite, andesite. */
    public static final RuleTest f_195072_ = blocks("minecraft:stone", "minecraft:granite", "minecraft:diorite",
            "minecraft:andesite");
    /** Deepslate ore replaceables: deepslate. */
    public static final RuleTest f_195073_ = blocks("minecraft:deepslate");

    /** A test matching states of the blocks with these registry ids. */
    private static RuleTest blocks(String... ids) {
        Set<ResourceLocation> blocks = new HashSet<>();
        for (String id : ids) {
            blocks.add(new ResourceLocation(id));
        }
        return new RuleTest() {
            @Override
            public boolean test(BlockState state) {
                return blocks.contains(ForgeRegistries.BLOCKS.getKey(state.m_60734_()));
            }

            @Override
            public String toString() {
                return "blocks" + blocks;
            }
        };
    }
}
