// Stand-in for net.minecraft.tags.BlockTags (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /** The block registry's key, as the block tags' registry. */
    public static final ResourceKey<Registry<Block>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("block"));

    public static TagKey<Block> create(ResourceLocation location) {
        return TagKey.m_203882_(REGISTRY, location);
    }
}
