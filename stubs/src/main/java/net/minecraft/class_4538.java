// Stand-in for Minecraft 1.21.1's WorldView.
package net.minecraft;

public interface class_4538 extends class_1922 {
    boolean method_22340(class_2338 pos);
}
