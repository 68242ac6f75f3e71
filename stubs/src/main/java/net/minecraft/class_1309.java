// Stand-in for Minecraft 1.21.1's LivingEntity: an entity with two hands.
package net.minecraft;

/**
 * Can be created directly here, unlike Minecraft's LivingEntity, which is abstract.
 */
public class class_1309 extends class_1297 {
    private final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.MAIN_HAND);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.OFF_HAND);
    }
}
