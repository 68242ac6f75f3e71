// Stand-in for Minecraft 1.21.1's TextContent.
package net.minecraft;

public interface class_7417 {
    String string();
}
