/*
 * Tests DetectorConfig, a static map from entity type id to boolean persisted in
 * Host.configFile(). The cases cover defaults written on server start, edited values kept, bad
 * JSON reported on stderr, the operator reload command and the ConfigSyncPayload sent to clients.
 * Every test shares that static map, the file and Host.SERVER. startWith therefore empties the map
 * before each start, and the @AfterEach deletes the file and loads into an empty map so later
 * tests find a freshly written config.
 */
package com.github.taltanex.entitybarrier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.taltanex.entitybarrier.config.DetectorConfig;
import com.github.taltanex.entitybarrier.network.ConfigSyncPayload;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1311;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8710;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DetectorConfigTest {
    static {
        Host.load();
    }

    @AfterEach
    void writeTheDefaultsAgain() throws IOException {
        // The reload test reads the config file without writing it first, so it depends on this
        // load, or an earlier server start, having left one on disk.
        Files.deleteIfExists(Host.configFile());
        DetectorConfig.entitySettings = new HashMap<>();
        DetectorConfig.load();
    }

    /**
     * Null means start with no file; otherwise the given text becomes the file. Emptying the map
     * makes the values come from the file and defaults alone. The file is returned as it stands
     * after the start.
     */
    private static JsonObject startWith(String file) throws IOException {
        if (file == null) Files.deleteIfExists(Host.configFile());
        else Files.writeString(Host.configFile(), file);
        DetectorConfig.entitySettings = new HashMap<>();
        Launcher.startServer();
        return JsonParser.parseString(Files.readString(Host.configFile())).getAsJsonObject();
    }

    @Test
    void serverStartWritesTheConfigWithZombiesEnabled() throws IOException {
        JsonObject config = startWith(null);
        assertTrue(config.get("minecraft:zombie").getAsBoolean());
        // Checks the written layout as well as the value: a newline and two-space indent before
        // each entry.
        assertTrue(Files.readString(Host.configFile()).contains("\n  \"minecraft:zombie\": true"));
    }

    @Test
    void defaultsEnableMobsAndLivingMiscTypesAndLeaveOutVanillaMarkers() throws IOException {
        // The registry outlives one test, so the two types are registered under
        // class_1311.field_17715 only if the lookup returns null.
        if (Host.type("minecraft:interaction") == null) {
            Host.registerType("minecraft:interaction", class_1311.field_17715, 0, false);
            Host.registerType("othermod:wisp", class_1311.field_17715, 0, false);
        }
        JsonObject config = startWith(null);
        for (String enabled : new String[]{"minecraft:zombie", "minecraft:cow", "minecraft:villager"}) {
            assertTrue(config.get(enabled).getAsBoolean(), enabled);
        }
        for (String disabled : new String[]{"minecraft:armor_stand", "minecraft:arrow", "minecraft:player", "minecraft:ender_dragon",
                "minecraft:wither", "minecraft:giant", "othermod:wisp"}) {
            assertFalse(config.get(disabled).getAsBoolean(), disabled);
        }
        // interaction and othermod:wisp are registered the same way, yet only wisp appears (set to
        // false). The exclusion therefore goes by id rather than by registration arguments.
        assertFalse(config.has("minecraft:marker"));
        assertFalse(config.has("minecraft:interaction"));
    }

    @Test
    void editedValuesSurviveAndTheFileIsRewrittenOnlyWhenAnEntryIsAdded() throws IOException {
        // The first start keeps the edited false for cow, adds the missing entries such as zombie,
        // and rewrites the file.
        JsonObject config = startWith("{\"minecraft:cow\": false}");
        assertFalse(config.get("minecraft:cow").getAsBoolean());
        assertTrue(config.get("minecraft:zombie").getAsBoolean());
        String compact = config.toString();
        // The compact file already holds every entry, so nothing is added and the file stays byte
        // for byte the same.
        startWith(compact);
        assertEquals(compact, Files.readString(Host.configFile()));

        Files.writeString(Host.configFile(), "{ this is not json");
        // The map is emptied before the failed load; zombie still reads as enabled afterwards.
        DetectorConfig.entitySettings = new HashMap<>();
        assertTrue(Host.stderrOf(DetectorConfig::load).contains("Failed to load Entity Barrier config!"));
        assertTrue(DetectorConfig.isEnabled("minecraft:zombie"));
    }

    @Test
    void reloadFromAnOperatorReadsTheFileAndSendsItToEveryPlayer() throws IOException {
        // A second player in the server's list shows the sync reaches more than Host.PLAYER;
        // finally removes it because the server is shared.
        class_3222 other = new class_3222(Host.SERVER.getOverworld(), new GameProfile(UUID.randomUUID(), "Alex"));
        Host.SERVER.method_3760().method_14571().add(other);
        try {
            JsonObject config = JsonParser.parseString(Files.readString(Host.configFile())).getAsJsonObject();
            config.addProperty("minecraft:zombie", false);
            Files.writeString(Host.configFile(), config.toString());
            class_2168 operator = new class_2168(Host.SERVER, 2);
            assertEquals(1, Host.SERVER.getCommandDispatcher().execute("entitybarrier reload", operator));
            assertFalse(DetectorConfig.isEnabled("minecraft:zombie"));
            assertEquals("\u00a7aConfig reloaded and synced to all clients!", operator.feedback.get(0).getString());
            for (class_3222 player : Host.SERVER.method_3760().method_14571()) {
                // The payload each player received last must be the new ConfigSyncPayload carrying
                // zombie as false.
                class_8710 last = player.receivedPayloads.get(player.receivedPayloads.size() - 1);
                assertEquals(false, ((ConfigSyncPayload) last).settings().get("minecraft:zombie"));
            }
            assertThrows(IllegalArgumentException.class,
                    () -> Host.SERVER.getCommandDispatcher().execute("entitybarrier reload", new class_2168(Host.SERVER, 0)));
        } finally {
            Host.SERVER.method_3760().method_14571().remove(other);
        }
    }

    @Test
    void aJoiningPlayersClientReceivesTheSettings() {
        Map<String, Boolean> server = DetectorConfig.entitySettings;
        // Fires JOIN with a sender that routes to Host.PLAYER. The map is replaced before the
        // client tasks run, so the equal map afterwards can only come from the payload.
        // assertNotSame shows a new map is installed rather than the server's instance.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(Host.PLAYER),
                payload -> ServerPlayNetworking.send(Host.PLAYER, payload), Host.SERVER);
        DetectorConfig.entitySettings = new HashMap<>();
        Host.client().runTasks();
        assertEquals(server, DetectorConfig.entitySettings);
        assertNotSame(server, DetectorConfig.entitySettings);
        assertTrue(DetectorConfig.isEnabled("minecraft:zombie"));
    }

    @Test
    void aSinglePlayerSyncHandingOverTheLiveMapKeepsEveryEntry() {
        // Runs tasks left over from earlier tests, so the snapshot below is not changed by them
        // afterwards.
        Host.client().runTasks();
        DetectorConfig.load();
        Map<String, Boolean> before = new HashMap<>(DetectorConfig.entitySettings);
        // The payload wraps the very map the client writes into, as when server and client share
        // one process; the check shows every entry survives that handoff.
        ClientPlayNetworking.receive(new ConfigSyncPayload(DetectorConfig.entitySettings));
        Host.client().runTasks();
        assertEquals(before, DetectorConfig.entitySettings);
        assertTrue(DetectorConfig.isEnabled("minecraft:zombie"));
    }
}
