// Stand-in for Minecraft 1.21.1's TagProvider.
package net.minecraft;

public abstract class class_2474<T> {
    protected abstract void method_10514(class_7225.class_7874 registries);
}
