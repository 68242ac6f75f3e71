// Stand-in for Minecraft 1.21.1's WorldAccess.
package net.minecraft;

public interface class_1936 extends class_4538 {
    void method_33596(class_1297 entity, class_5712 event, class_2338 pos);

    /**
     * Abstract here; in the real WorldAccess both tick schedulers are default methods.
     */
    void method_39279(class_2338 pos, class_2248 block, int delay);

    void method_39281(class_2338 pos, class_3611 fluid, int delay);
}
