/*
 * Checks the mod's creative tab: its translation key, its icon, and the order of its 67 entries.
 * Detectors come first, then barriers, then the material plates in sorted id order, with the plain
 * plates last. An item registered under another namespace beforehand must not appear among them.
 */
package com.github.taltanex.entitybarrier;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.taltanex.entitybarrier.init.ItemGroupInit;
import com.github.taltanex.entitybarrier.init.ItemInit;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ItemGroupTest {
    static {
        Host.load();
    }

    @Test
    void theTabListsDetectorsBarriersMaterialPlatesThenPlainPlates() {
        // The null check keeps the foreign item to a single registration if this test runs more
        // than once against the same registry.
        if (class_7923.field_41178.method_10223(class_2960.method_60655("othermod", "a_detector")) == null) {
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("othermod", "a_detector"), new class_1792(new class_1792.class_1793()));
        }
        assertEquals("itemGroup.entitybarrier.entitybarrier_group", ItemGroupInit.ENTITYBARRIER_GROUP.getDisplayName().getString());
        assertEquals(ItemInit.ENTITY_BARRIER_DETECTOR, ItemGroupInit.ENTITYBARRIER_GROUP.getIcon().method_7909());

        List<String> entries = ItemGroupInit.ENTITYBARRIER_GROUP.getEntries().stream()
                .map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString()).toList();
        // 67 is 3 detectors, 4 barriers, 57 material plates (19 sets of 3) and 3 plain plates.
        assertEquals(67, entries.size());
        assertEquals(List.of("entity_barrier_detector", "pokemon_barrier_detector", "villager_barrier_detector",
                "entity_barrier", "pokemon_barrier", "pokemon_old_barrier", "villager_barrier",
                "acacia_entity_pressure_plate", "acacia_pokemon_pressure_plate"),
                entries.subList(0, 9).stream().map(id -> id.substring("entitybarrier:".length())).toList());
        assertEquals(List.of("entitybarrier:warped_villager_pressure_plate", "entitybarrier:entity_pressure_plate",
                "entitybarrier:pokemon_pressure_plate", "entitybarrier:villager_pressure_plate"), entries.subList(63, 67));
        // Indices 7 to 63 hold the 57 material plates, and they must already be in sorted order of
        // their full ids.
        assertEquals(entries.subList(7, 64).stream().sorted().toList(), entries.subList(7, 64));
    }
}
