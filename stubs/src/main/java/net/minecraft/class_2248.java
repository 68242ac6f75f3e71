// Stand-in for Minecraft 1.21.1's Block: builds its states from method_9515 when it is made.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public float method_9520() {
        return 0.0f;
    }

    public boolean method_9538(class_2680 state) {
        return true;
    }

    /**
     * Gives the bare id, where the real Block prints Block{id}; an unregistered block falls back
     * to Object's text.
     */
    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id != null ? id.toString() : super.toString();
    }
}
