// Stand-in for Minecraft 1.21.1's EntityType: spawn group, size, tags and whether it has default attributes.
package net.minecraft;

import java.util.Set;

public class class_1299<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;
    private final boolean hasDefaultAttributes;
    private final Set<class_6862<class_1299<?>>> tags;

    public class_1299(class_1311 spawnGroup, float width, float height, boolean hasDefaultAttributes, Set<class_6862<class_1299<?>>> tags) {
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.hasDefaultAttributes = hasDefaultAttributes;
        this.tags = tags;
    }

    public class_1311 method_5891() {
        return spawnGroup;
    }

    public float method_17685() {
        return width;
    }

    public float method_17686() {
        return height;
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        // Tags are fixed when the type is built, whereas in the game they come from loaded data
        // packs and can change on reload.
        return tags.contains(tag);
    }

    public boolean hasDefaultAttributes() {
        return hasDefaultAttributes;
    }

    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }
}
