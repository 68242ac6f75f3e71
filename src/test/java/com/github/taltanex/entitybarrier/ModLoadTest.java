/*
 * Checks that loading the mod registers exactly the expected blocks under its namespace, each with
 * a block item that returns that block. It also checks three single-stack detectors, two block
 * entity types that split barriers from plates, the BLOCKED_MOBS component and the creative tab.
 * Each of the four barriers must get the render layer that method_23583 returns. The expected
 * block list is built from four barriers, three plain plates and three kinds of plate for each of
 * nineteen material sets.
 */
package com.github.taltanex.entitybarrier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.init.ComponentInit;
import com.github.taltanex.entitybarrier.init.ItemGroupInit;
import com.github.taltanex.entitybarrier.item.EntityBarrierDetectorItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    static {
        Host.load();
    }

    @Test
    void loadingTheModRegistersItsBlocksItemsTypesComponentGroupAndRenderLayers() {
        List<String> barriers = List.of("entity_barrier", "villager_barrier", "pokemon_barrier", "pokemon_old_barrier");
        List<String> blocks = new ArrayList<>(barriers);
        blocks.addAll(List.of("entity_pressure_plate", "villager_pressure_plate", "pokemon_pressure_plate"));
        // Nineteen sets times three kinds gives 57 material plates, so the list ends up with 4 + 3
        // + 57 = 64 blocks.
        for (String set : List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "bamboo", "crimson",
                "warped", "pale_oak", "apricorn", "saccharine", "distorted", "stone", "polished_blackstone", "light_weighted", "heavy_weighted")) {
            for (String kind : List.of("entity", "villager", "pokemon")) blocks.add(set + "_" + kind + "_pressure_plate");
        }
        Set<String> registered = new HashSet<>();
        for (class_2960 id : class_7923.field_41175.method_10235()) {
            // Only ids in the mod's own namespace are collected, so blocks of the game or other
            // mods don't affect the set comparison.
            if (id.method_12836().equals("entitybarrier")) registered.add(id.method_12832());
        }
        assertEquals(new HashSet<>(blocks), registered);
        for (String path : blocks) {
            class_1792 item = class_7923.field_41178.method_10223(EntityBarrier.id(path));
            // The cast throws if a block's item is not a class_1747, and the block it returns must
            // be the very instance registered under that path.
            assertSame(Host.block(path), ((class_1747) item).method_7711(), path);
        }
        for (String path : List.of("entity_barrier_detector", "villager_barrier_detector", "pokemon_barrier_detector")) {
            class_1792 detector = class_7923.field_41178.method_10223(EntityBarrier.id(path));
            assertTrue(detector instanceof EntityBarrierDetectorItem, path);
            // Each detector must stack to exactly one.
            assertEquals(1, detector.getMaxCount());
        }

        Set<class_2248> barrierBlocks = new HashSet<>();
        barriers.forEach(path -> barrierBlocks.add(Host.block(path)));
        Set<class_2248> plates = new HashSet<>();
        // Skipping the first four entries, the barriers, leaves the three plain plates and all 57
        // material plates. That makes 60, and they must be exactly the blocks of the plate block
        // entity type.
        blocks.subList(4, blocks.size()).forEach(path -> plates.add(Host.block(path)));
        assertEquals(barrierBlocks, class_7923.field_41181.method_10223(EntityBarrier.id("entity_barrier_be")).getBlocks());
        assertEquals(plates, class_7923.field_41181.method_10223(EntityBarrier.id("entity_pressure_plate_be")).getBlocks());
        assertEquals(60, plates.size());
        assertSame(ComponentInit.BLOCKED_MOBS, class_7923.field_49658.method_10223(EntityBarrier.id("blocked_mobs")));
        assertSame(ItemGroupInit.ENTITYBARRIER_GROUP, class_7923.field_44687.method_10223(EntityBarrier.id("entitybarrier_group")));

        for (class_2248 barrier : List.of(BlockInit.ENTITY_BARRIER, BlockInit.VILLAGER_BARRIER, BlockInit.POKEMON_BARRIER, BlockInit.POKEMON_OLD_BARRIER)) {
            // Identity comparison: each barrier must map to the same layer object that
            // method_23583 returns.
            assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.getLayer(barrier));
        }
    }
}
