/*
 * Generates the mod's crafting data. It defines fixed shaped recipes for the barrier, the three
 * detectors and the three base plates, plus a conversion between every pair of detectors. It then
 * makes two passes over BlockInit.ENTITY_BARRIER_BLOCKS. The first pass reads each block's
 * registry path and builds a plate recipe that pairs a barrier ingredient with the matching
 * material pressure plate. The second pass groups the same blocks into families by path prefix and
 * adds a conversion between every ordered pair inside each family.
 */
package com.github.taltanex.entitybarrier.data.provider;

import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.init.ItemInit;
import com.github.taltanex.entitybarrier.list.TagList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_175;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_2446;
import net.minecraft.class_2447;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_7923;
import net.minecraft.class_8790;

public class EntityBarrierRecipeProvider extends FabricRecipeProvider {

    public EntityBarrierRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Each builder chain ends by handing its recipe to recipeExporter, and a chain without that
     * final call writes nothing. The first recipe yields 16 barriers per craft, and the detector
     * recipes yield one each.
     */
    @Override
    public void method_10419(class_8790 recipeExporter) {

        // 1. Entity Barrier
        class_2447.method_10436(class_7800.field_40642, BlockInit.ENTITY_BARRIER, 16)
                .method_10434('I', class_1802.field_8675)
                .method_10434('O', class_1802.field_8695)
                .method_10439("III")
                .method_10439("OOO")
                .method_10439("III")
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(class_1802.field_8695), method_10426(class_1802.field_8695))
                .method_10431(recipeExporter);

