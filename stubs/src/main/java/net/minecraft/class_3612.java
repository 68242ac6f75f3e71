// Stand-in for Minecraft 1.21.1's Fluids: water, and the empty fluid.
package net.minecraft;

import java.util.Set;

public final class class_3612 {
    public static final class_3611 EMPTY = new class_3611(0, Set.of());
    public static final class_3609 field_15910 = new class_3609(5, Set.of(class_3486.field_15517));

    private class_3612() {
    }
}
