// Stand-in for Minecraft 1.21.1's Formatting: the text styles the mod uses.
package net.minecraft;

public enum class_124 {
    field_1056, field_1060, field_1061, field_1063, field_1075, field_1080
}
