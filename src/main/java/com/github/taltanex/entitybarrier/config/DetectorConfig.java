/*
 * Keeps a per-entity-ID on/off map in a JSON file in the loader's config directory. load() first
 * reads the saved map, then walks the registry at class_7923.field_41177 and adds a default from
 * calculateDefaultState for each ID the map lacks, writing the file back only when something was
 * added. isEnabled reads the shared static map, and updateFromSerializedMap refills that map in
 * memory without saving it.
 */
package com.github.taltanex.entitybarrier.config;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_5135;
import net.minecraft.class_7923;

import org.slf4j.Logger;

public class DetectorConfig {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("entitybarrier.json").toFile();

    /**
     * Captures the generic Map<String, Boolean> type so that Gson builds a map of booleans rather
     * than guessing the value types.
     */
    private static final Type MAP_TYPE = new TypeToken<Map<String, Boolean>>(){}.getType();
    public static Map<String, Boolean> entitySettings = new HashMap<>();

    public static void load() {
        // Load saved settings if the file exists
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                Map<String, Boolean> loadedSettings = GSON.fromJson(reader, MAP_TYPE);
                // An empty file makes Gson return null, and the current map is then kept. A read
                // or parse failure is logged in the catch below and also keeps it.
                if (loadedSettings != null) entitySettings = loadedSettings;
            } catch (Exception e) {
                LOGGER.error("Failed to load Entity Barrier config!", e);
            }
        }

        // Populate defaults
        boolean changed = false;
        for (class_1299<?> type : class_7923.field_41177) {
            String id = class_7923.field_41177.method_10221(type).toString();
            if (!entitySettings.containsKey(id)) {
                Boolean shouldEnable = calculateDefaultState(id, type);
                // A null default leaves the ID out of the map, so isEnabled reports false for it
                // and it is evaluated again on every load.
                if (shouldEnable != null) {
                    entitySettings.put(id, shouldEnable);
                    changed = true;
                }
            }
        }
        if (changed) save();
    }

    /**
     * The rules run in order and the first match wins. For example, minecraft:arrow in the
     * class_1311.field_17715 group gives false, and minecraft:zombie outside that group gives
     * true. minecraft:armor_stand passes the living check but is excluded by name, so it gives
     * false.
     */
    private static Boolean calculateDefaultState(String id, class_1299<?> type) {
        String idLower = id.toLowerCase();

        // Skip vanilla markers and zero-size entities
        if (idLower.contains("marker") || (type.method_17686() == 0.0F && type.method_17685() == 0.0F)) {
            // Marker and zero-size types outside the minecraft namespace are not skipped and fall
            // through to the rules below.
            if (idLower.startsWith("minecraft:")) return null;
        }

        // Projectiles & Specific Vanilla Exceptions
        boolean isMisc = type.method_5891() == class_1311.field_17715;
        if (isMisc && (idLower.contains("arrow") || idLower.contains("fireball") || idLower.contains("boat") ||
                idLower.contains("minecart") || idLower.contains("projectile"))) return false;

        // These names return false whatever their group, so a dragon outside
        // class_1311.field_17715 is still off by default.
        if (idLower.contains("player") || idLower.equals("minecraft:wither") ||
                idLower.contains("dragon") || idLower.contains("giant")) return false;

        // Standard Mobs
        if (type.method_5891() != class_1311.field_17715) return true;

        // Living objects (like armor stands)
        if (class_5135.method_26875(type) || idLower.contains("villager")) {
            return !idLower.contains("armor_stand") && !idLower.contains("player");
        }

        // Any other type in that group that fails the class_5135 check and has no villager in its
        // ID defaults to off.
        return false;
    }

    public static void save() {
        // The writer replaces the whole file. A failure is only logged, so the in-memory map and
        // the file can then differ.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(entitySettings, writer);
        } catch (Exception e) {
            LOGGER.error("Failed to save Entity Barrier config!", e);
        }
    }

    public static boolean isEnabled(String id) {
        // IDs missing from the map, including those whose default was null, count as disabled.
        return entitySettings.getOrDefault(id, false);
    }

    /**
     * Replaces the local settings with the given map.
     */
    public static void updateFromSerializedMap(Map<String, Boolean> newSettings) {
        // Fills the existing map in place rather than swapping the reference, from a copy, so a
        // given map that is entitySettings itself keeps every entry. Nothing is written to disk here.
        Map<String, Boolean> copy = new HashMap<>(newSettings);
        entitySettings.clear();
        entitySettings.putAll(copy);
    }
}
