// Stand-in for Minecraft 1.21.1's BlockStateVariant: the settings of one blockstate variant.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4935 {
    private final Map<String, Object> settings = new LinkedHashMap<>();

    public static class_4935 method_25824() {
        return new class_4935();
    }

    /**
     * Setting a name twice replaces its value here, where the real variant throws an
     * IllegalStateException.
     */
    public <T> class_4935 method_25828(class_4938<T> setting, T value) {
        settings.put(setting.name(), value);
        return this;
    }

    /** This variant with the other's settings added. */
    public class_4935 merge(class_4935 other) {
        class_4935 merged = new class_4935();
        merged.settings.putAll(settings);
        merged.settings.putAll(other.settings);
        return merged;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        settings.forEach((name, value) -> {
            if (value instanceof Number number) json.addProperty(name, number);
            else json.addProperty(name, value.toString());
        });
        return json;
    }
}
