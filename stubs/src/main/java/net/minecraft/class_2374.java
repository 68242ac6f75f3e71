// Stand-in for Minecraft 1.21.1's Position: a point in the world.
package net.minecraft;

public interface class_2374 {
    double getX();

    double getY();

    double getZ();
}
