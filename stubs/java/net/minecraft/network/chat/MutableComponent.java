// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.network.chat;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.resources.ClasspathResources;

public class MutableComponent implements Component {
    /** en_us texts of every assets/<ns>/lang/en_us.json on the classpath, read on first use. */
    private static Map<String, String> language;

    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        // Keys are looked up in the en_us files found on the classpath rather than the game's
        // selected language, so the text never follows a language setting.
        return translatable ? language().getOrDefault(text, text) : text;
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            Map<String, String> texts = new HashMap<>();
            try {
                for (URL url : ClasspathResources.find("assets", p -> p.endsWith("/lang/en_us.json")).values())
                    for (Map.Entry<String, JsonElement> e : ClasspathResources.readJson(url).getAsJsonObject().entrySet())
                        texts.putIfAbsent(e.getKey(), e.getValue().getAsString());
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the lang files", e);
            }
            language = texts;
        }
        return language;
    }

    @Override
    public String toString() {
        return getString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent other && text.equals(other.text) && translatable == other.translatable;
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 2 + (translatable ? 1 : 0);
    }
}
