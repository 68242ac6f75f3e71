// Stand-in for Minecraft 1.21.1's VariantSettings: a variant's model and its rotation about Y in degrees.
package net.minecraft;

public final class class_4936 {
    public static final class_4938<class_2960> field_22887 = new class_4938<>("model");
    public static final class_4938<Integer> Y = new class_4938<>("y");

    private class_4936() {
    }
}
