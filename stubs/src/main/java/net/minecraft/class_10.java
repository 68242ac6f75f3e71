// Stand-in for Minecraft 1.21.1's NavigationType; no path is ever asked for.
package net.minecraft;

public enum class_10 {
}
