/*
 * Builds block tags during data generation by sorting each block in
 * BlockInit.ENTITY_BARRIER_BLOCKS by its class and by the instrument of its default state. Both
 * pressure-plate classes go into the general plate tag and, depending on instrument, into the
 * wooden or stone plate tag. Every listed block then goes into exactly one mining-tool tag.
 */
package com.github.taltanex.entitybarrier.data.provider;

import com.github.taltanex.entitybarrier.block.EntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.WeightedEntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.init.BlockInit;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_3481;
import net.minecraft.class_7225;

public class EntityBarrierBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    public EntityBarrierBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        FabricTagBuilder pressurePlates = getOrCreateTagBuilder(class_3481.field_24076);
        FabricTagBuilder woodenPlates = getOrCreateTagBuilder(class_3481.field_15477);
        FabricTagBuilder stonePlates = getOrCreateTagBuilder(class_3481.field_24077);

        FabricTagBuilder axeMineable = getOrCreateTagBuilder(class_3481.field_33713);
        FabricTagBuilder pickaxeMineable = getOrCreateTagBuilder(class_3481.field_33715);

        BlockInit.ENTITY_BARRIER_BLOCKS.forEach(block -> {
            class_2680 state = block.method_9564();
            // The instrument of the default state is the only material signal used here, so a
            // block whose instrument varies by state is classified by its default state.
            class_2766 instrument = state.method_51364();

            if (block instanceof EntityPressurePlateBlock || block instanceof WeightedEntityPressurePlateBlock) {
                pressurePlates.add(block);
                // A plate with any other instrument goes only into the general plate tag.
                if (instrument == class_2766.field_12651) {
                    woodenPlates.add(block);
                } else if (instrument == class_2766.field_12653) {
                    stonePlates.add(block);
                }
            }

            // Tool assignment for all Entity Barrier blocks
            if (instrument == class_2766.field_12651) {
                axeMineable.add(block);
            } else {
                pickaxeMineable.add(block);
            }
        });
    }
}
