/*
 * Draws floating filter icons above entity pressure plates near the client player, only while a
 * detector or one of the custom plates is held in either hand. Each frame onRender checks the held
 * items and rescans a box around the player on every 21st call. renderOverlays then culls,
 * raycasts and fades each found plate, and drawPlateIcons draws up to four mob heads on it. The
 * plate list and the per-position visibility cache are static state shared by these methods; they
 * are emptied on disconnect, when a local player entity loads, and when nothing relevant is held.
 * Nothing draws until register hooks the callbacks.
 */
package com.github.taltanex.entitybarrier.renderer;

import com.github.taltanex.entitybarrier.block.EntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.WeightedEntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.util.EntityBarrierClientUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7833;

/**
 * Renders the filter icons of nearby entity pressure plates while the player
 * holds a detector or one of the custom pressure plates.
 *
 * @see FilterBlockEntity
 * @see EntityPressurePlateBlock
 * @see WeightedEntityPressurePlateBlock
 */
@Environment(EnvType.CLIENT)
public final class EntityPressurePlateRenderer {

    /**
     * Filled only by updateNearbyPlates and read each frame by renderOverlays, so between scans a
     * removed plate stays listed until the next rescan.
     */
    private static final List<class_2338> NEARBY_PLATES = new ArrayList<>();
    /**
     * Per-position visibility in the range 0 to 1, holding either a fresh raycast result or a
     * faded value.
     */
    private static final Map<class_2338, Float> VISIBILITY_CACHE = new HashMap<>();
    private static final float FADE_SPEED = 0.15f;
    /**
     * Counts render calls, not game ticks, so the scan interval depends on frame rate.
     */
    private static int scanTickCounter = 0;

    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(EntityPressurePlateRenderer::onRender);
        
