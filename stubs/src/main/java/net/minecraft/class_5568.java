// Stand-in for Minecraft 1.21.1's EntityLike.
package net.minecraft;

public interface class_5568 {
    class_238 method_5829();

    class_2338 method_24515();
}
