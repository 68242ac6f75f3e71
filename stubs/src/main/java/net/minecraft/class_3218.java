// Stand-in for Minecraft 1.21.1's ServerWorld: runs its scheduled block ticks and sends block entity updates to its client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    /** The block entity update packets this world sent to clients. */
    public final List<class_2622> sentUpdates = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    /** With flag 2 the block entity's update packet goes to the client connected to this world. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_2586 blockEntity = method_8321(pos);
        if ((flags & 2) == 0 || blockEntity == null || !(blockEntity.method_38235() instanceof class_2622 packet)) return;
        sentUpdates.add(packet);
        class_310 client = class_310.method_1551();
        if (client.serverPlayer != null && client.serverPlayer.method_37908() == this && client.field_1687 != null) {
            packet.apply(client.field_1687);
        }
    }

    /** Runs the block ticks scheduled so far, whatever their delay, on the blocks still standing there. */
    public void runScheduledTicks() {
        List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.target() instanceof class_2248).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos());
            if (state.method_27852((class_2248) tick.target())) {
                state.method_26204().method_9588(state, this, tick.pos(), new class_5819());
            }
        }
    }
}
