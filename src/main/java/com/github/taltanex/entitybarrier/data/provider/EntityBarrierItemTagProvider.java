/*
 * Builds item tags during data generation. The Pokémon barrier tag gets the items of two named
 * barrier blocks. The tag at class_3489.field_15540 gets the item of every listed block whose
 * default state uses instrument class_2766.field_12651, which is the same test the block tag
 * provider uses for the wooden tags.
 */
package com.github.taltanex.entitybarrier.data.provider;

import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.list.TagList;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_2766;
import net.minecraft.class_3489;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class EntityBarrierItemTagProvider extends FabricTagProvider<class_1792> {
    public EntityBarrierItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, class_7924.field_41197, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // --- Pokemon Barriers ---
        // Use the public fields directly from BlockInit
        getOrCreateTagBuilder(TagList.Items.POKEMON_BARRIERS)
                .add(BlockInit.POKEMON_OLD_BARRIER.method_8389())
                .add(BlockInit.POKEMON_BARRIER.method_8389());

        // --- Vanilla Wooden Tags ---
        FabricTagBuilder woodenItems = getOrCreateTagBuilder(class_3489.field_15540);

        BlockInit.ENTITY_BARRIER_BLOCKS.forEach(block -> {
            // Only add blocks that use the wooden instrument
            if (block.method_9564().method_51364() == class_2766.field_12651) {
                // method_8389 gives the block's item form, which is needed because this provider
                // builds tags of items, not blocks.
                woodenItems.add(block.method_8389());
            }
        });
    }
}
