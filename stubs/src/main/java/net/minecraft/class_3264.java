// Stand-in for Minecraft 1.21.1's ResourceType.
package net.minecraft;

public enum class_3264 {
    field_14188
}
