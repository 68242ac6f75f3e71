// Stand-in for Minecraft 1.21.1's ClientChunkManager.
package net.minecraft;

public class class_631 extends class_2802 {
}
