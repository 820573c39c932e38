// Stand-in for Minecraft's JSON helpers, on Gson.
package net.minecraft.util;

import java.io.Reader;

import com.google.gson.*;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class JSONUtils {
    private static JsonElement member(JsonObject json, String name) {
        if (!json.has(name)) throw new JsonSyntaxException("Missing " + name + ", expected to find a value");
        return json.get(name);
    }

    /** getJsonObject(element, name): the element itself as an object. */
    public static JsonObject func_151210_l(JsonElement json, String name) {
        if (json.isJsonObject()) return json.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject");
    }

    /** getJsonObject(object, member) */
    public static JsonObject func_152754_s(JsonObject json, String name) {
        return func_151210_l(member(json, name), name);
    }

    /** isJsonArray(object, member) */
    public static boolean func_151202_d(JsonObject json, String name) {
        return json.has(name) && json.get(name).isJsonArray();
    }

    /** getJsonArray(object, member) */
    public static JsonArray func_151214_t(JsonObject json, String name) {
        if (member(json, name).isJsonArray()) return json.getAsJsonArray(name);
        throw new JsonSyntaxException("Expected " + name + " to be a JsonArray");
    }

    /** getString(element, name) */
    public static String func_151206_a(JsonElement json, String name) {
        if (json.isJsonPrimitive()) return json.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string");
    }

    public static String func_151200_h(JsonObject json, String name) {
        return func_151206_a(member(json, name), name);
    }

    public static String func_151219_a(JsonObject json, String name, String fallback) {
        return json.has(name) ? func_151206_a(json.get(name), name) : fallback;
    }

    /**
     * The boolean, int and float getters below read with Gson directly, unlike Minecraft, which
     * first checks the kind and throws JsonSyntaxException: here a member of the wrong kind fails
     * with Gson's own exception, and a string such as "5" passes as a number.
     */
    public static boolean func_151209_a(JsonObject json, String name, boolean fallback) {
        return json.has(name) ? json.get(name).getAsBoolean() : fallback;
    }

    public static int func_151208_a(JsonObject json, String name, int fallback) {
        return json.has(name) ? json.get(name).getAsInt() : fallback;
    }

    public static int func_151203_m(JsonObject json, String name) {
        return member(json, name).getAsInt();
    }

    public static float func_151221_a(JsonObject json, String name, float fallback) {
        return json.has(name) ? json.get(name).getAsFloat() : fallback;
    }

    /** getItem: the registered item the member names. */
    public static Item func_188180_i(JsonObject json, String name) {
        ResourceLocation id = new ResourceLocation(func_151200_h(json, name));
        if (!ForgeRegistries.ITEMS.containsKey(id)) throw new JsonSyntaxException("Expected " + name + " to be an item, was unknown string '" + id + "'");
        return ForgeRegistries.ITEMS.getValue(id);
    }

    /** deserializeClass(object, member, fallback, context, type) */
    public static <T> T func_188177_a(JsonObject json, String name, T fallback, JsonDeserializationContext context, Class<? extends T> type) {
        return json.has(name) ? context.deserialize(json.get(name), type) : fallback;
    }

    /** fromJson(gson, reader, type) */
    public static <T> T func_193839_a(Gson gson, Reader reader, Class<T> type) {
        return gson.fromJson(reader, type);
    }
}
