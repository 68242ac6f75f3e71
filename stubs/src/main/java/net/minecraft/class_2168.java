// Stand-in for Minecraft 1.21.1's ServerCommandSource: a server, a permission level and the feedback it got.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final int permissionLevel;
    public final List<class_2561> feedback = new ArrayList<>();

    public class_2168(MinecraftServer server, int permissionLevel) {
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    @Override
    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /**
     * Only stores the text and ignores broadcastToOps, where the real source sends it and may
     * notify operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        this.feedback.add(feedback.get());
    }
}
