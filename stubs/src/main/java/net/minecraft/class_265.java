// Stand-in for Minecraft 1.21.1's VoxelShape; only the empty shape and the full cube exist.
package net.minecraft;

public final class class_265 {
    private final boolean empty;

    class_265(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }

    @Override
    public String toString() {
        return empty ? "empty" : "full cube";
    }
}
