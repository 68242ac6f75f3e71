// Stand-in for Minecraft 1.21.1's DefaultSkinHelper.
package net.minecraft;

public final class class_1068 {
    private static final class_2960 DEFAULT_SKIN = class_2960.method_60655("minecraft", "textures/entity/player/default_skin.png");

    private class_1068() {
    }

    public static class_2960 method_4649() {
        return DEFAULT_SKIN;
    }
}
