/*
 * Data generation entry point that adds six providers to a single pack: block models, English
 * language strings, block loot tables, recipes, block tags and item tags.
 */
package com.github.taltanex.entitybarrier;

import com.github.taltanex.entitybarrier.data.provider.EntityBarrierBlockLootTableProvider;
import com.github.taltanex.entitybarrier.data.provider.EntityBarrierBlockTagProvider;
import com.github.taltanex.entitybarrier.data.provider.EntityBarrierEnglishLanguageProvider;
import com.github.taltanex.entitybarrier.data.provider.EntityBarrierItemTagProvider;
import com.github.taltanex.entitybarrier.data.provider.EntityBarrierModelProvider;
import com.github.taltanex.entitybarrier.data.provider.EntityBarrierRecipeProvider;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

@Environment(EnvType.CLIENT)
public class EntityBarrierDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        // All providers share this one pack, so their outputs land in the same generated resource
        // set. Each is passed as a constructor reference so the generator creates the instances
        // itself.
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        // model and language
        pack.addProvider(EntityBarrierModelProvider::new);
        pack.addProvider(EntityBarrierEnglishLanguageProvider::new);

        // loot table
        pack.addProvider(EntityBarrierBlockLootTableProvider::new);

        // recipe
        pack.addProvider(EntityBarrierRecipeProvider::new);

        // tag
        pack.addProvider(EntityBarrierBlockTagProvider::new);
        pack.addProvider(EntityBarrierItemTagProvider::new);
    }
}
