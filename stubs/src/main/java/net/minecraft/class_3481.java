// Stand-in for Minecraft 1.21.1's BlockTags: the block tags the mod fills.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15477 = of("wooden_pressure_plates");
    public static final class_6862<class_2248> field_24076 = of("pressure_plates");
    public static final class_6862<class_2248> field_24077 = of("stone_pressure_plates");
    public static final class_6862<class_2248> field_33713 = of("mineable/axe");
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");

    private class_3481() {
    }

    private static class_6862<class_2248> of(String path) {
        return class_6862.method_40092(class_7924.BLOCK, class_2960.method_60655("minecraft", path));
    }
}
