// Stand-in for Minecraft 1.21.1's WaterCreatureEntity, which the host can create with a type and a world.
package net.minecraft;

public class class_1480 extends class_1309 {
    public class_1480(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
