// Stand-in for Minecraft 1.21.1's ShapedRecipeJsonBuilder: pattern, keys, result, count and criteria as recipe JSON.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2447 implements class_5797 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<String> pattern = new ArrayList<>();
    private final Map<Character, class_1856> inputs = new LinkedHashMap<>();
    private final Map<String, class_175<?>> criteria = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    public static class_2447 method_10436(class_7800 category, class_1935 output, int count) {
        return new class_2447(category, output, count);
    }

    public static class_2447 method_10437(class_7800 category, class_1935 output) {
        return new class_2447(category, output, 1);
    }

    public class_2447 method_10428(Character key, class_1856 ingredient) {
        // A repeated or space key silently overwrites, where the real builder throws
        // IllegalArgumentException.
        inputs.put(key, ingredient);
        return this;
    }

    public class_2447 method_10434(Character key, class_1935 item) {
        return method_10428(key, class_1856.method_8091(item));
    }

    public class_2447 method_10433(Character key, class_6862<class_1792> tag) {
        return method_10428(key, class_1856.method_8106(tag));
    }

    public class_2447 method_10439(String row) {
        // Rows of any width are kept; the real builder throws when a row's width differs from the
        // first.
        pattern.add(row);
        return this;
    }

    public class_2447 method_10429(String name, class_175<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public class_1792 getOutputItem() {
        return output;
    }

    @Override
    public void method_17972(class_8790 exporter, class_2960 recipeId) {
        // Writes with no checks; the real builder throws on an empty pattern, unused or undefined
        // keys, or no criteria.
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category.toString());
        JsonObject key = new JsonObject();
        inputs.forEach((symbol, ingredient) -> key.add(String.valueOf(symbol), ingredient.toJson()));
        json.add("key", key);
        JsonArray rows = new JsonArray();
        pattern.forEach(rows::add);
        json.add("pattern", rows);
        json.add("result", class_2446.result(output, count));
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, criterion) -> criteriaJson.add(name, criterion.toJson()));
        json.add("criteria", criteriaJson);
        exporter.accept(recipeId, json);
    }
}
