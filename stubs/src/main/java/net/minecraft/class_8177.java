// Stand-in for Minecraft 1.21.1's BlockSetType: named sets of block sounds and behaviour.
package net.minecraft;

/**
 * Only the name is kept; the real record also carries the set's sounds, whether it opens by hand
 * and its pressure plate sensitivity.
 */
public record class_8177(String name) {
    public static final class_8177 field_42819 = new class_8177("iron");
    public static final class_8177 field_42820 = new class_8177("gold");
    public static final class_8177 field_42821 = new class_8177("stone");
    public static final class_8177 field_42822 = new class_8177("polished_blackstone");
    public static final class_8177 field_42823 = new class_8177("oak");
    public static final class_8177 field_42824 = new class_8177("spruce");
    public static final class_8177 field_42825 = new class_8177("birch");
    public static final class_8177 field_42826 = new class_8177("acacia");
    public static final class_8177 field_42827 = new class_8177("cherry");
    public static final class_8177 field_42828 = new class_8177("jungle");
    public static final class_8177 field_42829 = new class_8177("dark_oak");
    public static final class_8177 field_42830 = new class_8177("crimson");
    public static final class_8177 field_42831 = new class_8177("warped");
    public static final class_8177 field_42832 = new class_8177("mangrove");
    public static final class_8177 field_42833 = new class_8177("bamboo");
}
