// Stand-in for Minecraft 1.21.1's VariantsBlockStateSupplier: every combination of the variant maps it coordinates.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_4925 implements class_4917 {
    private final class_2248 block;
    private final List<class_4926> maps = new ArrayList<>();

    private class_4925(class_2248 block) {
        this.block = block;
    }

    public static class_4925 method_25769(class_2248 block) {
        return new class_4925(block);
    }

    /**
     * Adds the map without the real supplier's checks that its property belongs to the block and
     * has not been coordinated already.
     */
    public class_4925 method_25775(class_4926 map) {
        maps.add(map);
        return this;
    }

    @Override
    public class_2248 getBlock() {
        return block;
    }

    @Override
    public JsonElement get() {
        Map<String, class_4935> combined = Map.of("", class_4935.method_25824());
        for (class_4926 map : maps) {
            Map<String, class_4935> next = new LinkedHashMap<>();
            combined.forEach((key, variant) -> map.getVariants().forEach((otherKey, other) ->
                    next.put(key.isEmpty() ? otherKey : otherKey.isEmpty() ? key : key + "," + otherKey, variant.merge(other))));
            combined = next;
        }
        JsonObject variants = new JsonObject();
        combined.forEach((key, variant) -> variants.add(key, variant.toJson()));
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}
