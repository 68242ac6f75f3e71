/*
 * Handles the client's selected-id list on the server. The handler may first write the list into a
 * filter block entity at the sent position. It then writes the same list into a detector held by
 * the player. The action-bar confirmation appears only when no position was sent.
 */
package com.github.taltanex.entitybarrier.network;

import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.init.ComponentInit;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class EntityBarrierNetworking {
    public static void registerC2SReceivers() {
        ServerPlayNetworking.registerGlobalReceiver(SyncSelectedMobsPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();

                if (payload.pos() != null) {
                    // The block must be in a loaded area and its centre within squared distance 64
                    // of the player, that is 8 blocks, before its block entity is touched.
                    if (player.method_37908().method_22340(payload.pos())
                            && player.method_5707(class_243.method_24953(payload.pos())) <= 64.0) {
                        var be = player.method_37908().method_8321(payload.pos());
                        if (be instanceof FilterBlockEntity filterBe) {
                            filterBe.setIds(payload.mobIds());
                        }
                    }
                }

                // Prefer the detector in the main hand, then the off hand
                class_1799 stack = null;
                if (EntityBarrierUtils.isAnyDetector(player.method_6047())) {
                    stack = player.method_6047();
                } else if (EntityBarrierUtils.isAnyDetector(player.method_6079())) {
                    stack = player.method_6079();
                }

                if (stack != null) {
                    stack.method_57379(ComponentInit.BLOCKED_MOBS, payload.mobIds());
                    // When a position was sent the block was the target, so the message is
                    // skipped, though a held detector is still updated with the same list.
                    if (payload.pos() == null) {
                        player.method_7353(class_2561.method_43470("Detector settings updated!").method_27692(class_124.field_1060), true);
                    }
                }
            });
        });
    }
}
