// Stand-in for Minecraft 1.21.1's Registries: the registries the mod registers into and reads.
package net.minecraft;

import java.util.Objects;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_2960.method_60655("minecraft", "air"));
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_2960.method_60655("minecraft", "pig"));
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_2960.method_60655("minecraft", "air"));
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();

    static {
        // The vanilla blocks and items fill their registries as soon as the registries exist.
        Objects.requireNonNull(class_2246.AIR);
        Objects.requireNonNull(class_1802.field_8162);
    }

    private class_7923() {
    }

    /** The registry a registry key names, for the tag providers. */
    public static class_2378<?> get(class_5321<?> key) {
        return switch (key.getValue().method_12832()) {
            case "block" -> field_41175;
            case "item" -> field_41178;
            case "entity_type" -> field_41177;
            default -> throw new IllegalArgumentException("No registry " + key.getValue());
        };
    }
}
