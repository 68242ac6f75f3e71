// Stand-in for Minecraft 1.21.1's NoteBlockInstrument: the default harp, wood's bass and stone's bass drum.
package net.minecraft;

public enum class_2766 {
    HARP, field_12651, field_12653
}
