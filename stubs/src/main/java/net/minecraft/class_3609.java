// Stand-in for Minecraft 1.21.1's FlowableFluid.
package net.minecraft;

import java.util.Set;

public class class_3609 extends class_3611 {
    public class_3609(int tickRate, Set<class_6862<class_3611>> tags) {
        super(tickRate, tags);
    }

    /**
     * The falling flag is ignored here; Minecraft's still state records it.
     */
    public class_3610 method_15729(boolean falling) {
        return new class_3610(this);
    }
}
