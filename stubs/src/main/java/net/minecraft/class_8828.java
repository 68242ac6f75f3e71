// Stand-in for Minecraft 1.21.1's PlainTextContent, with its Literal form.
package net.minecraft;

public interface class_8828 extends class_7417 {
    record class_2585(String string) implements class_8828 {
    }
}
