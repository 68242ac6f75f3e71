/*
 * Draws floating overlays over barrier blocks near the client's field_1724 player while that
 * player holds a detector or a barrier, hooked into the after-entities world render event. On a
 * schedule, onRender rescans a cylinder around the player into NEARBY_BARRIERS, which is trimmed
 * to the nearest 4000, indexed into NEARBY_BARRIER_SET, used to prune VISIBILITY_CACHE and sorted
 * nearest first. On every frame, renderOverlays walks that list, refreshes each block's visibility
 * with staggered, capped raycasts and fades by distance. drawBarrier then places a camera-facing
 * base sprite and, within a per-frame icon budget, up to four id icons resolved through texture
 * and skin caches. All state is static and shared, and it is cleared on resource reload, on
 * disconnect and when an entity of the field_1724 type loads.
 */
package com.github.taltanex.entitybarrier.renderer;

import com.github.taltanex.entitybarrier.EntityBarrier;
import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.util.EntityBarrierClientUtils;
import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1058;
import net.minecraft.class_1068;
import net.minecraft.class_1657;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public final class EntityBarrierRenderer {
    /**
     * Four scratch vectors shared by drawRawQuad and drawIconQuad; both overwrite all four before
     * reading, so the corners are only valid until the next quad is built.
     */
    private static final Vector3f[] QUAD_VERTICES = { new Vector3f(), new Vector3f(), new Vector3f(), new Vector3f() };
    /**
     * Substituted by getSafeTexture whenever a requested icon resource is not found.
     */
    private static final class_2960 FALLBACK_MOB_TEX = EntityBarrier.id("textures/gui/icons/default_mob.png");
    private static final class_2960 ENTITY_BARRIER_TEX = EntityBarrier.id("block/entity_barrier");
    private static final class_2960 VILLAGER_BARRIER_TEX = EntityBarrier.id("block/villager_barrier");
    private static final class_2960 POKEMON_BARRIER_TEX = EntityBarrier.id("block/pokemon_barrier");
    private static final class_2960 POKEMON_OLD_BARRIER_TEX = EntityBarrier.id("block/pokemon_old_barrier");

    private static final int TEX_CACHE_MAX = 1024;
    /**
     * Access-ordered (the true flag), so removeEldestEntry evicts the least recently looked-up id
     * once more than TEX_CACHE_MAX are held; maps each icon id to whether the resource manager
     * found it.
     */
    private static final LinkedHashMap<class_2960, Boolean> TEX_EXISTS_CACHE =
            new LinkedHashMap<>(256, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<class_2960, Boolean> eldest) {
                    return size() > TEX_CACHE_MAX;
                }
            };

    /**
     * Packed positions of the barriers from the last scan, sorted nearest first after each scan;
     * read every frame by renderOverlays and on each scan by NEARBY_BARRIER_SET.rebuildFrom.
     */
    private static final LongArrayList NEARBY_BARRIERS = new LongArrayList(256);
    /**
     * Per-position visibility alpha between 0 and 1; a position with no entry reads as 0, so a
     * barrier stays hidden until its first raycast.
     */
    private static final Long2FloatMap VISIBILITY_CACHE = new Long2FloatMap(2048);
    /**
     * Membership view of NEARBY_BARRIERS, used only to decide which VISIBILITY_CACHE entries
     * survive a rescan.
     */
    private static final LongHashSet NEARBY_BARRIER_SET = new LongHashSet(512);

    // Icon performance controls
    private static final double FULL_HEADS_MAX_DIST_SQ = 100.0;     // distance <= 10 → 10^2
    private static final double PREVIEW_HEAD_MAX_DIST_SQ = 400.0;   // distance <= 20 → 20^2
    /**
     * Full-head mode needs both the barrier count and the head-icon count to be under their caps;
     * one barrier can add up to four heads, so the icon cap of 600 is usually reached first.
     */
    private static final int MAX_BARRIERS_WITH_FULL_HEADS_PER_FRAME = 600;
    private static final int MAX_FULL_HEAD_ICONS_PER_FRAME = 600;
    private static final int MAX_PREVIEW_ICONS_PER_FRAME = 600;

    /**
     * Scaled by tickDelta each frame to give the fraction of the gap that an in-between alpha
     * closes toward 0 or 1.
     */
    private static final float FADE_SPEED = 0.25f;
    /**
     * Upper bound on NEARBY_BARRIERS after a scan; the scanned cylinder holds roughly 20,000
     * positions (25 layers of about 800 columns), so trimToNearest keeps only the nearest this
     * many.
     */
    private static final int MAX_TRACKED_BARRIERS = 4000;
    /**
     * Counts every list entry visited, including entries later skipped for distance, frustum or
     * visibility.
     */
    private static final int MAX_BARRIERS_EVALUATED_PER_FRAME = 5000;

    /**
     * Counts render calls, not game ticks: a scan runs when the counter reaches scanIntervalTicks,
     * so with 16 one scan happens on every 17th call; updateNearbyBarriers rewrites the interval
     * from the barrier count.
     */
    private static int scanTickCounter = 0;
    private static int scanIntervalTicks = 16;

    /**
     * The scan covers an inclusive cylinder of radius 16 horizontally, reaching 12 blocks above
     * and 12 below the player's block.
     */
    private static final int SCAN_RADIUS_XZ = 16;
    private static final int SCAN_RADIUS_Y = 12;
    /**
     * Compared with the squared camera distance, so barriers more than 20 blocks from the camera
     * are skipped even when they were scanned.
     */
    private static final double MAX_RENDER_DIST_SQ = 400.0; // 20^2

    /**
     * Stops the frame's loop once this many barriers have reached drawBarrier; because of the list
     * order, these are the nearest ones.
     */
    private static final int MAX_RENDERED_BARRIERS = 1500;
    /**
     * Caps calculateVisibility calls per frame; barriers beyond the cap keep their cached alpha.
     */
    private static final int MAX_RAYCASTS_PER_FRAME = 64;

    private static final int SKIN_CACHE_MAX = 2048;
    /**
     * Last known skin texture per player UUID, access-ordered and capped like TEX_EXISTS_CACHE;
     * drawMobHead reads it only when the online lookup returns nothing.
     */
    private static final LinkedHashMap<UUID, class_2960> PLAYER_SKIN_CACHE =
            new LinkedHashMap<>(256, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<UUID, class_2960> eldest) {
                    return size() > SKIN_CACHE_MAX;
                }
            };

    private EntityBarrierRenderer() {}

    /**
     * Called at client setup to attach the render hook and the three cache-clearing hooks.
     */
    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(EntityBarrierRenderer::onRender);

        // On each reload of field_14188 resources, both texture caches are emptied, so icons and
        // skins are looked up again against the new resources.
        ResourceManagerHelper.get(class_3264.field_14188)
                .registerReloadListener(new SimpleSynchronousResourceReloadListener() {
                    @Override
                    public class_2960 getFabricId() {
                        return EntityBarrier.id("cache_cleanser");
                    }

                    @Override
                    public void method_14491(class_3300 manager) {
                        TEX_EXISTS_CACHE.clear();
                        PLAYER_SKIN_CACHE.clear();
                    }
                });

        // Leaving a server drops positions, visibility and skins, so nothing from the previous
        // world is drawn or reused after reconnecting.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            PLAYER_SKIN_CACHE.clear();
            TEX_EXISTS_CACHE.clear();
            VISIBILITY_CACHE.clear();
            NEARBY_BARRIERS.clear();
        });

        // When an entity of the field_1724 type loads, cached positions and visibility are
        // dropped; the list refills at the next scan.
        ClientEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_746) {
                VISIBILITY_CACHE.clear();
                NEARBY_BARRIERS.clear();
            }
        });
    }

    /**
     * Per-frame entry: returns without a world or player, resets all state when neither item is
     * held, and otherwise rescans on schedule and draws.
     */
    private static void onRender(WorldRenderContext context) {
        class_310 client = class_310.method_1551();

        if (client.field_1687 == null || client.field_1724 == null) return;
        // Because scanTickCounter is reset to 0, 17 render calls pass after the item is picked up
        // again before the first scan, and nothing is drawn until then since NEARBY_BARRIERS is
        // empty.
        if (!shouldShow(client.field_1724)) {
            if (!VISIBILITY_CACHE.isEmpty()) VISIBILITY_CACHE.clear();
            if (!NEARBY_BARRIERS.isEmpty()) NEARBY_BARRIERS.clear();
            scanTickCounter = 0;
            return;
        }

        // Post-increment compares before the counter grows; e.g. with an interval of 8, the scan
        // fires when the counter reads 8, on the ninth call.
        if (scanTickCounter++ >= scanIntervalTicks) {
            updateNearbyBarriers(client);
            scanTickCounter = 0;
        }

        // Runs every frame on the last scan's list, including frames without a scan.
        renderOverlays(context);
    }

    /**
     * Returns target when the resource manager finds it and FALLBACK_MOB_TEX otherwise; the answer
     * is cached per id, so a missing icon is looked up once until it is cleared or evicted.
     */
    private static class_2960 getSafeTexture(class_2960 target) {
        Boolean exists = TEX_EXISTS_CACHE.get(target);
        if (exists != null) return exists ? target : FALLBACK_MOB_TEX;

        class_310 client = class_310.method_1551();
        boolean present = client.method_1478().method_14486(target).isPresent();
        TEX_EXISTS_CACHE.put(target, present);
        return present ? target : FALLBACK_MOB_TEX;
    }

    private static boolean shouldShow(class_1657 player) {
        return EntityBarrierClientUtils.isHoldingDetector(player) ||
                EntityBarrierClientUtils.isHoldingBarrier(player);
    }

    /**
     * Rebuilds NEARBY_BARRIERS around playerPos, then trims, re-indexes, prunes the visibility
     * cache, adapts the scan interval and sorts; the order matters because rebuildFrom and
     * retainAllKeysInNearby read the trimmed list.
     */
    private static void updateNearbyBarriers(class_310 client) {
        class_638 world = client.field_1687;
        class_746 player = client.field_1724;
        if (player == null || world == null) return;

        class_2338 playerPos = player.method_24515();

        // Reuse the backing array
        NEARBY_BARRIERS.clear();

        // cx, cy and cz are the scan centre and, offset by 0.5, the origin used for trimming and
        // sorting.
        final int cx = playerPos.method_10263();
        final int cy = playerPos.method_10264();
        final int cz = playerPos.method_10260();

        final int minX = cx - SCAN_RADIUS_XZ;
        final int maxX = cx + SCAN_RADIUS_XZ;
        final int minY = cy - SCAN_RADIUS_Y;
        final int maxY = cy + SCAN_RADIUS_Y;
        final int minZ = cz - SCAN_RADIUS_XZ;
        final int maxZ = cz + SCAN_RADIUS_XZ;

        // Only XZ distance is tested, so the volume is a vertical cylinder; e.g. a column 11 east
        // and 12 north gives 121 + 144 = 265 > 256 and is skipped at every y.
        final int rSq = SCAN_RADIUS_XZ * SCAN_RADIUS_XZ;

        // A single mutable position is reused for every lookup; only its packed long form is
        // stored.
        final class_2338.class_2339 mutablePos = new class_2338.class_2339();

        // Loop grouping reduces repeated muls; early-out cylinder test for XZ
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                int dx = x - cx;
                int dxSq = dx * dx;
                for (int z = minZ; z <= maxZ; z++) {
                    int dz = z - cz;
                    int distSqXZ = dxSq + dz * dz;
                    if (distSqXZ > rSq) continue;

                    mutablePos.method_10103(x, y, z);
                    class_2680 state = world.method_8320(mutablePos);
                    // Blocks passing isBarrierBlock are added in y, x, z loop order and reordered
                    // later.
                    if (EntityBarrierClientUtils.isBarrierBlock(state)) {
                        NEARBY_BARRIERS.add(mutablePos.method_10063());
                    }
                }
            }
        }

        // After the trim, the list holds the MAX_TRACKED_BARRIERS positions nearest the scan
        // centre, in no particular order until the sort below.
        if (NEARBY_BARRIERS.size() > MAX_TRACKED_BARRIERS) {
            NEARBY_BARRIERS.trimToNearest(cx + 0.5, cy + 0.5, cz + 0.5);
        }

        // Rebuild the membership set once (O(n)), avoiding contains() allocations/boxing
        NEARBY_BARRIER_SET.rebuildFrom();

        // Drops visibility entries for positions no longer listed, so fade state survives a rescan
        // only for barriers that were found again.
        VISIBILITY_CACHE.retainAllKeysInNearby();

        int n = NEARBY_BARRIERS.size();
        // Fewer barriers mean more frequent scans; e.g. 300 found gives 8, 800 gives 16, and 1500
        // or more gives 20.
        scanIntervalTicks = (n >= MAX_RENDERED_BARRIERS) ? 20 : (n >= 500 ? 16 : 8);

        // The guard is needed because quickSortByDistAsc reads elements at the middle of lo..hi,
        // which for an empty list would be out of range; the sort lets renderOverlays spend its
        // caps on the nearest barriers.
        if (n > 1) {
            NEARBY_BARRIERS.sortByDistanceToAscending(cx + 0.5, cy + 0.5, cz + 0.5);
        }
    }

    /**
     * Walks NEARBY_BARRIERS in stored order, skips positions that are out of range, culled or
     * faded out, and hands the rest to drawBarrier with an icon mode chosen from the per-frame
     * budgets.
     */
    private static void renderOverlays(WorldRenderContext context) {
        class_4587 matrices = context.matrixStack();
        class_4597 consumers = context.consumers();
        class_310 client = class_310.method_1551();
        if (matrices == null || consumers == null || client.field_1724 == null) return;

        if (NEARBY_BARRIERS.isEmpty()) return;

        class_638 world = context.world();
        class_243 camPos = context.camera().method_19326();
        class_4184 camera = context.camera();
        class_4604 frustum = context.frustum();

        float tickDelta = context.tickCounter().method_60637(false);
        // e.g. a tickDelta of 0.4 gives 0.1, so an in-between alpha closes a tenth of its gap this
        // frame.
        float frameAdjustedFade = FADE_SPEED * tickDelta;

        int raycastsThisFrame = 0;
        int rendered = 0;
        int evaluated = 0;

        // Icon budget counters
        int barriersWithFullHeads = 0;
        int fullHeadIconsUsed = 0;
        int previewIconsUsed = 0;

        // Iterate primitives
        for (int i = 0; i < NEARBY_BARRIERS.size(); i++) {
            // evaluated++ counts every entry looked at, while rendered counts only barriers passed
            // to drawBarrier.
            if (rendered >= MAX_RENDERED_BARRIERS || evaluated++ >= MAX_BARRIERS_EVALUATED_PER_FRAME) break;

            long posLong = NEARBY_BARRIERS.getLong(i);
            // The packed long stays the key for both caches and for the raycast stagger; the
            // decoded position is used for distance, culling and drawing.
            class_2338 pos = class_2338.method_10092(posLong);

            double distSq = pos.method_19770(camPos);
            if (distSq > MAX_RENDER_DIST_SQ) continue;
            // Skipped when method_23093 rejects the block's box; a null frustum disables this test
            // instead of hiding everything.
            if (frustum != null && !frustum.method_23093(new class_238(pos))) continue;

            // mix64To32 gives each position a fixed offset, so as field_6012 advances, each
            // barrier passes the & 7 test at one value in eight, and neighbouring barriers pass at
            // different values; the 64 cap still applies.
            boolean shouldRaycastThisFrame =
                    raycastsThisFrame < MAX_RAYCASTS_PER_FRAME &&
                            ((client.field_1724.field_6012 + mix64To32(posLong)) & 7) == 0;

            if (shouldRaycastThisFrame) {
                // The raycast result, 0 or 1, overwrites any fading value for this position.
                float vis = calculateVisibility(world, client.field_1724, pos, camPos);
                VISIBILITY_CACHE.put(posLong, vis);
                raycastsThisFrame++;
            }

            float currentAlpha = VISIBILITY_CACHE.get(posLong);
            // Alpha is pulled toward 1 when it is above 0.5 and toward 0 otherwise; e.g. 0.6 with
            // a frameAdjustedFade of 0.1 becomes 0.64, while values within 0.01 of the target are
            // left as they are.
            float target = (currentAlpha > 0.5f) ? 1.0f : 0.0f;
            if (Math.abs(currentAlpha - target) > 0.01f) {
                currentAlpha += (target - currentAlpha) * Math.min(1.0f, frameAdjustedFade);
                VISIBILITY_CACHE.put(posLong, currentAlpha);
            }

            if (currentAlpha <= 0.01f) continue;

            double dist = Math.sqrt(distSq);
            // Full strength up to 15 blocks, then falling linearly to 0 at 20; e.g. 17.5 blocks
            // gives 0.5, and with an alpha of 1, finalAlpha falls to 0.05 or below beyond 19.75
            // blocks.
            float distanceFade = 1.0f - Math.max(0.0f, ((float)dist - 15.0f) / 5.0f);
            float finalAlpha = currentAlpha * distanceFade;
            if (finalAlpha <= 0.05f) continue;

            var blockEntity = world.method_8321(pos);
            // Non-filter block entities are skipped before budgeting, so they count against no
            // icon cap.
            if (!(blockEntity instanceof FilterBlockEntity be)) continue;

            // Icon budgeting per barrier
            var ids = be.getIds();
            boolean hasIds = ids != null && !ids.isEmpty();

            // Full heads need a squared distance of at most 100 (10 blocks) and previews at most
            // 400 (20 blocks); barriers without ids always get NONE.
            boolean wantsFull = hasIds && distSq <= FULL_HEADS_MAX_DIST_SQ;
            boolean canFull = barriersWithFullHeads < MAX_BARRIERS_WITH_FULL_HEADS_PER_FRAME
                    && fullHeadIconsUsed < MAX_FULL_HEAD_ICONS_PER_FRAME;

            boolean wantsPreview = hasIds && distSq <= PREVIEW_HEAD_MAX_DIST_SQ;
            boolean canPreview = previewIconsUsed < MAX_PREVIEW_ICONS_PER_FRAME;

            // Passed on so drawBarrier never draws more heads than remain; e.g. with 598 used, a
            // barrier with four ids draws only 2.
            int fullBudgetLeft = MAX_FULL_HEAD_ICONS_PER_FRAME - fullHeadIconsUsed;

            BarrierIconMode mode;
            // Falls back to PREVIEW once the full budget is spent, then to NONE once previews are
            // spent too; in every mode the base sprite is still drawn.
            if (wantsFull && canFull && fullBudgetLeft > 0) {
                mode = BarrierIconMode.FULL;
            } else if (wantsPreview && canPreview) {
                mode = BarrierIconMode.PREVIEW;
            } else {
                mode = BarrierIconMode.NONE;
            }

            DrawResult result = drawBarrier(
                    pos, finalAlpha, be, matrices, consumers, camPos, camera,
                    mode, fullBudgetLeft
            );

            // A barrier counts toward the full-head barrier cap only when it actually drew at
            // least one head.
            if (result.fullIconsDrawn > 0) {
                barriersWithFullHeads++;
                fullHeadIconsUsed += result.fullIconsDrawn;
            }
            if (result.previewDrawn) {
                previewIconsUsed++;
            }

            // Counted even when drawBarrier returned none, e.g. for a state that failed
            // isBarrierBlock.
            rendered++;
        }
    }

    /**
     * NONE and PREVIEW both draw only the base sprite; PREVIEW differs in being charged against
     * MAX_PREVIEW_ICONS_PER_FRAME.
     */
    @Environment(EnvType.CLIENT)
    private enum BarrierIconMode { NONE, PREVIEW, FULL }

    /**
     * Reports what drawBarrier actually drew, so renderOverlays can charge the budgets.
     */
    @Environment(EnvType.CLIENT)
    private record DrawResult(int fullIconsDrawn, boolean previewDrawn) {
        static DrawResult none() { return new DrawResult(0, false); }
        static DrawResult preview() { return new DrawResult(0, true); }
        static DrawResult full(int n) { return new DrawResult(n, false); }
    }

    /**
     * Draws one barrier: the base sprite chosen by block type, then, only in FULL mode, up to four
     * id icons; all geometry is offset from the camera position.
     */
    private static DrawResult drawBarrier(
            class_2338 pos,
            float alpha,
            FilterBlockEntity be,
            class_4587 matrices,
            class_4597 consumers,
            class_243 camPos,
            class_4184 camera,
            BarrierIconMode mode,
            int remainingFullBudget
    ) {
        class_2680 state = be.method_11010();
        // The block entity's own state is checked again, so a state that no longer passes
        // isBarrierBlock draws nothing.
        if (state == null || !EntityBarrierClientUtils.isBarrierBlock(state)) {
            return DrawResult.none();
        }

        // Any barrier other than the three listed blocks gets ENTITY_BARRIER_TEX.
        class_2960 texture = ENTITY_BARRIER_TEX;
        if (state.method_27852(BlockInit.VILLAGER_BARRIER)) {
            texture = VILLAGER_BARRIER_TEX;
        } else if (state.method_27852(BlockInit.POKEMON_BARRIER)) {
            texture = POKEMON_BARRIER_TEX;
        } else if (state.method_27852(BlockInit.POKEMON_OLD_BARRIER)) {
            texture = POKEMON_OLD_BARRIER_TEX;
        }

        // method_22903 is paired with method_22909 in the finally block, so every return path
        // leaves the matrix stack as it found it.
        matrices.method_22903();
        try {
            // Offsets by the block coordinates minus the camera position; the quad helpers then
            // place geometry around local 0.5.
            matrices.method_22904(pos.method_10263() - camPos.field_1352, pos.method_10264() - camPos.field_1351, pos.method_10260() - camPos.field_1350);

            // Converts alpha to the 0–255 range and clamps it; e.g. 0.5 becomes 127.
            int colorAlpha = Math.max(0, Math.min(255, (int)(alpha * 255.0f)));

            class_1058 baseSprite = class_310.method_1551().method_1549(class_1723.field_21668).apply(texture);
            class_4588 baseBuffer = consumers.getBuffer(class_1921.method_23580(class_1723.field_21668));
            // The base sprite is 0.7 wide, centred on the block and turned to the camera.
            drawIconQuad(matrices, baseBuffer, baseSprite, camera, colorAlpha, 0.7f, 0.0f, 0.0f);

            var blocked = be.getIds();
            // The base sprite is already drawn at this point, so NONE and empty ids still show the
            // barrier itself.
            if (blocked == null || blocked.isEmpty() || mode == BarrierIconMode.NONE) {
                return DrawResult.none();
            }

            // Preview mode: only the base icon is drawn
            if (mode == BarrierIconMode.PREVIEW) {
                return DrawResult.preview();
            }

            // Full heads mode: up to 4 heads
            if (remainingFullBudget <= 0) {
                return DrawResult.none();
            }

            // One id gets a single icon 0.9 wide (size is a half-width in drawRawQuad); several
            // ids get icons 0.44 wide on a 2×2 grid whose centres sit 0.22 from the middle.
            float iconSize = (blocked.size() == 1) ? 0.45f : 0.22f;
            float offset = 0.22f;

            int headsToDraw = Math.min(Math.min(blocked.size(), 4), remainingFullBudget);

            for (int i = 0; i < headsToDraw; i++) {
                // Grid slots are 0 top-left, 1 top-right, 2 bottom-left and 3 bottom-right; ids
                // past the fourth are not drawn.
                float x = (blocked.size() > 1) ? (i == 0 || i == 2 ? -offset : offset) : 0.0f;
                float y = (blocked.size() > 1) ? (i == 0 || i == 1 ? offset : -offset) : 0.0f;
                drawMobHead(matrices, consumers, blocked.get(i), camera, colorAlpha, iconSize, x, y);
            }

            // Returns the exact count drawn, so the caller charges the head budget precisely.
            return DrawResult.full(headsToDraw);
        } finally {
            matrices.method_22909();
        }
    }

    /**
     * Casts from the camera to the block centre and returns 1 when the hit type is field_1333 or
     * the hit block is pos, and 0 otherwise; a null player gives 0.
     */
    private static float calculateVisibility(class_1937 world, @Nullable class_1657 player, class_2338 pos, class_243 camPos) {
        if (player == null) return 0.0f;
        class_243 blockCenter = class_243.method_24953(pos);
        class_3965 hit = world.method_17742(new class_3959(camPos, blockCenter, class_3959.class_3960.field_23142, class_3959.class_242.field_1348, player));

        boolean isVisible = hit.method_17783() == class_239.class_240.field_1333 || hit.method_17777().equals(pos);
        return isVisible ? 1.0f : 0.0f;
    }

    /**
     * Draws one icon per id string: "player:<uuid>[:<name>]" uses a skin texture with two layered
     * quads, "group:<name>" uses a group icon, and any other id maps its colons to path
     * separators; unknown icons fall back through getSafeTexture.
     */
    public static void drawMobHead(class_4587 matrices, class_4597 consumers, String mobId, class_4184 camera, int alpha, float size, float xOff, float yOff) {
        class_310 client = class_310.method_1551();

        if (mobId.startsWith("player:")) {
            // The default stays in use when the UUID does not parse or every lookup fails.
            class_2960 tex = class_1068.method_4649();

            UUID uuid = tryParsePlayerUuid(mobId);
            if (uuid != null) {
                // Lookups run in order: the online entry first (which also refreshes the cache),
                // then the cache, then a method_1582 request built from the UUID and the parsed
                // name, whose exceptions are swallowed.
                class_2960 online = resolveOnlinePlayerSkinTexture(client, uuid);
                if (online != null) {
                    tex = online;
                    PLAYER_SKIN_CACHE.put(uuid, online);
                } else {
                    class_2960 cached = PLAYER_SKIN_CACHE.get(uuid);
                    if (cached != null) {
                        tex = cached;
                    } else {
                        String name = tryParsePlayerName(mobId);
                        try {
                            class_2960 providerTex =
                                    client.method_1582()
                                            .method_52862(new GameProfile(uuid, name))
                                            .comp_1626();
                            if (providerTex != null) {
                                tex = providerTex;
                                PLAYER_SKIN_CACHE.put(uuid, providerTex);
                            }
                        } catch (Exception ignored) {}
                    }
                }
            }

            class_4588 buffer = consumers.getBuffer(class_1921.method_23580(tex));

            // The second quad samples another region of the same skin, is 0.001 larger and sits at
            // z 0.025 against 0.020, so it lies over the first along the rotated axis.
            drawRawQuad(matrices, buffer, camera, 0.125f, 0.25f, 0.125f, 0.25f, alpha, size, xOff, yOff, 0.020f);
            drawRawQuad(matrices, buffer, camera, 0.625f, 0.75f, 0.125f, 0.25f, alpha, size + 0.001f, xOff, yOff, 0.025f);

            return;
        }

        class_2960 finalTex;
        if (mobId.startsWith("group:")) {
            String group = mobId.substring("group:".length()).toLowerCase();
            class_2960 requestedTex = EntityBarrier.id("textures/gui/icons/groups/" + group + ".png");
            finalTex = getSafeTexture(requestedTex);
        } else {
            // e.g. "Minecraft:Zombie" becomes icons path minecraft/zombie.png: every colon becomes
            // a separator and the result is lower-cased.
            String path = mobId.replace(":", "/").toLowerCase();
            class_2960 requestedTex = EntityBarrier.id("textures/gui/icons/" + path + ".png");
            finalTex = getSafeTexture(requestedTex);
        }

        class_4588 buffer = consumers.getBuffer(class_1921.method_23580(finalTex));
        // Samples the whole texture, from UV 0 to 1.
        drawRawQuad(matrices, buffer, camera, 0.0f, 1.0f, 0.0f, 1.0f, alpha, size, xOff, yOff, 0.020f);
    }

    /**
     * Returns the skin texture for a UUID known to the network handler, or null when there is no
     * handler, no entry or any exception.
     */
    @Nullable
    private static class_2960 resolveOnlinePlayerSkinTexture(class_310 client, UUID uuid) {
        try {
            var networkHandler = client.method_1562();
            var entry = networkHandler != null ? networkHandler.method_2871(uuid) : null;
            return entry != null ? entry.method_52810().comp_1626() : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Takes the text between the first and second colon, or up to the end; anything
     * UUID.fromString rejects gives null.
     */
    @Nullable
    private static UUID tryParsePlayerUuid(String mobId) {
        if (!mobId.startsWith("player:")) return null;
        int first = mobId.indexOf(':');
        if (first < 0) return null;
        int second = mobId.indexOf(':', first + 1);
        String uuidStr = (second >= 0) ? mobId.substring(first + 1, second) : mobId.substring(first + 1);
        try { return UUID.fromString(uuidStr); } catch (Exception ignored) { return null; }
    }

    /**
     * Returns the text between the second and third colon, or up to the end, and an empty string
     * with no second colon; e.g. "player:<uuid>" gives "" and "player:<uuid>:abc:x" gives "abc".
     */
    private static String tryParsePlayerName(String mobId) {
        int first = mobId.indexOf(':');
        if (first < 0) return "";
        int second = mobId.indexOf(':', first + 1);
        if (second < 0) return "";
        int third = mobId.indexOf(':', second + 1);
        return (third >= 0) ? mobId.substring(second + 1, third) : mobId.substring(second + 1);
    }

    /**
     * Builds a square of half-width size around (xOff, yOff) at depth zOffset, turns it to the
     * camera and moves it to local 0.5; with a null camera neither step runs, so the square stays
     * around local 0.
     */
    private static void drawRawQuad(class_4587 matrices, class_4588 vc, class_4184 camera,
                                    float u1, float u2, float v1, float v2,
                                    int alpha, float size, float xOff, float yOff, float zOffset) {
        Matrix4f posMatrix = matrices.method_23760().method_23761();

        QUAD_VERTICES[0].set(-size + xOff, -size + yOff, zOffset);
        QUAD_VERTICES[1].set(size + xOff, -size + yOff, zOffset);
        QUAD_VERTICES[2].set(size + xOff, size + yOff, zOffset);
        QUAD_VERTICES[3].set(-size + xOff, size + yOff, zOffset);
        for (Vector3f vertexPos : QUAD_VERTICES) {
            if (camera != null) {
                vertexPos.rotate(camera.method_23767());
                vertexPos.add(0.5f, 0.5f, 0.5f);
            }
        }

        // In local space, corners 0–3 run bottom-left, bottom-right, top-right and top-left;
        // bottom corners take v2 and top corners take v1.
        vertex(vc, posMatrix, QUAD_VERTICES[0], u1, v2, alpha);
        vertex(vc, posMatrix, QUAD_VERTICES[1], u2, v2, alpha);
        vertex(vc, posMatrix, QUAD_VERTICES[2], u2, v1, alpha);
        vertex(vc, posMatrix, QUAD_VERTICES[3], u1, v1, alpha);
    }

    /**
     * Every vertex is white with the given alpha and carries the same overlay, light value and
     * normal, so only position, UV and alpha vary.
     */
    private static void vertex(class_4588 vc, Matrix4f posMatrix, Vector3f pos, float u, float v, int alpha) {
        vc.method_22918(posMatrix, pos.x, pos.y, pos.z)
                .method_1336(255, 255, 255, alpha)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_22914(0.0f, 1.0f, 0.0f);
    }

    /**
     * Unlike drawRawQuad, size here is the full width, and the square is built around 0.5 with a
     * 0.01 nudge; it is shifted to the origin, rotated and shifted back, so it turns about the
     * block centre. camera must not be null.
     */
    private static void drawIconQuad(class_4587 matrices, class_4588 vc, class_1058 sprite, class_4184 camera, int alpha,
                                     float size, float xOff, float yOff) {
        Matrix4f matrix = matrices.method_23760().method_23761();
        float half = size / 2.0f;

        float center = 0.5f;

        QUAD_VERTICES[0].set(center - half + xOff, center - half + yOff, center + 0.01f);
        QUAD_VERTICES[1].set(center + half + xOff, center - half + yOff, center + 0.01f);
        QUAD_VERTICES[2].set(center + half + xOff, center + half + yOff, center + 0.01f);
        QUAD_VERTICES[3].set(center - half + xOff, center + half + yOff, center + 0.01f);

        Quaternionf rotation = camera.method_23767();
        for (Vector3f vertex : QUAD_VERTICES) {
            vertex.sub(center, center, center)
                    .rotate(rotation)
                    .add(center, center, center);
        }
        // UVs come from the sprite's atlas bounds rather than 0 to 1.
        vertex(vc, matrix, QUAD_VERTICES[0], sprite.method_4594(), sprite.method_4575(), alpha);
        vertex(vc, matrix, QUAD_VERTICES[1], sprite.method_4577(), sprite.method_4575(), alpha);
        vertex(vc, matrix, QUAD_VERTICES[2], sprite.method_4577(), sprite.method_4593(), alpha);
        vertex(vc, matrix, QUAD_VERTICES[3], sprite.method_4594(), sprite.method_4593(), alpha);
    }

    // Lightweight 64->32 mixer to decorrelate sequential IDs
    private static int mix64To32(long x) {
        // Only the low 32 bits of the mixed value are returned; its first steps match the mix used
        // by the hash tables.
        x ^= (x >>> 33); x *= 0xff51afd7ed558ccdL; x ^= (x >>> 33);
        x *= 0xc4ceb9fe1a85ec53L; x ^= (x >>> 33);
        return (int)x;
    }

    /**
     * Growable array of packed positions without boxing; clear keeps the backing array for reuse.
     */
    @Environment(EnvType.CLIENT)
    private static final class LongArrayList {
        private long[] elements;
        private int size;

        LongArrayList(int initialCapacity) {
            this.elements = new long[Math.max(8, initialCapacity)];
        }

        boolean isEmpty() { return size == 0; }
        int size() { return size; }
        void clear() { size = 0; }

        void add(long v) {
            if (size >= elements.length) {
                // Grows by half plus 16, e.g. from 256 to 400, copying the old contents.
                long[] grown = new long[elements.length + (elements.length >> 1) + 16];
                System.arraycopy(elements, 0, grown, 0, elements.length);
                elements = grown;
            }
            elements[size++] = v;
        }

        /**
         * Checks only the array bounds, not size, so callers must stay below size().
         */
        long getLong(int idx) { return elements[idx]; }

        void sortByDistanceToAscending(double x, double y, double z) {
            quickSortByDistAsc(0, size - 1, x, y, z);
        }

        /**
         * Hoare-style quicksort on squared distance with the middle element as pivot; equal keys
         * stop both scans and are swapped, so runs of equal distance still split.
         */
        private void quickSortByDistAsc(int lo, int hi, double x, double y, double z) {
            int i = lo, j = hi;
            long pivot = elements[lo + ((hi - lo) >>> 1)];
            double pivotKey = distKey(pivot, x, y, z);
            while (i <= j) {
                while (distKey(elements[i], x, y, z) < pivotKey) i++;
                while (distKey(elements[j], x, y, z) > pivotKey) j--;
                if (i <= j) {
                    long tmp = elements[i];
                    elements[i] = elements[j];
                    elements[j] = tmp;
                    i++; j--;
                }
            }
            if (lo < j) quickSortByDistAsc(lo, j, x, y, z);
            if (i < hi) quickSortByDistAsc(i, hi, x, y, z);
        }

        /**
         * Quickselect moves the nearest MAX_TRACKED_BARRIERS positions into the first slots, with
         * ties broken arbitrarily, then shrinks size to drop the rest.
         */
        void trimToNearest(double x, double y, double z) {
            if (size <= MAX_TRACKED_BARRIERS) return;
            quickSelectByDist(0, size - 1, MAX_TRACKED_BARRIERS - 1, x, y, z);
            size = MAX_TRACKED_BARRIERS;
        }

        /**
         * Iterative quickselect: each partition fixes the pivot's final index, and the search
         * continues only on the side that holds k.
         */
        private void quickSelectByDist(int left, int right, int k, double x, double y, double z) {
            while (left < right) {
                int pivotIndex = left + ((right - left) >>> 1);
                pivotIndex = partitionByDist(left, right, pivotIndex, x, y, z);
                if (k == pivotIndex) return;
                else if (k < pivotIndex) right = pivotIndex - 1;
                else left = pivotIndex + 1;
            }
        }

        /**
         * Lomuto partition: the pivot is parked at right, strictly nearer entries are packed to
         * the left, and the pivot lands at store, its final rank within left..right.
         */
        private int partitionByDist(int left, int right, int pivotIndex, double x, double y, double z) {
            long pivotValue = elements[pivotIndex];
            double pivotDist = distKey(pivotValue, x, y, z);
            swap(pivotIndex, right);
            int store = left;
            for (int i = left; i < right; i++) {
                if (distKey(elements[i], x, y, z) < pivotDist) {
                    swap(store, i);
                    store++;
                }
            }
            swap(right, store);
            return store;
        }

        private void swap(int i, int j) {
            long tmp = elements[i];
            elements[i] = elements[j];
            elements[j] = tmp;
        }

        /**
         * Squared distance from the block's centre to (x, y, z), decoded from the packed long on
         * every comparison.
         */
        private double distKey(long posLong, double x, double y, double z) {
            class_2338 p = class_2338.method_10092(posLong);
            double dx = (p.method_10263() + 0.5) - x;
            double dy = (p.method_10264() + 0.5) - y;
            double dz = (p.method_10260() + 0.5) - z;
            return dx * dx + dy * dy + dz * dz;
        }
    }

    /**
     * Open-addressing float map with linear probing; key 0 marks empty slots, so a real key of 0
     * is kept in hasZeroKey and zeroValue.
     */
    @Environment(EnvType.CLIENT)
    private static final class Long2FloatMap {
        /**
         * NaN marks an empty value slot, and get reports it as 0.
         */
        private static final float EMPTY = Float.NaN;
        private long[] keys;
        private float[] values;
        private boolean hasZeroKey;
        private float zeroValue = EMPTY;
        private int size;
        private int mask;
        private int maxFill;

        Long2FloatMap(int expected) {
            int n = 1;
            while (n < (expected * 2)) n <<= 1;
            // Capacity is the smallest power of two at least twice expected; e.g. 2048 gives 4096
            // slots and a resize threshold of 2867.
            keys = new long[n];
            values = new float[n];
            Arrays.fill(values, EMPTY);
            mask = n - 1;
            maxFill = (int)(n * 0.70f);
        }

        boolean isEmpty() { return size == 0 && !hasZeroKey; }

        void clear() {
            Arrays.fill(values, EMPTY);
            Arrays.fill(keys, 0L);
            hasZeroKey = false;
            zeroValue = EMPTY;
            size = 0;
        }

        float get(long k) {
            // Absent keys return 0, the same as a fully hidden barrier.
            if (k == 0L) return hasZeroKey ? zeroValue : 0.0f;
            // Probing starts at the hashed slot and steps forward, wrapping by mask, until it
            // finds the key or an empty slot.
            int pos = mix(k) & mask;
            while (true) {
                long cur = keys[pos];
                if (cur == 0L) return 0.0f;
                if (cur == k) {
                    float v = values[pos];
                    return Float.isNaN(v) ? 0.0f : v;
                }
                pos = (pos + 1) & mask;
            }
        }

        void put(long k, float v) {
            if (k == 0L) {
                if (!hasZeroKey) {
                    hasZeroKey = true;
                }
                zeroValue = v;
                return;
            }
            // Doubles before inserting once size reaches maxFill, keeping load under 70% so the
            // probe loop always meets an empty slot.
            if (size >= maxFill) rehash(keys.length << 1);
            int pos = mix(k) & mask;
            while (true) {
                long cur = keys[pos];
                if (cur == 0L) {
                    keys[pos] = k;
                    values[pos] = v;
                    size++;
                    return;
                }
                if (cur == k) {
                    values[pos] = v;
                    return;
                }
                pos = (pos + 1) & mask;
            }
        }

        /**
         * Removes every entry whose key is missing from NEARBY_BARRIER_SET, which must already be
         * rebuilt from the current list.
         */
        void retainAllKeysInNearby() {
            for (int i = 0; i < keys.length; i++) {
                long k = keys[i];
                if (k != 0L && !NEARBY_BARRIER_SET.contains(k)) {
                    // removeAt may shift a later entry into slot i, so slot i is checked again.
                    removeAt(i--);
                }
            }

            // NEARBY_BARRIER_SET.contains reports false for 0, so a set zero entry is cleared on
            // each pass.
            if (hasZeroKey && !NEARBY_BARRIER_SET.contains(0L)) {
                hasZeroKey = false;
                zeroValue = EMPTY;
            }
        }

        /**
         * Backward-shift deletion: after pos is emptied, later entries in the same probe run move
         * into the gap, so lookups never stop early at a hole.
         */
        private void removeAt(int pos) {
            keys[pos] = 0L;
            values[pos] = EMPTY;
            size--;

            int last = pos;
            pos = (pos + 1) & mask;
            while (true) {
                long curr = keys[pos];
                if (curr == 0L) break;
                int slot = mix(curr) & mask;
                // The entry at pos may move back to last only if its home slot is not cyclically
                // inside (last, pos]; otherwise it would sit before its home slot and become
                // unfindable.
                if ((last <= pos) ? (last >= slot || slot > pos) : (last >= slot && slot > pos)) {
                    keys[last] = curr;
                    values[last] = values[pos];
                    keys[pos] = 0L;
                    values[pos] = EMPTY;
                    last = pos;
                }
                pos = (pos + 1) & mask;
            }
        }

        /**
         * Reinserts each non-zero key into a fresh table of newN slots through put, recounting
         * size; the zero entry lives outside the arrays and is untouched.
         */
        private void rehash(int newN) {
            long[] oldK = keys;
            float[] oldV = values;
            keys = new long[newN];
            values = new float[newN];
            for (int i = 0; i < newN; i++) values[i] = EMPTY;
            mask = newN - 1;
            maxFill = (int)(newN * 0.70f);
            size = 0;
            for (int i = 0; i < oldK.length; i++) {
                long k = oldK[i];
                if (k != 0L) {
                    put(k, oldV[i]);
                }
            }
        }

        /**
         * The low bits, masked with mask, choose the home slot.
         */
        private static int mix(long x) {
            x ^= (x >>> 33); x *= 0xff51afd7ed558ccdL; x ^= (x >>> 33);
            return (int)x;
        }
    }

    /**
     * Set of packed positions using the same probing scheme as Long2FloatMap; 0 marks empty slots
     * and is never stored.
     */
    @Environment(EnvType.CLIENT)
    private static final class LongHashSet {
        private static final long EMPTY = 0L;
        private long[] table;
        private int mask;
        private int size;
        private int maxFill;

        LongHashSet(int expected) {
            int n = 1;
            while (n < (expected * 2)) n <<= 1;
            table = new long[n];
            mask = n - 1;
            maxFill = (int)(n * 0.70f);
        }

        /**
         * Refills from NEARBY_BARRIERS, growing the table to the next power of two at or above
         * twice the count (at least 16), e.g. 700 positions need 1400 and get 2048 slots; a large
         * enough table is zero-filled and reused.
         */
        void rebuildFrom() {
            int needed = Math.max(16, NEARBY_BARRIERS.size() * 2);
            if (table.length < needed) {
                int n = 1;
                while (n < needed) n <<= 1;
                table = new long[n];
                mask = n - 1;
                maxFill = (int)(n * 0.70f);
            } else {
                Arrays.fill(table, EMPTY);
            }
            size = 0;
            for (int i = 0; i < NEARBY_BARRIERS.size(); i++) {
                add(NEARBY_BARRIERS.getLong(i));
            }
        }

        boolean contains(long k) {
            if (k == EMPTY) return false;
            int pos = mix(k) & mask;
            while (true) {
                long cur = table[pos];
                if (cur == EMPTY) return false;
                if (cur == k) return true;
                pos = (pos + 1) & mask;
            }
        }

        private void add(long k) {
            if (k == EMPTY) return;
            // Doubles once size reaches maxFill, keeping free slots so the probe loop ends.
            if (size >= maxFill) rehash(table.length << 1);
            int pos = mix(k) & mask;
            while (true) {
                long cur = table[pos];
                if (cur == EMPTY) {
                    table[pos] = k;
                    size++;
                    return;
                }
                if (cur == k) return;
                pos = (pos + 1) & mask;
            }
        }

        /**
         * Reinserts the old keys into newN slots; add's size check cannot fire again, since the
         * new threshold exceeds the old count.
         */
        private void rehash(int newN) {
            long[] old = table;
            table = new long[newN];
            mask = newN - 1;
            maxFill = (int)(newN * 0.70f);
            size = 0;
            for (long k : old) {
                if (k != EMPTY) add(k);
            }
        }

        private static int mix(long x) {
            x ^= (x >>> 33); x *= 0xff51afd7ed558ccdL; x ^= (x >>> 33);
            return (int)x;
        }
    }
}
