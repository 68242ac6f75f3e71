// Stand-in for Minecraft 1.21.1's TextRenderer; the draw context records text instead of rendering it.
package net.minecraft;

public class class_327 {
}
