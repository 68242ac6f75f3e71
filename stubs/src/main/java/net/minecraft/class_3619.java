// Stand-in for Minecraft 1.21.1's PistonBehavior.
package net.minecraft;

public enum class_3619 {
    NORMAL, field_15971, field_15972
}
