package com.github.taltanex.entitybarrier.init;

import com.github.taltanex.entitybarrier.EntityBarrier;
import com.github.taltanex.entitybarrier.item.EntityBarrierDetectorItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * BlockInit.registerWithItem calls register below during BlockInit's initialization, so this class
 * initializes at that point and registers the detectors before any block item.
 */
public class ItemInit {
    /**
     * Each detector stacks to at most 1.
     */
    public static final class_1792 ENTITY_BARRIER_DETECTOR = register("entity_barrier_detector", new EntityBarrierDetectorItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 VILLAGER_BARRIER_DETECTOR = register("villager_barrier_detector", new EntityBarrierDetectorItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 POKEMON_BARRIER_DETECTOR = register("pokemon_barrier_detector", new EntityBarrierDetectorItem(new class_1792.class_1793().method_7889(1)));

    /**
     * Registers an item in the game registry.
     *
     * @param id   The ID of the item.
     * @param item The item instance.
     * @param <T>  The type of the item.
     * @return The registered item.
     */
    public static <T extends class_1792> T register(String id, T item) {
        // Items are registered under the mod's ID namespace, and ItemGroupInit lists them only if
        // that namespace is "entitybarrier".
        return class_2378.method_10230(class_7923.field_41178, EntityBarrier.id(id), item);
    }
    /**
     * Empty on purpose: calling it forces this class to initialize and run its registrations.
     */
    public static void load() {
    }
}
