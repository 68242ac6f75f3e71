// Stand-in for Minecraft 1.21.1's MutableText: text content with the formatting given to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class class_5250 implements class_2561 {
    private final class_7417 content;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(class_7417 content) {
        this.content = content;
    }

    @Override
    public class_7417 method_10851() {
        return content;
    }

    public List<class_124> getFormatting() {
        return formatting;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        formatting.addAll(Arrays.asList(formattings));
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}
