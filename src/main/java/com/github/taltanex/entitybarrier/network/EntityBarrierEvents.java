/*
 * Whenever a player joins, sends that player a ConfigSyncPayload built from the detector config's
 * current entity settings map.
 */
package com.github.taltanex.entitybarrier.network;

import com.github.taltanex.entitybarrier.config.DetectorConfig;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class EntityBarrierEvents {
    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            sender.sendPacket(new ConfigSyncPayload(DetectorConfig.entitySettings));
        });
    }
}
