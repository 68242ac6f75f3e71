// Stand-in for Minecraft 1.21.1's TranslatableTextContent.
package net.minecraft;

public record class_2588(String method_11022) implements class_7417 {
    @Override
    public String string() {
        return method_11022;
    }
}
