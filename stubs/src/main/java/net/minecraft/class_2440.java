// Stand-in for Minecraft 1.21.1's PressurePlateBlock: its POWERED property.
package net.minecraft;

public abstract class class_2440 extends class_2231 {
    public static final class_2746 field_11358 = new class_2746("powered");

    protected class_2440(class_8177 type, class_4970.class_2251 settings) {
        super(settings, type);
    }
}
