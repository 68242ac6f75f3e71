// Stand-in for Minecraft 1.21.1's ComponentHolder.
package net.minecraft;

public interface class_9322 {
    <T> T method_57825(class_9331<? extends T> type, T fallback);
}
