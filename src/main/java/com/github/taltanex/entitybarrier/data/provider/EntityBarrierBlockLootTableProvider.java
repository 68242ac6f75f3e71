/*
 * Data-generation provider that writes a loot table for every block in
 * BlockInit.ENTITY_BARRIER_BLOCKS.
 */
package com.github.taltanex.entitybarrier.data.provider;

import com.github.taltanex.entitybarrier.init.BlockInit;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_2248;
import net.minecraft.class_7225;

public class EntityBarrierBlockLootTableProvider extends FabricBlockLootTableProvider {
    public EntityBarrierBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void method_10379() {
        // Every block in our ENTITY_BARRIER_BLOCKS list drops itself
        // when broken or exploded.
        for (class_2248 block : BlockInit.ENTITY_BARRIER_BLOCKS) {
            // method_46025 runs once per listed block, so a block added to that list gets its
            // table with no change here.
            method_46025(block);
        }
    }
}
