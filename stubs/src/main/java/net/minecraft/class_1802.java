// Stand-in for Minecraft 1.21.1's Items: the vanilla items the mod names, and the vanilla pressure plates recipes look up.
package net.minecraft;

import java.util.List;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8078 = register("light_blue_carpet");
    public static final class_1792 field_8115 = register("blue_carpet");
    public static final class_1792 field_8280 = register("glass");
    public static final class_1792 field_8294 = register("brown_carpet");
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_8675 = register("iron_nugget");
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_8695 = register("gold_ingot");
    public static final class_1792 field_8725 = register("redstone");
    public static final class_1792 field_8850 = register("white_carpet");
    public static final class_1792 field_27051 = register("lightning_rod");
    public static final class_1792 field_27063 = register("amethyst_shard");

    static {
        for (String material : List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry",
                "bamboo", "crimson", "warped", "stone", "polished_blackstone", "light_weighted", "heavy_weighted")) {
            register(material + "_pressure_plate");
        }
    }

    private class_1802() {
    }

    private static class_1792 register(String path) {
        // Each entry is a plain item, whereas the game's carpets, glass, lightning rod and
        // pressure plates are block items of their blocks.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792(new class_1792.class_1793()));
    }
}
