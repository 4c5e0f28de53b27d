// Stand-in for net.minecraft.world.item.Item (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * Holds an item's stack limit and creative tab; in this stub use always passes, even for food,
 * which Minecraft's Item starts eating, and an unregistered item gets the fixed id
 * "item.unregistered".
 */
public class Item implements ItemLike {
    private final int maxStackSize;
    @Nullable
    private final CreativeModeTab category;
    @Nullable
    private String descriptionId;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.category = properties.category;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** getMaxStackSize */
    public int m_41459_() {
        return maxStackSize;
    }

    /** getItemCategory: the creative tab, null when none. */
    @Nullable
    public CreativeModeTab m_41471_() {
        return category;
    }

    /** getDescriptionId: "item.<ns>.<path>" of the registry name. */
    public String m_5524_() {
        if (descriptionId == null) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
            if (id == null)
                return "item.unregistered";
            descriptionId = "item." + id.m_135827_() + "." + id.m_135815_();
        }
        return descriptionId;
    }

    /** use: passes, keeping the stack in hand. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** Host hook behind ItemStack.getCapability: no capability by default. */
    public <T> LazyOptional<T> getCapability(ItemStack stack, Capability<T> cap) {
        return LazyOptional.empty();
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "unregistered item" : id.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;
        @Nullable
        CreativeModeTab category;

        /** stacksTo */
        public Item.Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** tab */
        public Item.Properties m_41491_(CreativeModeTab category) {
            this.category = category;
            return this;
        }
    }
}
