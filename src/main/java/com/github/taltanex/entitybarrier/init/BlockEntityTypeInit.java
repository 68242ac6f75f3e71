package com.github.taltanex.entitybarrier.init;

import com.github.taltanex.entitybarrier.EntityBarrier;
import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.network.EntityBarrierUtils;

import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class BlockEntityTypeInit {
    /**
     * Naming the BlockInit fields here starts BlockInit's class initialization, so those four
     * blocks are registered before this type is built. All four share the one FilterBlockEntity
     * type.
     */
    public static final class_2591<FilterBlockEntity> ENTITY_BARRIER_BLOCK_ENTITY = register(
        "entity_barrier_be",
        class_2591.class_2592.method_20528(FilterBlockEntity::new,
                BlockInit.ENTITY_BARRIER,
                BlockInit.VILLAGER_BARRIER,
                BlockInit.POKEMON_BARRIER,
                BlockInit.POKEMON_OLD_BARRIER
        ).method_11034(null)
    );

    /**
     * The plate block list is read once, when this class initializes. A plate created after that
     * point is not bound to this type.
     */
    public static final class_2591<FilterBlockEntity> ENTITY_PRESSURE_PLATE_BE =
            register("entity_pressure_plate_be", class_2591.class_2592.method_20528(
                    FilterBlockEntity::new,
                    EntityBarrierUtils.getAllPressurePlateBlocks()
            ).method_11034(null));

    /**
     * Registers a BlockEntityType in the game registry.
     *
     * @param id   The ID of the BlockEntityType.
     * @param type The BlockEntityType instance.
     * @param <T>  The type of the BlockEntity.
     * @return The registered BlockEntityType.
     */
    public static <T extends class_2586> class_2591<T> register(String id, class_2591<T> type) {
        return class_2378.method_10230(class_7923.field_41181, EntityBarrier.id(id), type);
    }
    /**
     * Empty on purpose: calling it forces this class to initialize, which runs both registrations.
     */
    public static void load() {
    }
}
