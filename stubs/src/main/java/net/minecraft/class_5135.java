// Stand-in for Minecraft 1.21.1's DefaultAttributeRegistry.
package net.minecraft;

public final class class_5135 {
    private class_5135() {
    }

    public static boolean method_26875(class_1299<?> type) {
        return type.hasDefaultAttributes();
    }
}
