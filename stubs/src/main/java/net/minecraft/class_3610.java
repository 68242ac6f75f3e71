// Stand-in for Minecraft 1.21.1's FluidState: the fluid at a position, or the empty fluid.
package net.minecraft;

public record class_3610(class_3611 fluid) {
    public boolean method_15767(class_6862<class_3611> tag) {
        return fluid.isIn(tag);
    }

    public boolean method_15769() {
        return fluid == class_3612.EMPTY;
    }
}
