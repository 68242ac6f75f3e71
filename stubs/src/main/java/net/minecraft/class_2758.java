// Stand-in for Minecraft 1.21.1's IntProperty.
package net.minecraft;

import java.util.stream.IntStream;

public final class class_2758 extends class_2769<Integer> {
    /**
     * There is no range check, unlike Minecraft, which rejects a negative min or a max not above
     * min.
     */
    public class_2758(String name, int min, int max) {
        super(name, IntStream.rangeClosed(min, max).boxed().toList());
    }
}
