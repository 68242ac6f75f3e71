// Stand-in for Minecraft 1.21.1's ResourceManager; the client's finds assets/<namespace>/<path> on the class path.
package net.minecraft;

@FunctionalInterface
public interface class_3300 extends class_5912 {
}
