// Stand-in for net.minecraftforge.common.Tags (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    /**
     * This stub defines only seven forge item tags; Forge's Tags.Items has many more, with the
     * same paths.
     */
    public static class Items {
        public static final TagKey<Item> BARRELS_WOODEN = tag("barrels/wooden");
        public static final TagKey<Item> BOOKSHELVES = tag("bookshelves");
        public static final TagKey<Item> CHESTS_WOODEN = tag("chests/wooden");
        public static final TagKey<Item> DYES = tag("dyes");
        public static final TagKey<Item> FENCE_GATES_WOODEN = tag("fence_gates/wooden");
        public static final TagKey<Item> RODS_BLAZE = tag("rods/blaze");
        public static final TagKey<Item> RODS_WOODEN = tag("rods/wooden");

        private static TagKey<Item> tag(String path) {
            return ItemTags.create(new ResourceLocation("forge", path));
        }
    }
}
