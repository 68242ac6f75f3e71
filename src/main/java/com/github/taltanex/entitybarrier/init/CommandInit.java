/*
 * Registers an /entitybarrier reload command for sources at permission level 2 or above. Running
 * it reloads DetectorConfig, wraps its entitySettings in one ConfigSyncPayload, sends that payload
 * to each online player and reports success.
 */
package com.github.taltanex.entitybarrier.init;

import com.github.taltanex.entitybarrier.config.DetectorConfig;
import com.github.taltanex.entitybarrier.network.ConfigSyncPayload;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class CommandInit {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("entitybarrier")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("reload")
                            .executes(context -> {
                                // 1. Load the config
                                DetectorConfig.load();

                                // 2. Create the sync payload
                                ConfigSyncPayload payload = new ConfigSyncPayload(DetectorConfig.entitySettings);

                                // 3. Send it to all connected players
                                var server = context.getSource().method_9211();
                                // Only players in the list at this moment receive the payload; one
                                // payload instance is sent to all of them.
                                for (var player : server.method_3760().method_14571()) {
                                    ServerPlayNetworking.send(player, payload);
                                }

                                // The true argument also broadcasts the feedback message to other
                                // operators.
                                context.getSource().method_9226(() -> class_2561.method_43470("\u00a7aConfig reloaded and synced to all clients!"), true);
                                // Returns 1 whatever the number of players reached.
                                return 1;
                            })
                    )
            );
        });
    }
}
