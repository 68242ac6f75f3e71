// Stand-in for Minecraft 1.21.1's RecipeProvider: criteria, their names and stonecutting recipes.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public abstract class class_2446 {
    public abstract void method_10419(class_8790 exporter);

    static JsonObject result(class_1792 item, int count) {
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        result.addProperty("id", class_7923.field_41178.method_10221(item).toString());
        return result;
    }

    private static class_175<?> inventoryChanged(String key, String value) {
        JsonObject predicate = new JsonObject();
        predicate.addProperty(key, value);
        JsonArray items = new JsonArray();
        items.add(predicate);
        JsonObject conditions = new JsonObject();
        conditions.add("items", items);
        return new class_175<>("minecraft:inventory_changed", conditions);
    }

    public static class_175<?> method_10426(class_1935 item) {
        return inventoryChanged("items", class_7923.field_41178.method_10221(item.method_8389()).toString());
    }

    public static class_175<?> method_10420(class_6862<class_1792> tag) {
        return inventoryChanged("tag", tag.id().toString());
    }

    public static String method_32807(class_1935 item) {
        return "has_" + class_7923.field_41178.method_10221(item.method_8389()).method_12832();
    }

    public static void method_33717(class_8790 exporter, class_7800 category, class_1935 output, class_1935 input) {
        method_33715(exporter, category, output, input, 1);
    }

    /** Saved as <output>_from_<input>_stonecutting in the output's namespace. */
    public static void method_33715(class_8790 exporter, class_7800 category, class_1935 output, class_1935 input, int count) {
        class_2960 outputId = class_7923.field_41178.method_10221(output.method_8389());
        class_2960 inputId = class_7923.field_41178.method_10221(input.method_8389());
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:stonecutting");
        json.addProperty("category", category.toString());
        json.add("ingredient", class_1856.method_8091(input).toJson());
        json.add("result", result(output.method_8389(), count));
        // The unlock criterion goes into the recipe JSON itself; the real provider puts criteria
        // in a separate recipe advancement.
        JsonObject criteria = new JsonObject();
        criteria.add(method_32807(input), method_10426(input).toJson());
        json.add("criteria", criteria);
        exporter.accept(class_2960.method_60655(outputId.method_12836(),
                outputId.method_12832() + "_from_" + inputId.method_12832() + "_stonecutting"), json);
    }
}
