/*
 * Server-to-client packet carrying a map of string keys to boolean flags. Its codec writes each
 * entry as a string and a boolean, and decoding rebuilds the entries into a new HashMap. register
 * must run before any instance is sent, so the payload type is known to the networking layer.
 */
package com.github.taltanex.entitybarrier.network;

import com.github.taltanex.entitybarrier.EntityBarrier;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ConfigSyncPayload(Map<String, Boolean> settings) implements class_8710 {
    public static final class_8710.class_9154<ConfigSyncPayload> ID = new class_8710.class_9154<>(EntityBarrier.id("config_sync"));
    public static final class_9139<class_9129, ConfigSyncPayload> CODEC = class_9139.method_56434(
            class_9135.method_56377(HashMap::new, class_9135.field_48554, class_9135.field_48547), 
            ConfigSyncPayload::settings, 
            ConfigSyncPayload::new
    );

    public static void register() {
        // Registered only for the play phase in the server-to-client direction.
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { 
        return ID; 
    }
}
