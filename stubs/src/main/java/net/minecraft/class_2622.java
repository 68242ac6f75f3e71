// Stand-in for Minecraft 1.21.1's BlockEntityUpdateS2CPacket: a block entity's NBT on its way to clients.
package net.minecraft;

public final class class_2622 implements class_2596 {
    private final class_2338 pos;
    private final class_2487 nbt;

    private class_2622(class_2338 pos, class_2487 nbt) {
        this.pos = pos;
        this.nbt = nbt;
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.getPos(), blockEntity.method_16887(null));
    }

    public class_2338 getPos() {
        return pos;
    }

    /** What the client does with it: its block entity at the position reads the NBT. */
    public void apply(class_1937 clientWorld) {
        class_2586 blockEntity = clientWorld.method_8321(pos);
        if (blockEntity != null) blockEntity.method_11014(nbt, null);
    }
}
