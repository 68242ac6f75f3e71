/*
 * Entry point that wires the mod together at load time. It registers the network payload types,
 * then the client-to-server receivers, events, commands, data components, blocks, items, item
 * groups, block events and block entity types. Reading the detector config waits until a server
 * starts. The id helper places any path under the mod's namespace.
 */
package com.github.taltanex.entitybarrier;

import com.github.taltanex.entitybarrier.config.DetectorConfig;
import com.github.taltanex.entitybarrier.events.BlockEvents;
import com.github.taltanex.entitybarrier.init.BlockEntityTypeInit;
import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.init.CommandInit;
import com.github.taltanex.entitybarrier.init.ComponentInit;
import com.github.taltanex.entitybarrier.init.ItemGroupInit;
import com.github.taltanex.entitybarrier.init.ItemInit;
import com.github.taltanex.entitybarrier.network.ConfigSyncPayload;
import com.github.taltanex.entitybarrier.network.EntityBarrierEvents;
import com.github.taltanex.entitybarrier.network.EntityBarrierNetworking;
import com.github.taltanex.entitybarrier.network.SyncSelectedMobsPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntityBarrier implements ModInitializer {

    public static final String MOD_ID = "entitybarrier";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Entity Barrier mod initializing...");

        // Payload types are registered ahead of the receivers on the following lines that handle
        // them.
        SyncSelectedMobsPayload.register();
        ConfigSyncPayload.register();

        EntityBarrierNetworking.registerC2SReceivers();

        EntityBarrierEvents.register();

        CommandInit.register();

        ComponentInit.load();

        BlockInit.load();
        ItemInit.load();
        ItemGroupInit.load();
        BlockEvents.register();

        // Runs after BlockInit.load(), so any block fields it reads are already set.
        BlockEntityTypeInit.load();

        // The listener runs on each server start, so the config is read again for every server the
        // game starts, not once at mod load.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> DetectorConfig.load());
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
