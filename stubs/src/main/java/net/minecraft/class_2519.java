// Stand-in for Minecraft 1.21.1's NbtString.
package net.minecraft;

public record class_2519(String value) implements class_2520 {
}
