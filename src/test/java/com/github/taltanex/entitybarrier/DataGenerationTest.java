/*
 * Runs the data generator once into a temporary folder and checks the JSON it writes: blockstates,
 * block and item models, loot tables, recipes, tags and English names. The static initializer
 * loads Host before the @BeforeAll step. The tests then only read that shared output through the
 * json and files helpers. The expected counts are sums of block kinds, such as 64 blocks, of which
 * 60 are plates and 4 are not.
 */
package com.github.taltanex.entitybarrier;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    static {
        Host.load();
    }

    @TempDir
    static Path out;

    @BeforeAll
    static void generate() throws IOException {
        // Generates once for the whole class. A failure here fails every test, because each test
        // reads this output.
        Launcher.generateData(out);
    }

    /**
     * Resolves the path against the output folder and parses the file as an object. It wraps
     * IOException as unchecked so tests without a throws clause can call it. Files.readString
     * decodes UTF-8, which the é names below need.
     */
    private static JsonObject json(String path) {
        try {
            return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Lists one folder, without going into subfolders, strips ".json" and sorts the names. Sorting
     * makes the results comparable with List.of in alphabetical order. try-with-resources closes
     * the directory stream.
     */
    private static List<String> files(String folder) throws IOException {
        try (Stream<Path> files = Files.list(out.resolve(folder))) {
            return files.map(file -> file.getFileName().toString().replace(".json", "")).sorted().toList();
        }
    }

    /**
     * Throws if the element is not a JSON array.
     */
    private static int size(JsonElement array) {
        return array.getAsJsonArray().size();
    }

    @Test
    void dataGenerationWritesBlockstatesRecipesAndNames() {
        JsonObject variants = json("assets/entitybarrier/blockstates/oak_entity_pressure_plate.json").getAsJsonObject("variants");
        // 8 variants are 2 powered values times 4 facings.
        assertEquals(8, variants.size());
        // The pressed state uses the _down model, and east is rotated 90 degrees about y.
        assertEquals("{\"model\":\"entitybarrier:block/oak_entity_pressure_plate_down\",\"y\":90}", variants.get("powered=true,facing=east").toString());
        assertEquals("{\"model\":\"entitybarrier:block/oak_entity_pressure_plate\"}", variants.get("powered=false,facing=north").toString());

        JsonObject recipe = json("data/entitybarrier/recipe/oak_entity_pressure_plate.json");
        // One row: the barrier E beside the vanilla plate I, as keyed on the next line.
        assertEquals("[\"EI\"]", recipe.get("pattern").toString());
        assertEquals("{\"E\":{\"item\":\"entitybarrier:entity_barrier\"},\"I\":{\"item\":\"minecraft:oak_pressure_plate\"}}", recipe.get("key").toString());

        JsonObject english = json("assets/entitybarrier/lang/en_us.json");
        // 64 block names, three item names (the 67 item models below are 64 blocks plus three) and
        // two further keys, such as the tag and item group names checked below.
        assertEquals(64 + 3 + 2, english.size());
        assertEquals("Oak Entity Pressure Plate", english.get("block.entitybarrier.oak_entity_pressure_plate").getAsString());
        assertEquals("Pokémon Barrier", english.get("block.entitybarrier.pokemon_barrier").getAsString());
        assertEquals("Polished Blackstone Villager Pressure Plate", english.get("block.entitybarrier.polished_blackstone_villager_pressure_plate").getAsString());
        assertEquals("Pokémon Barrier Detector", english.get("item.entitybarrier.pokemon_barrier_detector").getAsString());
        assertEquals("Pokémon Barriers", english.get("tag.item.entitybarrier.pokemon_barriers").getAsString());
        assertEquals("Entity Barrier", english.get("itemGroup.entitybarrier.entitybarrier_group").getAsString());
    }

    @Test
    void modelsAndLootTablesCoverEveryBlock() throws IOException {
        // One blockstate and one loot table for each of the 64 blocks.
        assertEquals(64, files("assets/entitybarrier/blockstates").size());
        assertEquals(64, files("data/entitybarrier/loot_table/blocks").size());
        assertEquals(67, files("assets/entitybarrier/models/item").size());
        // Each of the 60 plates has a normal and a _down model, and the 4 other blocks have one
        // model each: 4 + 120 = 124.
        assertEquals(4 + 60 * 2, files("assets/entitybarrier/models/block").size());
        JsonObject weighted = json("assets/entitybarrier/blockstates/heavy_weighted_villager_pressure_plate.json").getAsJsonObject("variants");
        // Weighted plates carry power 0 to 15: 16 values times 4 facings gives 64 variants.
        assertEquals(64, weighted.size());
        assertEquals("{\"model\":\"entitybarrier:block/heavy_weighted_villager_pressure_plate\",\"y\":180}", weighted.get("power=0,facing=south").toString());
        // Power 0 uses the flat model and power 1 switches to _down. Facing south is rotated 180
        // degrees in both.
        assertEquals("{\"model\":\"entitybarrier:block/heavy_weighted_villager_pressure_plate_down\",\"y\":180}", weighted.get("power=1,facing=south").toString());
        assertEquals("{\"variants\":{\"\":{\"model\":\"entitybarrier:block/pokemon_barrier\"}}}", json("assets/entitybarrier/blockstates/pokemon_barrier.json").toString());
        // The barrier block model has no parent and only a particle texture.
        assertEquals("{\"textures\":{\"particle\":\"entitybarrier:block/pokemon_barrier\"}}", json("assets/entitybarrier/models/block/pokemon_barrier.json").toString());
        assertEquals("{\"parent\":\"minecraft:block/pressure_plate_down\",\"textures\":{\"texture\":\"entitybarrier:block/stone_entity_pressure_plate\"}}",
                json("assets/entitybarrier/models/block/stone_entity_pressure_plate_down.json").toString());
        assertEquals("{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":\"entitybarrier:item/villager_barrier_detector\"}}",
                json("assets/entitybarrier/models/item/villager_barrier_detector.json").toString());
        assertEquals("{\"parent\":\"entitybarrier:block/oak_entity_pressure_plate\"}", json("assets/entitybarrier/models/item/oak_entity_pressure_plate.json").toString());
        // The block drops itself: the first entry of the first pool names the block's own id.
        assertEquals("entitybarrier:cherry_pokemon_pressure_plate", json("data/entitybarrier/loot_table/blocks/cherry_pokemon_pressure_plate.json")
                .getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    void materialPlatesTakeTheirBarrierAndVanillaPlateOrCarpetAndFamiliesConvert() throws IOException {
        List<String> recipes = files("data/entitybarrier/recipe");
        // The regex needs a material prefix, so the bare entity, villager and pokemon plates drop
        // out: 60 plates minus 3 gives 57.
        assertEquals(57, recipes.stream().filter(id -> id.matches("[a-z_]+_(entity|villager|pokemon)_pressure_plate")).count());
        assertEquals("{\"item\":\"minecraft:white_carpet\"}", json("data/entitybarrier/recipe/pale_oak_villager_pressure_plate.json").getAsJsonObject("key").get("I").toString());
        assertEquals("{\"item\":\"minecraft:blue_carpet\"}", json("data/entitybarrier/recipe/distorted_entity_pressure_plate.json").getAsJsonObject("key").get("I").toString());
        assertEquals("{\"tag\":\"entitybarrier:pokemon_barriers\"}", json("data/entitybarrier/recipe/light_weighted_pokemon_pressure_plate.json").getAsJsonObject("key").get("P").toString());
        assertEquals("{\"tag\":\"entitybarrier:pokemon_barriers\"}", json("data/entitybarrier/recipe/pokemon_pressure_plate.json").getAsJsonObject("key").get("P").toString());
        // One barrier recipe yields a stack of 16.
        assertEquals(16, json("data/entitybarrier/recipe/entity_barrier.json").getAsJsonObject("result").get("count").getAsInt());

        List<String> conversions = recipes.stream().filter(id -> id.endsWith("_stonecutting")).toList();
        // 6 + 12 + 30 + 90 + 18 = 156 stonecutting recipes.
        assertEquals(6 + 12 + 30 + 15 * 6 + 3 * 6, conversions.size());
        // The bare pokemon plate can be cut from the other two bare plates and from the three
        // stone plates. The list is in files' alphabetical order.
        assertEquals(List.of("pokemon_pressure_plate_from_entity_pressure_plate_stonecutting",
                "pokemon_pressure_plate_from_stone_entity_pressure_plate_stonecutting",
                "pokemon_pressure_plate_from_stone_pokemon_pressure_plate_stonecutting",
                "pokemon_pressure_plate_from_stone_villager_pressure_plate_stonecutting",
                "pokemon_pressure_plate_from_villager_pressure_plate_stonecutting"),
                conversions.stream().filter(id -> id.startsWith("pokemon_pressure_plate_from")).toList());
        // A material plate converts only from its two siblings of the same material.
        assertEquals(List.of("dark_oak_entity_pressure_plate_from_dark_oak_pokemon_pressure_plate_stonecutting",
                "dark_oak_entity_pressure_plate_from_dark_oak_villager_pressure_plate_stonecutting"),
                conversions.stream().filter(id -> id.startsWith("dark_oak_entity_pressure_plate_from")).toList());
    }

    @Test
    void tagsGroupThePlatesByMaterialAndTool() {
        // 60 plates in total: 45 wooden, as the axe and wooden item tags repeat, 9 stone, and 60 −
        // 45 − 9 = 6 others.
        assertEquals(60, size(json("data/minecraft/tags/block/pressure_plates.json").get("values")));
        assertEquals(45, size(json("data/minecraft/tags/block/wooden_pressure_plates.json").get("values")));
        assertEquals(45, size(json("data/minecraft/tags/block/mineable/axe.json").get("values")));
        assertEquals(45, size(json("data/minecraft/tags/item/wooden_pressure_plates.json").get("values")));
        JsonArray stone = json("data/minecraft/tags/block/stone_pressure_plates.json").getAsJsonArray("values");
        assertEquals(9, stone.size());
        // Entries keep generation order rather than being sorted, so index 0 is the first stone
        // plate written.
        assertEquals("\"entitybarrier:villager_pressure_plate\"", stone.get(0).toString());
        JsonArray pickaxe = json("data/minecraft/tags/block/mineable/pickaxe.json").getAsJsonArray("values");
        // 4 + 9 + 6 matches the four non-plate blocks, the nine stone plates and the six remaining
        // plates.
        assertEquals(4 + 9 + 6, pickaxe.size());
        assertEquals("\"entitybarrier:entity_barrier\"", pickaxe.get(0).toString());
        assertEquals("[\"entitybarrier:pokemon_old_barrier\",\"entitybarrier:pokemon_barrier\"]",
                json("data/entitybarrier/tags/item/pokemon_barriers.json").get("values").toString());
    }
}
