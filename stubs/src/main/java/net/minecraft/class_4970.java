// Stand-in for Minecraft 1.21.1's AbstractBlock: a block's behaviour, each method in its plainest default.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** The block item made for this block, or air. */
    public class_1792 method_8389() {
        return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162);
    }

    /**
     * Always false here, where the real default depends on the navigation type and on whether the
     * state is a full cube.
     */
    public boolean method_9516(class_2680 state, class_10 type) {
        return false;
    }

    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /**
     * A full cube whatever the settings say, where the real block gives an empty shape when it was
     * set with no collision and otherwise its outline shape.
     */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    public class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {
        return class_259.method_1077();
    }

    /**
     * Empty here, where the real default removes the block entity when the state is replaced by a
     * different block.
     */
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
    }

    public class_3610 method_9545(class_2680 state) {
        return new class_3610(class_3612.EMPTY);
    }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                  class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 0.0f;
    }

    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.MODEL;
    }

    /** Settings of a block: the instrument is kept, the rest is taken and ignored. */
    public static class class_2251 {
        private class_2766 instrument = class_2766.HARP;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_51368(class_2766 instrument) {
            this.instrument = instrument;
            return this;
        }

        public class_2251 method_9618() {
            return this;
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_9634() {
            return this;
        }

        public class_2251 method_22488() {
            return this;
        }

        public class_2251 method_26235(class_4972<class_1299<?>> predicate) {
            return this;
        }

        public class_2251 method_26236(class_4973 predicate) {
            return this;
        }

        public class_2251 method_26243(class_4973 predicate) {
            return this;
        }

        public class_2251 method_26245(class_4973 predicate) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_50012(class_3619 behavior) {
            return this;
        }

        public class_2251 method_50013() {
            return this;
        }

        public class_2251 method_51369() {
            return this;
        }
    }

    @FunctionalInterface
    public interface class_4972<A> {
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }

    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            super(block, values);
        }

        public class_2248 method_26204() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        public class_2766 method_51364() {
            return owner.settings.instrument;
        }
    }
}
