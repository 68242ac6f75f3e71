// Stand-in for Minecraft 1.21.1's WeightedPressurePlateBlock: its POWER property from 0 to 15.
package net.minecraft;

public abstract class class_2557 extends class_2231 {
    public static final class_2758 field_11739 = new class_2758("power", 0, 15);

    protected class_2557(int weight, class_8177 type, class_4970.class_2251 settings) {
        super(settings, type);
    }
}