        // Clean up when leaving a world to free memory
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            NEARBY_PLATES.clear();
            VISIBILITY_CACHE.clear();
        });

        // Detect respawn (death) by looking for our local player entity loading again
        ClientEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_746) {
                // If our player entity just loaded, we might have respawned. 
                // Clear all caches to ensure a fresh scan and clean state.
                NEARBY_PLATES.clear();
                VISIBILITY_CACHE.clear();
            }
        });
    }

    private static void onRender(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;

        boolean holdingDetector = EntityBarrierClientUtils.isHoldingDetector(client.field_1724);
        boolean holdingPlate = EntityBarrierClientUtils.isCustomPressurePlate(client.field_1724.method_6047()) ||
                               EntityBarrierClientUtils.isCustomPressurePlate(client.field_1724.method_6079());

        if (!holdingDetector && !holdingPlate) {
            // Clean up if not holding anything relevant to save cycles
            if (!NEARBY_PLATES.isEmpty()) NEARBY_PLATES.clear();
            if (!VISIBILITY_CACHE.isEmpty()) VISIBILITY_CACHE.clear();
            return;
        }

        // The post-increment compares the old value, so a scan runs when the counter reads 20,
        // which is every 21st frame, and the first scan waits 21 frames after a reset.
        if (scanTickCounter++ >= 20) {
            updateNearbyPlates(client);
            scanTickCounter = 0;
        }

        renderOverlays(context);
    }

    private static void updateNearbyPlates(class_310 client) {
        NEARBY_PLATES.clear();
        class_746 player = client.field_1724;
        class_638 world = client.field_1687;
        if (player == null || world == null) return;

        class_2338 center = player.method_24515();
        // The box spans 25 by 11 by 25 blocks, which is 6875 positions per scan.
        int r = 12, yR = 5;
        for (class_2338 pos : class_2338.method_10094(center.method_10263() - r, center.method_10264() - yR, center.method_10260() - r,
                center.method_10263() + r, center.method_10264() + yR, center.method_10260() + r)) {
            // Shifting by 4 turns block coordinates into chunk coordinates; positions whose chunk
            // fails this check are skipped before their block state is read.
            if (!world.method_2935().method_12123(pos.method_10263() >> 4, pos.method_10260() >> 4)) continue;
            class_2680 state = world.method_8320(pos);
            if (state.method_26204() instanceof EntityPressurePlateBlock || state.method_26204() instanceof WeightedEntityPressurePlateBlock) {
                NEARBY_PLATES.add(pos.method_10062());
            }
        }
    }

    private static void renderOverlays(WorldRenderContext context) {
        class_4587 matrices = context.matrixStack();
        
        class_4597 consumers = context.consumers();
        class_310 client = class_310.method_1551();

        if (matrices == null || consumers == null || NEARBY_PLATES.isEmpty() || client.field_1724 == null) return;

        class_243 camPos = context.camera().method_19326();
        class_638 world = context.world();
        class_4604 frustum = context.frustum();
        // Scale the fade step by the partial tick progress
        float tickDelta = context.tickCounter().method_60637(false);
        float frameAdjustedFade = FADE_SPEED * tickDelta;

        for (class_2338 pos : NEARBY_PLATES) {
            // Tests the full one-block box at the plate position against the frustum; a null
            // frustum skips culling.
            if (frustum != null && !frustum.method_23093(new class_238(pos))) continue;
            double distSq = pos.method_19770(camPos);
            // 400 is 20 squared, so plates beyond 20 blocks from the camera are never drawn.
            if (distSq > 400) continue;

            // Visibility Check via Raycasting (throttled)
            if ((client.field_1724.field_6012 + pos.hashCode()) % 3 == 0) {
                VISIBILITY_CACHE.put(pos, calculateVisibility(world, client.field_1724, pos, camPos));
            }
            float visibilityValue = VISIBILITY_CACHE.getOrDefault(pos, 0.0f);

            // Smooth alpha transition
            float targetAlpha = visibilityValue > 0.5f ? 1.0f : 0.0f;
            // Moves the value toward 0 or 1 by a fraction of the gap, for example 0.6 with a
            // tickDelta of 1 becomes 0.6 + 0.4 × 0.15 = 0.66, and stops once within 0.01.
            if (Math.abs(visibilityValue - targetAlpha) > 0.01f) {
                visibilityValue += (targetAlpha - visibilityValue) * Math.min(1.0f, frameAdjustedFade);
                VISIBILITY_CACHE.put(pos, visibilityValue);
            }

            // Full strength up to 15 blocks, then a linear drop to 0 at 20, for example 17.5
            // blocks gives 1 − 2.5 / 5 = 0.5.
            float distanceFade = 1.0f - Math.max(0.0f, ((float)Math.sqrt(distSq) - 15.0f) / 5.0f);
            float finalAlpha = visibilityValue * distanceFade;

            if (finalAlpha <= 0.05f) continue;

            matrices.method_22903();
            try {
                // Positions are made camera-relative and centered on the block, 0.1 above its
                // base.
                matrices.method_22904(pos.method_10263() - camPos.field_1352 + 0.5, pos.method_10264() - camPos.field_1351 + 0.1, pos.method_10260() - camPos.field_1350 + 0.5);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-90));
                // Negating the player yaw and adding 180 spins the icons with the player's facing.
                float playerYaw = -client.field_1724.method_36454() + 180.0f;
                matrices.method_22907(class_7833.field_40718.rotationDegrees(playerYaw));

                if (world.method_8321(pos) instanceof FilterBlockEntity be) {
                    drawPlateIcons(be, consumers, finalAlpha, matrices);
                }
            } finally {
                matrices.method_22909();
            }
        }
    }

    private static float calculateVisibility(class_1937 world, class_1657 player, class_2338 pos, class_243 camPos) {
        class_3965 hit = world.method_17742(new class_3959(camPos, class_243.method_24953(pos),
                class_3959.class_3960.field_23142, class_3959.class_242.field_1348, player));
        // Counts as visible when the ray result type is field_1333 or when the ray stops at the
        // plate itself.
        return hit.method_17783() == class_239.class_240.field_1333 || hit.method_17777().equals(pos) ? 1.0f : 0.0f;
    }

    private static void drawPlateIcons(FilterBlockEntity be, class_4597 consumers, float alpha, class_4587 matrices) {
        List<String> ids = be.getIds();
        if (ids == null || ids.isEmpty()) return;

        // The alpha fraction is converted to a 0–255 channel, for example 0.5 becomes 127.
        int colorAlpha = (int) (alpha * 255);
        // One id is drawn centered at scale 0.3. Two to four ids use scale 0.15 in a 2×2 grid at
        // ±0.15: index 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. Any ids past the
        // fourth are not drawn.
        float s = (ids.size() == 1) ? 0.3f : 0.15f;
        float offset = (ids.size() == 1) ? 0f : 0.15f;
        
        for (int i = 0; i < Math.min(ids.size(), 4); i++) {
            float xPos = (ids.size() > 1) ? (i % 2 == 0 ? -offset : offset) : 0f;
            float yPos = (ids.size() > 1) ? (i < 2 ? offset : -offset) : 0f;

            matrices.method_22903();
            matrices.method_46416(xPos, yPos, 0);
            EntityBarrierRenderer.drawMobHead(matrices, consumers, ids.get(i), null, colorAlpha, s, 0, 0);
            matrices.method_22909();
        }
    }
}
