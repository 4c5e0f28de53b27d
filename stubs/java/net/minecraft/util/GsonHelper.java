// Stand-in for net.minecraft.util.GsonHelper (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    private static JsonElement member(JsonObject json, String key, String expected) {
        JsonElement element = json.get(key);
        // A JSON null counts as missing here, where the game reports it as a value of the wrong
        // type.
        if (element == null || element.isJsonNull())
            throw new JsonSyntaxException("Missing " + key + ", expected to find " + expected);
        return element;
    }

    /** getAsString */
    public static String m_13906_(JsonObject json, String key) {
        JsonElement element = member(json, key, "a string");
        if (!element.isJsonPrimitive())
            throw new JsonSyntaxException("Expected " + key + " to be a string, was " + element);
        return element.getAsString();
    }

    /** getAsInt */
    public static int m_13927_(JsonObject json, String key) {
        JsonElement element = member(json, key, "an int");
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber())
            throw new JsonSyntaxException("Expected " + key + " to be an int, was " + element);
        return element.getAsInt();
    }

    /** getAsInt with a default */
    public static int m_13824_(JsonObject json, String key, int fallback) {
        return json.has(key) ? m_13927_(json, key) : fallback;
    }

    /** getAsFloat */
    public static float m_13915_(JsonObject json, String key) {
        JsonElement element = member(json, key, "a float");
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber())
            throw new JsonSyntaxException("Expected " + key + " to be a float, was " + element);
        return element.getAsFloat();
    }

    /** getAsFloat with a default */
    public static float m_13820_(JsonObject json, String key, float fallback) {
        return json.has(key) ? m_13915_(json, key) : fallback;
    }

    /** getAsJsonObject */
    public static JsonObject m_13930_(JsonObject json, String key) {
        JsonElement element = member(json, key, "a JsonObject");
        if (!element.isJsonObject())
            throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + element);
        return element.getAsJsonObject();
    }

    /** getAsJsonArray */
    public static JsonArray m_13933_(JsonObject json, String key) {
        JsonElement element = member(json, key, "a JsonArray");
        if (!element.isJsonArray())
            throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + element);
        return element.getAsJsonArray();
    }
}
