// Stand-in for Minecraft 1.21.1's ItemTags: the item tag the mod fills.
package net.minecraft;

public final class class_3489 {
    public static final class_6862<class_1792> field_15540 =
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("minecraft", "wooden_pressure_plates"));

    private class_3489() {
    }
}
