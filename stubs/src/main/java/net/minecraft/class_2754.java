// Stand-in for Minecraft 1.21.1's EnumProperty.
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    public class_2754(String name, List<T> values) {
        super(name, values);
    }
}
