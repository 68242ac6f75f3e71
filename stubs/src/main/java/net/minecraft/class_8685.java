// Stand-in for Minecraft 1.21.1's SkinTextures: the skin texture's id.
package net.minecraft;

public record class_8685(class_2960 comp_1626) {
}
