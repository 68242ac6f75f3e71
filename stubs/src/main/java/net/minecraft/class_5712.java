// Stand-in for Minecraft 1.21.1's GameEvent: the block activation events a plate emits.
package net.minecraft;

public enum class_5712 {
    field_28174, field_28175
}
