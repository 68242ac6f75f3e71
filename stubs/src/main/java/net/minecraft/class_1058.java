// Stand-in for Minecraft 1.21.1's Sprite: a texture in an atlas, spanning the whole of it.
package net.minecraft;

public record class_1058(class_2960 atlas, class_2960 id) {
    public float method_4594() {
        return 0.0f;
    }

    public float method_4577() {
        return 1.0f;
    }

    public float method_4593() {
        return 0.0f;
    }

    public float method_4575() {
        return 1.0f;
    }
}
