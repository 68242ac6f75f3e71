/*
 * Holds a replaceable boolean supplier; shouldShow returns false until setCondition installs
 * another one.
 */
package com.github.taltanex.entitybarrier.network;

import java.util.function.BooleanSupplier;

public class EntityBarrierDisplayHelper {
    private static BooleanSupplier condition = () -> false;

    public static void setCondition(BooleanSupplier newCondition) {
        condition = newCondition;
    }
    public static boolean shouldShow() {
        return condition.getAsBoolean();
    }
}
