// Stand-in for Minecraft 1.21.1's Model (data generation): a parent model, an id suffix and the textures it is given.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class class_4942 {
    private final class_2960 parent;
    private final String suffix;

    public class_4942(class_2960 parent, String suffix) {
        this.parent = parent;
        this.suffix = suffix;
    }

    /** Writes the block's model, id <namespace>:block/<path><suffix>, and returns its id. */
    public class_2960 method_25846(class_2248 block, class_4944 textures, BiConsumer<class_2960, Supplier<JsonElement>> modelCollector) {
        class_2960 blockTexture = class_4944.getId(block);
        return upload(class_2960.method_60655(blockTexture.method_12836(), blockTexture.method_12832() + suffix), textures, modelCollector);
    }

    public class_2960 upload(class_2960 id, class_4944 textures, BiConsumer<class_2960, Supplier<JsonElement>> modelCollector) {
        modelCollector.accept(id, () -> {
            JsonObject json = new JsonObject();
            if (parent != null) json.addProperty("parent", parent.toString());
            JsonObject texturesJson = new JsonObject();
            textures.getTextures().forEach((key, texture) -> texturesJson.addProperty(key, texture.toString()));
            json.add("textures", texturesJson);
            return json;
        });
        return id;
    }
}
