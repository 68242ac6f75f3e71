// Stand-in for Minecraft 1.21.1's Frustum: nothing is projected, so every box counts as in view.
package net.minecraft;

public class class_4604 {
    public boolean method_23093(class_238 box) {
        return true;
    }
}
