/*
 * Generates block-state and item models during data generation. Each of the four named barriers
 * gets a single model from template class_4943.field_22908 with its own texture map. Pressure
 * plates are picked by class from BlockInit.ENTITY_BARRIER_BLOCKS and get an up model and a down
 * model, switched by a state property. Detector items and EntityBarrierBlock items get item models
 * from template class_4943.field_22938, while plate items reuse their up model.
 */
package com.github.taltanex.entitybarrier.data.provider;

import com.github.taltanex.entitybarrier.block.EntityBarrierBlock;
import com.github.taltanex.entitybarrier.block.EntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.WeightedEntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.init.ItemInit;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_2248;
import net.minecraft.class_2440;
import net.minecraft.class_2557;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4925;
import net.minecraft.class_4926;
import net.minecraft.class_4935;
import net.minecraft.class_4936;
import net.minecraft.class_4943;
import net.minecraft.class_4944;

public class EntityBarrierModelProvider extends FabricModelProvider {
    public EntityBarrierModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // Barrier
        blockStateModelGenerator.field_22830.accept(class_4910.method_25644(
                BlockInit.ENTITY_BARRIER,
                class_4943.field_22908.method_25846(BlockInit.ENTITY_BARRIER, class_4944.method_25901(BlockInit.ENTITY_BARRIER), blockStateModelGenerator.field_22831)));

        // Each named barrier follows the same pattern: method_25846 writes the model through
        // field_22831 and returns its id, which becomes the block's only variant, passed to
        // field_22830.
        blockStateModelGenerator.field_22830.accept(class_4910.method_25644(
                BlockInit.VILLAGER_BARRIER,
                class_4943.field_22908.method_25846(BlockInit.VILLAGER_BARRIER, class_4944.method_25901(BlockInit.VILLAGER_BARRIER), blockStateModelGenerator.field_22831)));

        blockStateModelGenerator.field_22830.accept(class_4910.method_25644(
                BlockInit.POKEMON_BARRIER,
                class_4943.field_22908.method_25846(BlockInit.POKEMON_BARRIER, class_4944.method_25901(BlockInit.POKEMON_BARRIER), blockStateModelGenerator.field_22831)));

        blockStateModelGenerator.field_22830.accept(class_4910.method_25644(
                BlockInit.POKEMON_OLD_BARRIER,
                class_4943.field_22908.method_25846(BlockInit.POKEMON_OLD_BARRIER, class_4944.method_25901(BlockInit.POKEMON_OLD_BARRIER), blockStateModelGenerator.field_22831)));

        // Pressure Plates
        BlockInit.ENTITY_BARRIER_BLOCKS.forEach(block -> {
            // Blocks that belong to neither plate class get no states from this loop.
            if (block instanceof EntityPressurePlateBlock) {
                registerPressurePlate(blockStateModelGenerator, block);
            } else if (block instanceof WeightedEntityPressurePlateBlock) {
                registerWeightedPressurePlate(blockStateModelGenerator, block);
            }
        });
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        itemModelGenerator.method_25733(ItemInit.ENTITY_BARRIER_DETECTOR, class_4943.field_22938);
        itemModelGenerator.method_25733(ItemInit.VILLAGER_BARRIER_DETECTOR, class_4943.field_22938);
        itemModelGenerator.method_25733(ItemInit.POKEMON_BARRIER_DETECTOR, class_4943.field_22938);

        // Register item-like models for barriers
        BlockInit.ENTITY_BARRIER_BLOCKS.forEach(block -> {
            // Only EntityBarrierBlock instances get a template item model here. Plate items get
            // theirs from method_25623 in the plate helpers.
            if (block instanceof EntityBarrierBlock) {
                itemModelGenerator.method_25733(block.method_8389(), class_4943.field_22938);
            }
        });
    }

    private void registerPressurePlate(class_4910 generator, class_2248 block) {
        // Both models share one texture map built from the block, so the up and down shapes use
        // the same textures.
        class_4944 textureMap = class_4944.method_25872(block);
        class_2960 upModelId = class_4943.field_22906.method_25846(block, textureMap, generator.field_22831);
        class_2960 downModelId = class_4943.field_22907.method_25846(block, textureMap, generator.field_22831);

        // Powered uses the down model, unpowered the up model
        generator.field_22830.accept(class_4925.method_25769(block)
                .method_25775(class_4910.method_25565(class_2440.field_11358, downModelId, upModelId))
                .method_25775(class_4910.method_25599()));

        // We use the upModelId as the block's main model/icon for the item
        generator.method_25623(block, upModelId);
    }

    private void registerWeightedPressurePlate(class_4910 generator, class_2248 block) {
        class_4944 textureMap = class_4944.method_25872(block);
        class_2960 upModelId = class_4943.field_22906.method_25846(block, textureMap, generator.field_22831);
        class_2960 downModelId = class_4943.field_22907.method_25846(block, textureMap, generator.field_22831);

        // Unlike the plain plate, the state here is keyed on the integer property
        // class_2557.field_11739, so each value needs its own entry.
        class_4926.class_4927<Integer> variantMap = class_4926.method_25783(class_2557.field_11739);

        // Value 0 maps to the up model and every value from 1 to 15 maps to the down model. For
        // example, a value of 7 renders pressed exactly like 15.
        variantMap.method_25793(0, class_4935.method_25824().method_25828(class_4936.field_22887, upModelId));
        // The loop covers 1 through 15 inclusive, and together with the entry for 0 it gives the
        // map one variant per value.
        for (int i = 1; i <= 15; ++i) {
            variantMap.method_25793(i, class_4935.method_25824().method_25828(class_4936.field_22887, downModelId));
        }

        generator.field_22830.accept(class_4925.method_25769(block)
                .method_25775(variantMap)
                .method_25775(class_4910.method_25599()));

        // As with the plain plate, the item uses the up model.
        generator.method_25623(block, upModelId);
    }
}
