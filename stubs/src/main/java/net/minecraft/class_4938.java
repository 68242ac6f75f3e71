// Stand-in for Minecraft 1.21.1's VariantSetting: a named setting of a blockstate variant.
package net.minecraft;

public record class_4938<T>(String name) {
}
