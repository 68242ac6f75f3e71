// Stand-in for Minecraft 1.21.1's Models: the model templates the mod uses.
package net.minecraft;

/**
 * The templates keep no required texture keys, so no missing texture is reported on upload.
 */
public final class class_4943 {
    public static final class_4942 field_22906 = new class_4942(class_2960.method_60655("minecraft", "block/pressure_plate_up"), "");
    public static final class_4942 field_22907 = new class_4942(class_2960.method_60655("minecraft", "block/pressure_plate_down"), "_down");
    public static final class_4942 field_22908 = new class_4942(null, "");
    public static final class_4942 field_22938 = new class_4942(class_2960.method_60655("minecraft", "item/generated"), "");

    private class_4943() {
    }
}
