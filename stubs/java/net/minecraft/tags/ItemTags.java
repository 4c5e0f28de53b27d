// Stand-in for net.minecraft.tags.ItemTags (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    /** The item registry's key, as the item tags' registry. */
    public static final ResourceKey<Registry<Item>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("item"));

    /**
     * Only these fifteen of the game's item tags exist here.
     */
    public static final TagKey<Item> f_13167_ = bind("wool");
    public static final TagKey<Item> f_13168_ = bind("planks");
    public static final TagKey<Item> f_13170_ = bind("wooden_buttons");
    public static final TagKey<Item> f_13173_ = bind("wooden_doors");
    public static final TagKey<Item> f_13174_ = bind("wooden_stairs");
    public static final TagKey<Item> f_13175_ = bind("wooden_slabs");
    public static final TagKey<Item> f_13176_ = bind("wooden_fences");
    public static final TagKey<Item> f_13177_ = bind("wooden_pressure_plates");
    public static final TagKey<Item> f_13178_ = bind("wooden_trapdoors");
    public static final TagKey<Item> f_13180_ = bind("saplings");
    public static final TagKey<Item> f_13182_ = bind("logs");
    public static final TagKey<Item> f_13191_ = bind("banners");
    public static final TagKey<Item> f_13155_ = bind("boats");
    public static final TagKey<Item> f_13157_ = bind("signs");
    public static final TagKey<Item> f_215867_ = bind("wool_carpets");

    private static TagKey<Item> bind(String path) {
        return create(new ResourceLocation("minecraft", path));
    }

    public static TagKey<Item> create(ResourceLocation location) {
        return TagKey.m_203882_(REGISTRY, location);
    }
}
