// Stand-in for Minecraft 1.21.1's AnimalEntity, which the host can create with a type and a world.
package net.minecraft;

public class class_1429 extends class_1296 {
    public class_1429(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
