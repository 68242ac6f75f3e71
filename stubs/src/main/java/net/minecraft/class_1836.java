// Stand-in for Minecraft 1.21.1's TooltipType.
package net.minecraft;

public interface class_1836 {
    class_1836 BASIC = new class_1836() {
    };
}
