// Stand-in for Minecraft 1.21.1's Blocks: air, and the predicate that is never true.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_60655("minecraft", "air"), new class_2248(class_4970.class_2251.method_9637()));

    private class_2246() {
    }

    public static boolean method_26122(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }
}
