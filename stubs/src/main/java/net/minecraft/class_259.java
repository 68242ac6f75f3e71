// Stand-in for Minecraft 1.21.1's VoxelShapes.
package net.minecraft;

/**
 * Unlike Minecraft's shapes, these hold only an emptiness flag and no boxes.
 */
public final class class_259 {
    private static final class_265 EMPTY = new class_265(true);
    private static final class_265 FULL_CUBE = new class_265(false);

    private class_259() {
    }

    public static class_265 method_1073() {
        return EMPTY;
    }

    public static class_265 method_1077() {
        return FULL_CUBE;
    }
}
