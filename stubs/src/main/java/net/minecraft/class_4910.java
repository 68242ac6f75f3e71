// Stand-in for Minecraft 1.21.1's BlockStateModelGenerator: collects blockstates and models.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_4910 {
    public final Consumer<class_4917> field_22830;
    public final BiConsumer<class_2960, Supplier<JsonElement>> field_22831;

    /**
     * Takes only the two collectors; the real constructor also takes a collector of items exempt
     * from simple item models.
     */
    public class_4910(Consumer<class_4917> blockStateCollector, BiConsumer<class_2960, Supplier<JsonElement>> modelCollector) {
        this.field_22830 = blockStateCollector;
        this.field_22831 = modelCollector;
    }

    private static class_4935 model(class_2960 model) {
        return class_4935.method_25824().method_25828(class_4936.field_22887, model);
    }

    public static class_4925 method_25644(class_2248 block, class_2960 model) {
        class_4926 single = new class_4926();
        single.variants.put("", model(model));
        return class_4925.method_25769(block).method_25775(single);
    }

    public static class_4926 method_25565(class_2746 property, class_2960 trueModel, class_2960 falseModel) {
        return class_4926.method_25783(property).method_25793(true, model(trueModel)).method_25793(false, model(falseModel));
    }

    /** North unrotated, the other horizontal facings turned about Y. */
    public static class_4926 method_25599() {
        return class_4926.method_25783(class_2741.field_12481)
                .method_25793(class_2350.EAST, class_4935.method_25824().method_25828(class_4936.Y, 90))
                .method_25793(class_2350.SOUTH, class_4935.method_25824().method_25828(class_4936.Y, 180))
                .method_25793(class_2350.WEST, class_4935.method_25824().method_25828(class_4936.Y, 270))
                .method_25793(class_2350.field_11043, class_4935.method_25824());
    }

    /** The block's item model, <namespace>:item/<path>, with the given parent. */
    public void method_25623(class_2248 block, class_2960 parent) {
        class_2960 id = class_7923.field_41178.method_10221(block.method_8389());
        field_22831.accept(class_2960.method_60655(id.method_12836(), "item/" + id.method_12832()), () -> {
            JsonObject json = new JsonObject();
            json.addProperty("parent", parent.toString());
            return json;
        });
    }
}
