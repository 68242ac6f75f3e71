// Stand-in for Minecraft 1.21.1's MutableText: text content; its formatting is taken and ignored.
package net.minecraft;

public final class class_5250 implements class_2561 {
    private final class_7417 content;

    class_5250(class_7417 content) {
        this.content = content;
    }

    @Override
    public class_7417 method_10851() {
        return content;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}
