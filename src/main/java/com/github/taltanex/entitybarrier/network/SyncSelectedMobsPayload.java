/*
 * Client-to-server packet with the selected id strings and an optional block position. The codec
 * writes the list as strings, then the position wrapped in an Optional. On decode an empty
 * Optional becomes a null pos, which the server handler treats as an update to the held detector
 * only.
 */
package com.github.taltanex.entitybarrier.network;

import com.github.taltanex.entitybarrier.EntityBarrier;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record SyncSelectedMobsPayload(List<String> mobIds, @Nullable class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<SyncSelectedMobsPayload> ID = new class_8710.class_9154<>(EntityBarrier.id("sync_selected_mobs"));

    public static final class_9139<class_9129, SyncSelectedMobsPayload> CODEC = class_9139.method_56435(
            class_9135.field_48554.method_56433(class_9135.method_56363()), SyncSelectedMobsPayload::mobIds,
            class_9135.method_56382(class_2338.field_48404), payload -> Optional.ofNullable(payload.pos()),
            (mobIds, posOptional) -> new SyncSelectedMobsPayload(mobIds, posOptional.orElse(null))
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }

    public static void register() {
        // Registered only for the play phase in the client-to-server direction, before the server
        // receiver can handle it.
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
    }
}
