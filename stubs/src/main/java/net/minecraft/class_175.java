// Stand-in for Minecraft 1.21.1's AdvancementCriterion: having an item or an item of a tag in the inventory.
package net.minecraft;

import com.google.gson.JsonObject;

public final class class_175<T> {
    private final JsonObject json;

    public class_175(String trigger, JsonObject conditions) {
        json = new JsonObject();
        json.addProperty("trigger", trigger);
        json.add("conditions", conditions);
    }

    public JsonObject toJson() {
        return json.deepCopy();
    }
}
