package com.github.taltanex.entitybarrier.init;

import com.github.taltanex.entitybarrier.EntityBarrier;

import java.util.Comparator;
import java.util.Optional;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public class ItemGroupInit {
    /**
     * The translatable text for the name/title of the mod's item group.
     */
    public static final class_2561 ENTITYBARRIER_TITLE = class_2561.method_43471("itemGroup.entitybarrier.entitybarrier_group");

    /**
     * Registers and returns the main item group for the EntityBarrier mod.
     * This group will display all barrier-related blocks and items.
     */
    public static final class_1761 ENTITYBARRIER_GROUP = register("entitybarrier_group",
            FabricItemGroup.builder()
            .method_47321(ENTITYBARRIER_TITLE)
            .method_47320(ItemInit.ENTITY_BARRIER_DETECTOR::method_7854)
            .method_47317((displayContext, entries) -> {
                // Lists only items in the mod's own namespace. orElseThrow cannot fail here
                // because each ID comes from the registry's own key set.
                class_7923.field_41178.method_10235().stream()
                        .filter(id -> id.method_12836().equals(EntityBarrier.MOD_ID))
                        .map(class_7923.field_41178::method_17966)
                        .map(Optional::orElseThrow)
                        .sorted(Comparator
                                .comparingInt((class_1792 item) -> {
                                    // Rank order is detectors 1, barriers 2, material plates 3,
                                    // plain plates 4, anything else 5. Equal ranks are then sorted
                                    // by path.
                                    String path = class_7923.field_41178.method_10221(item).method_12832();
                                    if (path.contains("detector")) return 1;
                                    if (path.endsWith("_barrier")) return 2;
                                    // This test must come before the "pressure_plate" test.
                                    // Otherwise these three IDs would rank 3, and
                                    // "entity_pressure_plate" would sort among the material
                                    // variants instead of after them.
                                    if (path.equals("entity_pressure_plate") ||
                                            path.equals("villager_pressure_plate") ||
                                            path.equals("pokemon_pressure_plate")) return 4;
                                    if (path.contains("pressure_plate")) return 3;
                                    return 5;
                                })
                                .thenComparing(item ->
                                        class_7923.field_41178.method_10221(item).method_12832()
                                )
                        )
                        .forEach(entries::method_45421);
            })
            .method_47324());

    public static <T extends class_1761> T register(String id, T group) {
        return class_2378.method_10230(class_7923.field_44687, EntityBarrier.id(id), group);
    }

    public static void load() {
    }

}
