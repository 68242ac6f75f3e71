// Stand-in for Minecraft 1.21.1's Entity: a type, a world, a position and the little state the mod reads.
package net.minecraft;

import java.util.UUID;

public class class_1297 implements class_5568 {
    private final class_1299<?> type;
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private boolean sneaking;
    private UUID uuid = UUID.randomUUID();
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    protected void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public float method_36454() {
        return yaw;
    }

    public double method_5707(class_243 pos) {
        double dx = x - pos.field_1352;
        double dy = y - pos.field_1351;
        double dz = z - pos.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    /** The type's width around the position, and its height above it. */
    @Override
    public class_238 method_5829() {
        // The box always uses the type's fixed size, whereas in the game it follows the entity's
        // current dimensions, which change with pose or scale; a sneaking player, for example, is
        // shorter.
        double half = type.method_17685() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.method_17686(), z + half);
    }

    @Override
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
