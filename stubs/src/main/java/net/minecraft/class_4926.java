// Stand-in for Minecraft 1.21.1's BlockStateVariantMap: a variant for each value of a property.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4926 {
    /** Variants by their key, "property=value", or "" for the one variant of a single-state block. */
    protected final Map<String, class_4935> variants = new LinkedHashMap<>();

    public Map<String, class_4935> getVariants() {
        return variants;
    }

    public static <T extends Comparable<T>> class_4927<T> method_25783(class_2769<T> property) {
        return new class_4927<>(property);
    }

    public static class class_4927<T extends Comparable<T>> extends class_4926 {
        private final class_2769<T> property;

        private class_4927(class_2769<T> property) {
            this.property = property;
        }

        public class_4927<T> method_25793(T value, class_4935 variant) {
            variants.put(property.getName() + "=" + value, variant);
            return this;
        }
    }
}
