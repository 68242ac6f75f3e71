// Stand-in for Minecraft 1.21.1's HitResult.
package net.minecraft;

public abstract class class_239 {
    private final class_240 type;

    protected class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return type;
    }

    /**
     * Lacks the real ENTITY type.
     */
    public enum class_240 {
        field_1333, BLOCK
    }
}
