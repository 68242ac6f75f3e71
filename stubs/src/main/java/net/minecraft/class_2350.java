// Stand-in for Minecraft 1.21.1's Direction: the six faces of a block.
package net.minecraft;

public enum class_2350 {
    DOWN("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    SOUTH("south", 0, 0, 1),
    WEST("west", -1, 0, 0),
    EAST("east", 1, 0, 0);

    private final String name;
    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;

    class_2350(String name, int offsetX, int offsetY, int offsetZ) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public class_2350 method_10153() {
        for (class_2350 direction : values()) {
            if (direction.offsetX == -offsetX && direction.offsetY == -offsetY && direction.offsetZ == -offsetZ) return direction;
        }
        throw new IllegalStateException();
    }

    /** The horizontal direction a yaw in degrees faces: 0 south, 90 west, 180 north, 270 east. */
    public static class_2350 fromYaw(float yaw) {
        class_2350[] horizontal = {SOUTH, WEST, field_11043, EAST};
        return horizontal[Math.floorMod(Math.round(yaw / 90.0f), 4)];
    }

    @Override
    public String toString() {
        return name;
    }
}
