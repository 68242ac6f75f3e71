// Stand-in for Minecraft 1.21.1's TextureMap: texture keys and the textures they name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4944 {
    private final Map<String, class_2960> textures = new LinkedHashMap<>();

    public Map<String, class_2960> getTextures() {
        return textures;
    }

    public class_4944 put(String key, class_2960 texture) {
        textures.put(key, texture);
        return this;
    }

    /** The block's own texture, entitybarrier:block/<path> for the mod's blocks. */
    public static class_2960 getId(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return class_2960.method_60655(id.method_12836(), "block/" + id.method_12832());
    }

    public static class_4944 method_25872(class_2248 block) {
        return new class_4944().put("texture", getId(block));
    }

    public static class_4944 method_25901(class_2248 block) {
        return new class_4944().put("particle", getId(block));
    }
}
