// Stand-in for Minecraft 1.21.1's AbstractPressurePlateBlock: a tick rate of 20 and a neighbour update.
package net.minecraft;

public abstract class class_2231 extends class_2248 {
    protected class_2231(class_4970.class_2251 settings, class_8177 type) {
        super(settings);
    }

    protected abstract int method_9434(class_1937 world, class_2338 pos);

    protected void method_9437(class_1937 world, class_2338 pos) {
        world.method_8452(pos, this);
        world.method_8452(pos.method_10074(), this);
    }

    protected int method_9563() {
        return 20;
    }
}
