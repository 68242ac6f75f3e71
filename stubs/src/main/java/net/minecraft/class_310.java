// Stand-in for Minecraft 1.21.1's MinecraftClient: the one client, its world, player, connection and screen.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public class class_310 {
    /** The fixed size screens open at. */
    public static final int SCREEN_WIDTH = 400;
    public static final int SCREEN_HEIGHT = 300;
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 currentScreen;
    public class_634 networkHandler;
    /** The integrated server this client is connected to, as the server player it plays. */
    public MinecraftServer server;
    public class_3222 serverPlayer;
    public final class_327 textRenderer = new class_327();
    private final List<Runnable> tasks = new ArrayList<>();
    private final class_1071 skinProvider = new class_1071();
    private final class_3300 resourceManager = id -> Optional.ofNullable(
            class_310.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832())).map(class_3298::new);

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, SCREEN_WIDTH, SCREEN_HEIGHT);
    }

    /** The atlas gives each texture a sprite spanning all of it. */
    public Function<class_2960, class_1058> method_1549(class_2960 atlas) {
        return id -> new class_1058(atlas, id);
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1071 method_1582() {
        return skinProvider;
    }

    /** Queues a task for the client thread; the host runs the queue with runTasks. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        while (!tasks.isEmpty()) tasks.remove(0).run();
    }
}
