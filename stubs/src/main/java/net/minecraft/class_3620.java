// Stand-in for Minecraft 1.21.1's MapColor: the colours the mod's blocks name.
package net.minecraft;

public enum class_3620 {
    field_15977, field_15984, field_15986, field_15987, field_15992, field_15994, field_15996, field_16000, field_16005,
    field_16008, field_16009, field_16010, field_16017, field_16020, field_16023, field_16024, field_16025, field_16026,
    field_25703, field_25704
}
