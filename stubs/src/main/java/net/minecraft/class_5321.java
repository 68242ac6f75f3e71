// Stand-in for Minecraft 1.21.1's RegistryKey; here it only names a registry.
package net.minecraft;

public final class class_5321<T> {
    private final class_2960 id;

    public class_5321(class_2960 id) {
        this.id = id;
    }

    public class_2960 getValue() {
        return id;
    }
}
