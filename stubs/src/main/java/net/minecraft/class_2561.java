// Stand-in for Minecraft 1.21.1's Text: literal or translatable text, with no language loaded.
package net.minecraft;

public interface class_2561 {
    class_7417 method_10851();

    /** The literal string, or the key of translatable text. */
    default String getString() {
        return method_10851().string();
    }

    static class_5250 method_43470(String string) {
        return new class_5250(new class_8828.class_2585(string));
    }

    static class_5250 method_43471(String key) {
        return new class_5250(new class_2588(key));
    }
}
