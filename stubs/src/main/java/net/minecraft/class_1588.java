// Stand-in for Minecraft 1.21.1's HostileEntity, which the host can create with a type and a world.
package net.minecraft;

public class class_1588 extends class_1309 implements class_1569 {
    public class_1588(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
