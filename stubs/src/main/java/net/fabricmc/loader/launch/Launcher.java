// Stand-in for the Fabric loader's launcher: loads the mod from fabric.mod.json, starts the integrated server, joins a player, or runs data generation.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1068;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3483;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_8685;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private static JsonObject manifest;
    private static boolean mainLoaded;
    private static boolean clientLoaded;

    private Launcher() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 2 && args[0].equals("datagen")) {
            generateData(Path.of(args[1]));
        } else if (args.length == 0) {
            load();
            MinecraftServer server = startServer();
            join(server, "Player");
        } else {
            System.err.println("usage: Launcher [datagen <folder>]");
            System.exit(2);
        }
    }

    private static void print(String line) {
        System.out.println("[launcher] " + line);
    }

    /** Calls the main entrypoints once, then the client ones once. */
    public static synchronized void load() {
        loadMain();
        if (clientLoaded) return;
        clientLoaded = true;
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    private static void loadMain() {
        if (mainLoaded) return;
        mainLoaded = true;
        // The game's bootstrap registers every vanilla entity type, but this stub registers only
        // these ten, and does so before any mod entrypoint runs.
        registerVanillaEntityTypes();
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json is not on the class path");
            manifest = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        print("loading mod " + manifest.get("id").getAsString() + " " + manifest.get("version").getAsString());
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
    }

    private static List<Object> entrypoints(String name) {
        List<Object> instances = new ArrayList<>();
        JsonObject all = manifest.getAsJsonObject("entrypoints");
        if (all == null || !all.has(name)) return instances;
        for (JsonElement className : all.getAsJsonArray(name)) {
            print("calling " + name + " entrypoint " + className.getAsString());
            try {
                // Each entry must be a plain class name with a no-argument constructor, whereas
                // Fabric Loader also accepts Class::member references and object entries with an
                // adapter and a value, which getAsString here cannot read.
                instances.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + className, e);
            }
        }
        return instances;
    }

    private static void registerVanillaEntityTypes() {
        registerEntityType("zombie", class_1311.field_6302, 0.6f, 1.95f, true, true);
        registerEntityType("cow", class_1311.field_6294, 0.9f, 1.4f, true, false);
        registerEntityType("villager", class_1311.field_17715, 0.6f, 1.95f, true, false);
        registerEntityType("player", class_1311.field_17715, 0.6f, 1.8f, true, false);
        registerEntityType("armor_stand", class_1311.field_17715, 0.5f, 1.975f, true, false);
        registerEntityType("arrow", class_1311.field_17715, 0.5f, 0.5f, false, false);
        registerEntityType("ender_dragon", class_1311.field_6302, 16.0f, 8.0f, true, false);
        registerEntityType("wither", class_1311.field_6302, 0.9f, 3.5f, true, true);
        registerEntityType("giant", class_1311.field_6302, 3.6f, 12.0f, true, false);
        registerEntityType("marker", class_1311.field_17715, 0.0f, 0.0f, false, false);
    }

    private static void registerEntityType(String path, class_1311 group, float width, float height, boolean attributes, boolean undead) {
        class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", path),
                new class_1299<>(group, width, height, attributes, undead ? Set.of(class_3483.field_46232) : Set.of()));
    }

    /** Starts the integrated server: SERVER_STARTING, then command registration. */
    public static MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer();
        print("starting the integrated server");
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        // Passes null as the registry access, where Fabric API hands listeners a real command
        // registry access.
        CommandRegistrationCallback.EVENT.invoker().register(server.getCommandDispatcher(), null, class_2170.class_5364.INTEGRATED);
        Path configDir = FabricLoader.getInstance().getConfigDir();
        try (Stream<Path> files = Files.list(configDir)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                print("config file " + file + " (" + Files.size(file) + " bytes)");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        print("server started");
        return server;
    }

    /** Joins a player: its server player, the client's world, player and player list, then JOIN. */
    public static class_3222 join(MinecraftServer server, String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3222 player = new class_3222(server.getOverworld(), profile);
        server.method_3760().method_14571().add(player);
        class_310 client = class_310.method_1551();
        client.server = server;
        client.serverPlayer = player;
        client.networkHandler = new class_634();
        client.networkHandler.method_2880().add(new class_640(profile, new class_8685(class_1068.method_4649())));
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, profile);
        client.field_1687.addEntity(client.field_1724);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player),
                payload -> ServerPlayNetworking.send(player, payload), server);
        client.runTasks();
        print("player " + name + " (" + profile.getId() + ") joined; it received " + player.receivedPayloads.size() + " payload(s)");
        return player;
    }

    /** Calls the main entrypoints, then the fabric-datagen ones, which write into the folder. */
    public static void generateData(Path folder) throws IOException {
        loadMain();
        FabricDataGenerator generator = new FabricDataGenerator(folder, manifest.get("id").getAsString());
        for (Object entrypoint : entrypoints("fabric-datagen")) ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
        generator.run();
        print("data generated into " + folder);
    }
}
