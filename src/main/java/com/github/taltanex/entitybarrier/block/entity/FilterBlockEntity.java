package com.github.taltanex.entitybarrier.block.entity;

import com.github.taltanex.entitybarrier.init.BlockEntityTypeInit;
import com.github.taltanex.entitybarrier.network.EntityBarrierUtils;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * A block entity that stores a list of entity registry IDs.
 * 'ids' is synced to the client through the block entity update packet.
 */
public class FilterBlockEntity extends class_2586 {
    /**
     * Holds at most four IDs when filled through setIds; readNbt-style loading below does not
     * apply that cap.
     */
    private final List<String> ids = new ArrayList<>();

    public FilterBlockEntity(class_2338 pos, class_2680 state) {
        // Barrier block states get the barrier entity type; every other state gets the
        // pressure-plate type, so any block using this entity must be one or the other.
        super(EntityBarrierUtils.isBarrier(state)
                ? BlockEntityTypeInit.ENTITY_BARRIER_BLOCK_ENTITY
                : BlockEntityTypeInit.ENTITY_PRESSURE_PLATE_BE, pos, state);
    }

    /**
     * Updates the list of filtered entity IDs.
     * On the server this also notifies clients of the change.
     */
    public void setIds(List<String> newIds) {
        // Only the first four entries are copied and the caller's list is never kept. An empty
        // list leaves the filter empty.
        this.ids.clear();
        // Keep at most four IDs
        this.ids.addAll(newIds.subList(0, Math.min(newIds.size(), 4)));

        this.method_5431();
        // Marks the entity dirty first so it is saved, then pushes the new state to clients. This
        // only happens when a world is attached and is not the client side.
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            // Flagged as 3: Block update + Client Sync
            this.field_11863.method_8413(this.field_11867, method_11010(), method_11010(), 3);
        }
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Clears first, so a failed parse leaves an empty filter rather than stale IDs. A partial
        // result is still added, and errors go to stderr.
        this.ids.clear();
        Codec.STRING.listOf()
                .parse(class_2509.field_11560, nbt.method_10580("FilterIds"))
                .resultOrPartial(System.err::println)
                .ifPresent(this.ids::addAll);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // This must use the same "FilterIds" key the loader reads, or saved filters come back
        // empty.
        Codec.STRING.listOf()
                .encodeStart(class_2509.field_11560, this.ids)
                .resultOrPartial(System.err::println)
                .ifPresent(tag -> nbt.method_10566("FilterIds", tag));
    }

    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // The initial chunk data reuses the same tag the save path builds, so clients receive the
        // IDs along with the rest.
        return method_38244(registryLookup);
    }

    public List<String> getIds() {
        // This returns the live list. Changing it directly bypasses the four-ID cap and the client
        // sync that setIds does.
        return ids;
    }

    public class_2596 method_38235() {
        return toUpdatePacket();
    }
}
