// Stand-in for Minecraft 1.21.1's World: maps of block states, block entities, fluids and entities, and its scheduled ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 implements class_1936 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<class_2338, class_3610> fluids = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    /** Scheduled block and fluid ticks, in the order they were asked for. */
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();

    public record ScheduledTick(class_2338 pos, Object target, int delay) {
    }

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    /**
     * Sets the state: the old state's method_9536 runs, a block entity of a class_2343 block is created where none
     * stands, and a standing one gets the new state.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setCachedState(state);
        } else if (state.method_26204() instanceof class_2343 provider) {
            blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.setWorld(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void method_8544(class_2338 pos) {
        blockEntities.remove(pos);
    }

    /** Lets fluid stand at a position, as a water source the host pours there. */
    public void setFluid(class_2338 pos, class_3610 fluid) {
        fluids.put(pos.method_10062(), fluid);
    }

    /** The fluid the host poured there, else the fluid of the block state. */
    @Override
    public class_3610 method_8316(class_2338 pos) {
        class_3610 fluid = fluids.get(pos);
        if (fluid != null) return fluid;
        class_2680 state = method_8320(pos);
        return state.method_26204().method_9545(state);
    }

    @Override
    public boolean method_22340(class_2338 pos) {
        return true;
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** Neighbour updates reach no block the mod needs; nothing happens. */
    public void method_8452(class_2338 pos, class_2248 block) {
    }

    /** Game events reach no listener here; nothing happens. */
    @Override
    public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.method_10062(), block, delay));
    }

    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.method_10062(), fluid, delay));
    }

    public void addEntity(class_1297 entity) {
        entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entityClass.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(entityClass.cast(entity))) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }

    /** Walks the segment in sixteenths of a block and reports the first block that is not air. */
    @Override
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.getStart();
        class_243 end = context.getEnd();
        double dx = end.field_1352 - start.field_1352;
        double dy = end.field_1351 - start.field_1351;
        double dz = end.field_1350 - start.field_1350;
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 16));
        class_2338 previous = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            class_2338 pos = new class_2338((int) Math.floor(start.field_1352 + dx * t), (int) Math.floor(start.field_1351 + dy * t),
                    (int) Math.floor(start.field_1350 + dz * t));
            if (pos.equals(previous)) continue;
            if (!method_8320(pos).method_27852(class_2246.AIR)) {
                class_2350 side = class_2350.field_11036;
                for (class_2350 direction : class_2350.values()) {
                    if (pos.method_10093(direction).equals(previous)) side = direction;
                }
                return new class_3965(pos, side, class_239.class_240.BLOCK);
            }
            previous = pos;
        }
        return new class_3965(new class_2338((int) Math.floor(end.field_1352), (int) Math.floor(end.field_1351), (int) Math.floor(end.field_1350)),
                class_2350.field_11036, class_239.class_240.field_1333);
    }
}
