package com.github.taltanex.entitybarrier;

import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.init.ComponentInit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** The host's part for the tests: the mod loaded through the launcher once, a started server and a joined player. */
final class Host {
    static final MinecraftServer SERVER;
    static final class_3222 PLAYER;

    static {
        try {
            FabricLoader.getInstance().setConfigDir(Files.createTempDirectory("entitybarrier-config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Launcher.load();
        SERVER = Launcher.startServer();
        PLAYER = Launcher.join(SERVER, "Tester");
    }

    private Host() {
    }

    /** Loads the mod, once, before a test class touches any of it; the work is done by this class's initialisation. */
    static void load() {
    }

    /** The client, once the mod is loaded and the player joined. */
    static class_310 client() {
        return class_310.method_1551();
    }

    static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("entitybarrier.json");
    }

    static class_1299<?> type(String id) {
        return class_7923.field_41177.method_10223(class_2960.method_60654(id));
    }

    static class_1299<?> registerType(String id, class_1311 group, float size, boolean attributes) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id), new class_1299<>(group, size, size, attributes, Set.of()));
    }

    static class_2248 block(String path) {
        return class_7923.field_41175.method_10223(EntityBarrier.id(path));
    }

    /** Puts the entity in its world, standing in the middle of the block. */
    static <T extends class_1297> T put(T entity, class_2338 pos) {
        entity.setPos(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        entity.method_37908().addEntity(entity);
        return entity;
    }

    /** Sets the block in the world and the filter of the block entity that comes with it. */
    static FilterBlockEntity place(class_1937 world, class_2338 pos, class_2248 block, String... ids) {
        world.method_8652(pos, block.method_9564(), 3);
        FilterBlockEntity filter = (FilterBlockEntity) world.method_8321(pos);
        filter.setIds(List.of(ids));
        return filter;
    }

    /** What the action writes to standard error. */
    static String stderrOf(Runnable action) {
        PrintStream original = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setErr(original);
        }
        return captured.toString(StandardCharsets.UTF_8);
    }

    static class_1799 detector(class_1792 item, String... ids) {
        class_1799 stack = new class_1799(item);
        if (ids.length > 0) stack.method_57379(ComponentInit.BLOCKED_MOBS, List.of(ids));
        return stack;
    }
}
