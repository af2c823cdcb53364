// Stand-in for Minecraft 1.20.1 (not the real game): typed reads from JSON with the game's error messages.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    private static JsonElement member(JsonObject json, String name) {
        if (!json.has(name)) {
            // The game's message names the expected kind here (a string, a Int, a JsonObject, a
            // JsonArray) instead of repeating the member name.
            throw new JsonSyntaxException("Missing " + name + ", expected to find a " + name);
        }
        return json.get(name);
    }

    /** convertToString */
    public static String m_13805_(JsonElement json, String name) {
        if (json.isJsonPrimitive()) {
            return json.getAsString();
        }
        // The game ends these messages with a type description such as "an array", not the value's
        // whole JSON text.
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + json);
    }

    /** getAsString */
    public static String m_13906_(JsonObject json, String name) {
        return m_13805_(member(json, name), name);
    }

    private static int convertToInt(JsonElement json, String name) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
            return json.getAsInt();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a Int, was " + json);
    }

    /** getAsInt */
    public static int m_13927_(JsonObject json, String name) {
        return convertToInt(member(json, name), name);
    }

    /** getAsInt */
    public static int m_13824_(JsonObject json, String name, int fallback) {
        return json.has(name) ? convertToInt(json.get(name), name) : fallback;
    }

    /** convertToJsonObject */
    public static JsonObject m_13918_(JsonElement json, String name) {
        if (json.isJsonObject()) {
            return json.getAsJsonObject();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + json);
    }

    /** getAsJsonObject */
    public static JsonObject m_13930_(JsonObject json, String name) {
        return m_13918_(member(json, name), name);
    }

    private static JsonArray convertToJsonArray(JsonElement json, String name) {
        if (json.isJsonArray()) {
            return json.getAsJsonArray();
        }
        throw new JsonSyntaxException("Expected " + name + " to be a JsonArray, was " + json);
    }

    /** getAsJsonArray */
    public static JsonArray m_13933_(JsonObject json, String name) {
        return convertToJsonArray(member(json, name), name);
    }

    /** getAsJsonArray */
    public static JsonArray m_13832_(JsonObject json, String name, JsonArray fallback) {
        return json.has(name) ? convertToJsonArray(json.get(name), name) : fallback;
    }
}
