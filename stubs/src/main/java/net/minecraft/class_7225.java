// Stand-in for Minecraft 1.21.1's RegistryWrapper, with its WrapperLookup; the mod only passes them on.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
