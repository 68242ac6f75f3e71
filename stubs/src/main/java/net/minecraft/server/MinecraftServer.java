// Stand-in for Minecraft 1.21.1's integrated server: one world, its players and its command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218();
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> commandDispatcher = new CommandDispatcher<>();

    public class_3218 getOverworld() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public CommandDispatcher<class_2168> getCommandDispatcher() {
        return commandDispatcher;
    }

    /** The host is the server thread, so a task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
