// Stand-in for Minecraft 1.21.1's Ingredient: items or an item tag, as recipe JSON.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Holds only the recipe JSON; the real Ingredient holds item entries and tests stacks.
 */
public final class class_1856 {
    private final JsonElement json;

    private class_1856(JsonElement json) {
        this.json = json;
    }

    private static JsonObject of(String key, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        return json;
    }

    public static class_1856 method_8091(class_1935... items) {
        if (items.length == 1) return new class_1856(of("item", class_7923.field_41178.method_10221(items[0].method_8389()).toString()));
        JsonArray array = new JsonArray();
        for (class_1935 item : items) array.add(of("item", class_7923.field_41178.method_10221(item.method_8389()).toString()));
        return new class_1856(array);
    }

    public static class_1856 method_8106(class_6862<class_1792> tag) {
        return new class_1856(of("tag", tag.id().toString()));
    }

    public JsonElement toJson() {
        return json.deepCopy();
    }
}
