/*
 * Writes the English translations during data generation. Block names are built from each barrier
 * block's registry path by parseName and then adjusted for special spellings. Items, the Pokémon
 * barrier item tag and the item group title get fixed strings. The group title goes through
 * addText, which writes an entry only when the text carries a translation key.
 */
package com.github.taltanex.entitybarrier.data.provider;

import com.github.taltanex.entitybarrier.EntityBarrier;
import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.init.ItemGroupInit;
import com.github.taltanex.entitybarrier.init.ItemInit;
import com.github.taltanex.entitybarrier.list.TagList;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

public class EntityBarrierEnglishLanguageProvider extends FabricLanguageProvider {
    public EntityBarrierEnglishLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    private static void addText(@NotNull TranslationBuilder builder, @NotNull class_2561 text, @NotNull String value) {
        // Only translatable text has a key to register. Literal or other text is logged and
        // skipped, so the title then has no English entry.
        if (text.method_10851() instanceof class_2588 translatableTextContent) {
            builder.add(translatableTextContent.method_11022(), value);
        } else {
            EntityBarrier.LOGGER.warn("Failed to add translation for text: {}", text.getString());
        }
    }

    @Override
    public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder) {

        // --- Dynamic Block Translations ---
        // Builds a readable name for every barrier block from its registry path.
        BlockInit.ENTITY_BARRIER_BLOCKS.forEach(block -> {
            // Only the path is used, so the namespace never appears in the display name.
            String path = class_7923.field_41175.method_10221(block).method_12832();
            String displayName = parseName(path);

            // Handle Pokémon specifically because of the accent
            if (path.contains("pokemon")) {
                // parseName capitalises each word, so the path segment pokemon has already become
                // Pokemon before this swap.
                displayName = displayName.replace("Pokemon", "Pokémon");
            }

            // Spell 'Black Stone' as 'Blackstone'
            if (path.contains("blackstone")) {
                displayName = displayName.replace("Black Stone", "Blackstone");
            }

            translationBuilder.add(block, displayName);
        });

        // --- Items ---
        translationBuilder.add(ItemInit.ENTITY_BARRIER_DETECTOR, "Entity Barrier Detector");
        translationBuilder.add(ItemInit.VILLAGER_BARRIER_DETECTOR, "Villager Barrier Detector");
        translationBuilder.add(ItemInit.POKEMON_BARRIER_DETECTOR, "Pokémon Barrier Detector");

        // --- Tags ---
        translationBuilder.add(TagList.Items.POKEMON_BARRIERS, "Pokémon Barriers");

        // --- Item Group ---
        addText(translationBuilder, ItemGroupInit.ENTITYBARRIER_TITLE, "Entity Barrier");
    }

    /**
     * Helper to turn registry paths into Readable Names.
     * Example: entity_barrier_gold_block -> Entity Barrier Gold Block
     */
    private String parseName(String path) {
        // Paths must have no empty segments between underscores, because substring(0, 1) on an
        // empty word throws. Apart from the first letter of each word, all letters are kept as
        // they are.
        String[] words = path.split("_");
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            builder.append(word.substring(0, 1).toUpperCase()).append(word.substring(1)).append(" ");
        }
        // trim removes the space appended after the last word.
        return builder.toString().trim();
    }
}
