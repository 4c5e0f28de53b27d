// Stand-in for net.minecraft.world.item.crafting.Ingredient (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A choice of items: listed stacks and item tags. The tags are looked up when the items are first
 * asked for. An ingredient with no items matches only an empty stack.
 */
public final class Ingredient implements Predicate<ItemStack> {
    /** EMPTY */
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());

    private final List<ItemStack> stacks;
    private final List<TagKey<Item>> tags;
    private ItemStack[] items;

    private Ingredient(List<ItemStack> stacks, List<TagKey<Item>> tags) {
        this.stacks = stacks;
        this.tags = tags;
    }

    /** getItems: the listed stacks, then each tag's items in registry order. */
    public ItemStack[] m_43908_() {
        if (items == null) {
            List<ItemStack> all = new ArrayList<>(stacks);
            for (TagKey<Item> tag : tags)
                for (Item item : ForgeRegistries.ITEMS.getValues())
                    if (tag.containsId(ForgeRegistries.ITEMS.getKey(item)))
                        all.add(new ItemStack(item));
            items = all.toArray(new ItemStack[0]);
        }
        return items;
    }

    /** True when the stack's item is one of the choices (count and tag ignored). */
    @Override
    public boolean test(ItemStack stack) {
        if (stack == null)
            return false;
        if (m_43947_())
            return stack.m_41619_();
        for (ItemStack choice : m_43908_())
            if (choice.m_150930_(stack.m_41720_()))
                return true;
        return false;
    }

    /** isEmpty: no choices. */
    public boolean m_43947_() {
        return m_43908_().length == 0;
    }

    /** toNetwork: the resolved stacks. */
    public void m_43923_(FriendlyByteBuf buf) {
        ItemStack[] choices = m_43908_();
        buf.writeInt(choices.length);
        for (ItemStack choice : choices)
            buf.writeItemStack(choice, false);
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        int size = buf.readInt();
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < size; i++)
            stacks.add(buf.m_130267_());
        return m_43921_(stacks.stream());
    }

    /** of(Stream) */
    public static Ingredient m_43921_(Stream<ItemStack> stacks) {
        List<ItemStack> list = stacks.filter(s -> !s.m_41619_()).toList();
        return list.isEmpty() ? f_43901_ : new Ingredient(list, List.of());
    }

    /** of(ItemStack...) */
    public static Ingredient m_43927_(ItemStack... stacks) {
        return m_43921_(Arrays.stream(stacks));
    }

    /** of(ItemLike...) */
    public static Ingredient m_43929_(ItemLike... items) {
        return m_43921_(Arrays.stream(items).map(ItemStack::new));
    }

    /** of(tag) */
    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(List.of(), List.of(tag));
    }

    /** Forge: one ingredient with the choices of all of them. */
    public static Ingredient merge(Collection<Ingredient> parts) {
        Set<ItemStack> stacks = new LinkedHashSet<>();
        Set<TagKey<Item>> tags = new LinkedHashSet<>();
        for (Ingredient part : parts) {
            stacks.addAll(part.stacks);
            tags.addAll(part.tags);
        }
        return stacks.isEmpty() && tags.isEmpty() ? f_43901_ : new Ingredient(List.copyOf(stacks), List.copyOf(tags));
    }

    /** fromJson: {"item": id}, {"tag": id} or an array of those. */
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull())
            throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonObject())
            return fromObject(json.getAsJsonObject());
        if (json.isJsonArray()) {
            if (json.getAsJsonArray().isEmpty())
                throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            List<Ingredient> parts = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray())
                parts.add(fromObject(element.getAsJsonObject()));
            return merge(parts);
        }
        throw new JsonSyntaxException("Expected item to be object or array of objects");
    }

    private static Ingredient fromObject(JsonObject json) {
        if (json.has("item") && json.has("tag"))
            throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item"))
            return new Ingredient(List.of(new ItemStack(itemFromJson(json))), List.of());
        if (json.has("tag"))
            return m_204132_(ItemTags.create(new ResourceLocation(GsonHelper.m_13906_(json, "tag"))));
        throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
    }

    /** The item named by "item"; an unknown id is an error. */
    static Item itemFromJson(JsonObject json) {
        ResourceLocation id = new ResourceLocation(GsonHelper.m_13906_(json, "item"));
        Item item = ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : null;
        if (item == null)
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    @Override
    public String toString() {
        return "Ingredient" + Arrays.toString(m_43908_());
    }
}
