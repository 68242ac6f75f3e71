// Stand-in for Minecraft 1.21.1's Properties: the shared properties the mod's blocks use.
package net.minecraft;

import java.util.List;

public final class class_2741 {
    public static final class_2753 field_12481 = new class_2753("facing",
            List.of(class_2350.field_11043, class_2350.SOUTH, class_2350.WEST, class_2350.EAST));
    public static final class_2746 field_12508 = new class_2746("waterlogged");

    private class_2741() {
    }
}