        // 2. Entity Barrier Detector
        class_2447.method_10437(class_7800.field_40642, ItemInit.ENTITY_BARRIER_DETECTOR)
                .method_10434('I', class_1802.field_8620)
                .method_10434('L', class_1802.field_27051)
                .method_10434('O', class_1802.field_8695)
                .method_10434('G', class_1802.field_8280)
                .method_10434('R', class_1802.field_8725)
                .method_10439("ILI")
                .method_10439("OGO")
                .method_10439("IRI")
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(class_1802.field_27051), method_10426(class_1802.field_27051))
                .method_10429(method_32807(class_1802.field_8695), method_10426(class_1802.field_8695))
                .method_10429(method_32807(class_1802.field_8280), method_10426(class_1802.field_8280))
                .method_10429(method_32807(class_1802.field_8725), method_10426(class_1802.field_8725))
                .method_10431(recipeExporter);

        // 3. Villager Barrier Detector
        class_2447.method_10437(class_7800.field_40642, ItemInit.VILLAGER_BARRIER_DETECTOR)
                .method_10434('I', class_1802.field_8620)
                .method_10434('L', class_1802.field_27051)
                .method_10434('E', class_1802.field_8687)
                .method_10434('G', class_1802.field_8280)
                .method_10434('R', class_1802.field_8725)
                .method_10439("ILI")
                .method_10439("EGE")
                .method_10439("IRI")
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(class_1802.field_27051), method_10426(class_1802.field_27051))
                .method_10429(method_32807(class_1802.field_8687), method_10426(class_1802.field_8687))
                .method_10429(method_32807(class_1802.field_8280), method_10426(class_1802.field_8280))
                .method_10429(method_32807(class_1802.field_8725), method_10426(class_1802.field_8725))
                .method_10431(recipeExporter);

        // 4. Pokémon Barrier Detector
        class_2447.method_10437(class_7800.field_40642, ItemInit.POKEMON_BARRIER_DETECTOR)
                .method_10434('I', class_1802.field_8620)
                .method_10434('L', class_1802.field_27051)
                .method_10434('A', class_1802.field_27063)
                .method_10434('G', class_1802.field_8280)
                .method_10434('R', class_1802.field_8725)
                .method_10439("ILI")
                .method_10439("AGA")
                .method_10439("IRI")
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(class_1802.field_27051), method_10426(class_1802.field_27051))
                .method_10429(method_32807(class_1802.field_27063), method_10426(class_1802.field_27063))
                .method_10429(method_32807(class_1802.field_8280), method_10426(class_1802.field_8280))
                .method_10429(method_32807(class_1802.field_8725), method_10426(class_1802.field_8725))
                .method_10431(recipeExporter);

        // 5. Entity & Villager Pressure Plates
        class_2447.method_10437(class_7800.field_40636, BlockInit.ENTITY_PRESSURE_PLATE)
                .method_10434('E', BlockInit.ENTITY_BARRIER)
                .method_10439("E")
                .method_10429(method_32807(BlockInit.ENTITY_BARRIER), method_10426(BlockInit.ENTITY_BARRIER))
                .method_10431(recipeExporter);

        // Single-cell pattern, so one barrier of this kind crafts one plate of this kind. The
        // Pokémon plate below takes any item in the POKEMON_BARRIERS tag instead of one fixed
        // block, so its unlock criterion is keyed to the tag as well.
        class_2447.method_10437(class_7800.field_40636, BlockInit.VILLAGER_PRESSURE_PLATE)
                .method_10434('V', BlockInit.VILLAGER_BARRIER)
                .method_10439("V")
                .method_10429(method_32807(BlockInit.VILLAGER_BARRIER), method_10426(BlockInit.VILLAGER_BARRIER))
                .method_10431(recipeExporter);

        // 5b. Pokémon Pressure Plate (using Pokémon Barrier tag)
        class_2447.method_10437(class_7800.field_40636, BlockInit.POKEMON_PRESSURE_PLATE)
                .method_10433('P', TagList.Items.POKEMON_BARRIERS)
                .method_10439("P")
                .method_10429("has_pokemon_barriers", method_10420(TagList.Items.POKEMON_BARRIERS))
                .method_10431(recipeExporter);

        // 6. Detector to Detector conversion
        class_2446.method_33715(recipeExporter, class_7800.field_40642, ItemInit.ENTITY_BARRIER_DETECTOR, ItemInit.VILLAGER_BARRIER_DETECTOR, 1);
        // Together with the neighbouring calls, each of the three detectors gets a one-for-one
        // recipe to each of the other two, which is six ordered pairs in all.
        class_2446.method_33715(recipeExporter, class_7800.field_40642, ItemInit.VILLAGER_BARRIER_DETECTOR, ItemInit.ENTITY_BARRIER_DETECTOR, 1);
        class_2446.method_33715(recipeExporter, class_7800.field_40642, ItemInit.ENTITY_BARRIER_DETECTOR, ItemInit.POKEMON_BARRIER_DETECTOR, 1);
        class_2446.method_33715(recipeExporter, class_7800.field_40642, ItemInit.POKEMON_BARRIER_DETECTOR, ItemInit.ENTITY_BARRIER_DETECTOR, 1);
        class_2446.method_33715(recipeExporter, class_7800.field_40642, ItemInit.VILLAGER_BARRIER_DETECTOR, ItemInit.POKEMON_BARRIER_DETECTOR, 1);
        class_2446.method_33715(recipeExporter, class_7800.field_40642, ItemInit.POKEMON_BARRIER_DETECTOR, ItemInit.VILLAGER_BARRIER_DETECTOR, 1);

        // Barrier pressure plates from a barrier and the matching material pressure plate
        BlockInit.ENTITY_BARRIER_BLOCKS.forEach(block -> {
            // The id's path drives every decision below. The same id is reused as the recipe id at
            // the end, so each plate's recipe is saved under the plate's own name.
            class_2960 blockId = class_7923.field_41175.method_10221(block);
            String path = blockId.method_12832();

            // These keep their null or blank values when the path matches none of the three
            // suffixes, and the null check further down then skips the block entirely, as happens
            // for a path like entity_barrier.
            class_1856 barrierIngredient = null;
            class_175<?> barrierConditions = null;
            char patternChar = ' ';

            // Each suffix includes the leading underscore, so the bare paths
            // entity_pressure_plate, villager_pressure_plate and pokemon_pressure_plate fall
            // through with no ingredient. Only material-prefixed variants get a recipe here.
            if (path.endsWith("_entity_pressure_plate")) {
                class_1792 item = BlockInit.ENTITY_BARRIER.method_8389();
                barrierIngredient = class_1856.method_8091(item);
                barrierConditions = method_10426(item);
                patternChar = 'E';
            } else if (path.endsWith("_villager_pressure_plate")) {
                class_1792 item = BlockInit.VILLAGER_BARRIER.method_8389();
                barrierIngredient = class_1856.method_8091(item);
                barrierConditions = method_10426(item);
                patternChar = 'V';
            } else if (path.endsWith("_pokemon_pressure_plate")) {
                // Pokémon variants accept any item in the tag, which matches the standalone
                // Pokémon plate recipe above.
                barrierIngredient = class_1856.method_8106(TagList.Items.POKEMON_BARRIERS);
                barrierConditions = method_10420(TagList.Items.POKEMON_BARRIERS);
                patternChar = 'P';
            }

            if (barrierIngredient != null) {
                // Strips the plate suffix to leave the material. For example,
                // dark_oak_villager_pressure_plate becomes dark_oak.
                String material = path.replace("_entity_pressure_plate", "")
                        .replace("_villager_pressure_plate", "")
                        .replace("_pokemon_pressure_plate", "");

                // Four materials map to fixed items. Any other material is looked up as
                // minecraft:<material>_pressure_plate, so dark_oak resolves
                // minecraft:dark_oak_pressure_plate.
                class_1792 materialItem = switch (material) {
                    case "pale_oak" -> class_1802.field_8850;
                    case "apricorn" -> class_1802.field_8294;
                    case "saccharine" -> class_1802.field_8078;
                    case "distorted" -> class_1802.field_8115;
                    default -> class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", material + "_pressure_plate"));
                };

                // Unknown ids resolve to the registry default item, which gets no recipe
                if (materialItem != class_1802.field_8162) {
                    // Builds a one-row pattern such as "EI", with the barrier on the left and the
                    // material plate on the right. patternChar + "I" joins a char with a String
                    // and yields a two-character string, whereas adding two chars would give an
                    // int.
                    class_2447.method_10437(class_7800.field_40636, block)
                            .method_10428(patternChar, barrierIngredient)
                            .method_10434('I', materialItem)
                            .method_10439(patternChar + "I")
                            .method_10429("has_barrier", barrierConditions)
                            .method_10429("has_material", method_10426(materialItem))
                            .method_17972(recipeExporter, blockId);
                }
            }
        });

        // Conversions between all blocks of the same family
        Map<String, List<class_2248>> families = new HashMap<>();
        // Second pass over the same blocks. Each path picks a family key, and blocks sharing a key
        // are collected in iteration order.
        BlockInit.ENTITY_BARRIER_BLOCKS.forEach(block -> {
            String path = class_7923.field_41175.method_10221(block).method_12832();
            String family = "";

            // Every path ending in _barrier that does not contain pressure_plate lands in one
            // shared group, so all barriers convert into each other.
            if (path.endsWith("_barrier") && !path.contains("pressure_plate")) {
                family = "barrier_group";
            } else if (path.equals("entity_pressure_plate") || path.equals("villager_pressure_plate") || path.equals("pokemon_pressure_plate") || path.startsWith("stone_")) {
                // The three bare plates share the stone family with any stone_ prefixed blocks.
                family = "stone";
            } else if (path.startsWith("dark_oak")) {
                // Multi-word materials need explicit prefixes because the fallback split keeps
                // only the first word. Without them, dark_oak_entity_pressure_plate would land in
                // dark and polished_blackstone_... in polished.
                family = "dark_oak";
            } else if (path.startsWith("pale_oak")) {
                family = "pale_oak";
            } else if (path.startsWith("polished_blackstone")) {
                family = "polished_blackstone";
            } else if (path.startsWith("light_weighted")) {
                family = "light_weighted";
            } else if (path.startsWith("heavy_weighted")) {
                family = "heavy_weighted";
            } else {
                // Fallback takes the text before the first underscore, so
                // oak_villager_pressure_plate gives oak and oak plates of every kind form one
                // family.
                String[] parts = path.split("_");
                family = parts[0];
            }

            // computeIfAbsent creates the list when a family's first member arrives.
            families.computeIfAbsent(family, k -> new ArrayList<>()).add(block);
        });

        // Every ordered pair of distinct members gets its own conversion, so a family of n blocks
        // yields n·(n−1) recipes. A family of three plates gives 6, and a family with one member
        // gets none.
        families.forEach((material, members) -> {
            for (class_2248 input : members) {
                for (class_2248 output : members) {
                    if (input != output) {
                        method_33717(recipeExporter, class_7800.field_40636, output, input);
                    }
                }
            }
        });
    }

}
