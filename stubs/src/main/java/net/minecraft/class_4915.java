// Stand-in for Minecraft 1.21.1's ItemModelGenerator: item models on their own item texture.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class class_4915 {
    private final BiConsumer<class_2960, Supplier<JsonElement>> modelCollector;

    public class_4915(BiConsumer<class_2960, Supplier<JsonElement>> modelCollector) {
        this.modelCollector = modelCollector;
    }

    public void method_25733(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        class_2960 itemId = class_2960.method_60655(id.method_12836(), "item/" + id.method_12832());
        model.upload(itemId, new class_4944().put("layer0", itemId), modelCollector);
    }
}
