// Stand-in for Minecraft 1.21.1's RegistryKeys: the keys of the registries tags are made for.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(class_2960.method_60655("minecraft", "item"));
    public static final class_5321<class_2378<class_2248>> BLOCK = new class_5321<>(class_2960.method_60655("minecraft", "block"));
    public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPE = new class_5321<>(class_2960.method_60655("minecraft", "entity_type"));
    public static final class_5321<class_2378<class_3611>> FLUID = new class_5321<>(class_2960.method_60655("minecraft", "fluid"));

    private class_7924() {
    }
}
