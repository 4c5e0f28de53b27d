// Stand-in for net.minecraft.tags.TagKey (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.tags;

import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.resources.ClasspathResources;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A tag name in a registry. Membership is read lazily from data/<ns>/tags/<items|blocks|...>/<path>.json
 * on the classpath: every file of that name is merged; "values" holds ids, "#tag" references and
 * {"id", "required"} objects.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Host: true when the registry id is in this tag. */
    public boolean containsId(ResourceLocation id) {
        return id != null && members().contains(id);
    }

    /** Host: the ids in this tag (tag references resolved). */
    public Set<ResourceLocation> members() {
        Set<ResourceLocation> members = MEMBERS.get(this);
        if (members == null) {
            members = Collections.unmodifiableSet(load(new HashSet<>()));
            MEMBERS.put(this, members);
        }
        return members;
    }

    private Set<ResourceLocation> load(Set<TagKey<?>> visiting) {
        Set<ResourceLocation> ids = new HashSet<>();
        if (!visiting.add(this))
            return ids;
        String path = "data/" + location.m_135827_() + "/tags/" + directory() + "/" + location.m_135815_() + ".json";
        try {
            for (URL url : Collections.list(ClasspathResources.loader().getResources(path))) {
                JsonObject json = ClasspathResources.readJson(url).getAsJsonObject();
                if (!json.has("values"))
                    continue;
                for (JsonElement value : json.getAsJsonArray("values")) {
                    String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    if (entry.startsWith("#"))
                        ids.addAll(new TagKey<T>(registry, new ResourceLocation(entry.substring(1))).load(visiting));
                    else
                        ids.add(new ResourceLocation(entry));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read tag " + location, e);
        }
        return ids;
    }

    /** Folder under tags/: "items" for the item registry, "blocks" for blocks, else the registry path. */
    private String directory() {
        String name = registry.location().m_135815_();
        return switch (name) {
            case "item", "block", "fluid", "entity_type", "game_event" -> name + "s";
            default -> name;
        };
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.location() + " / " + location + "]";
    }
}
