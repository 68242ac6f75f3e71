/*
 * Checks what the mod draws after entities render while the client player holds a detector or a
 * plate, counted as vertices per texture layer. Each test gets a fresh client world and fires the
 * disconnect event so nothing from an earlier test remains. It then places filtered blocks and
 * renders frames by invoking AFTER_ENTITIES with a fixed camera and a recorder that maps layers to
 * vertices. Player age goes up per frame, or is pinned to imitate several frames within one tick,
 * and both hands are emptied after each test.
 */
package com.github.taltanex.entitybarrier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.init.ItemInit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1068;
import net.minecraft.class_1268;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_9779;

import org.joml.Quaternionf;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OverlayRendererTest {
    static {
        Host.load();
    }

    /**
     * The block atlas layer, where each drawn barrier adds one quad of four vertices: one barrier
     * gives 4, three give 12.
     */
    private static final class_1921 ATLAS = class_1921.method_23580(class_1723.field_21668);
    private static final class_1921 ZOMBIE = class_1921.method_23580(EntityBarrier.id("textures/gui/icons/minecraft/zombie.png"));
    /**
     * The icon for an entry without its own texture; below, group:undead and minecraft:cow are
     * drawn with it.
     */
    private static final class_1921 DEFAULT_MOB = class_1921.method_23580(EntityBarrier.id("textures/gui/icons/default_mob.png"));
    private final class_310 client = Host.client();
    /**
     * The camera stands 1.6 above the player's feet at y 64, with an identity rotation; inView
     * lies five blocks along x from it.
     */
    private final class_4184 camera = new class_4184(new class_243(0.5, 65.6, 0.5), new Quaternionf());
    private final class_2338 inView = new class_2338(5, 65, 0);
    private class_638 world;

    @BeforeEach
    void holdADetectorInAFreshWorld() {
        world = new class_638();
        client.field_1687 = world;
        // Firing the disconnect event clears what the renderer kept from an earlier world; the
        // first test shows a frame right after it draws nothing.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(client.method_1562(), client);
        client.field_1724.setPos(0.5, 64, 0.5);
        client.field_1724.setStackInHand(class_1268.MAIN_HAND, new class_1799(ItemInit.ENTITY_BARRIER_DETECTOR));
    }

    @AfterEach
    void emptyTheHands() {
        client.field_1724.setStackInHand(class_1268.MAIN_HAND, class_1799.EMPTY);
        client.field_1724.setStackInHand(class_1268.OFF_HAND, class_1799.EMPTY);
    }

    /** One frame, the player a tick older. */
    private Map<class_1921, List<class_4597.Recorder.Vertex>> frame() {
        class_4597.Recorder recorder = new class_4597.Recorder();
        // Age goes up by one per frame, so successive frames look to the renderer like successive
        // ticks.
        client.field_1724.field_6012++;
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(
                new WorldRenderContext(new class_4587(), recorder, world, camera, new class_4604(), new class_9779(1.0f)));
        return recorder.layers;
    }

    /** Frames drawn while the player's age stays at the given value, as within one tick; returns the last frame. */
    private Map<class_1921, List<class_4597.Recorder.Vertex>> framesAt(int age, int frames) {
        Map<class_1921, List<class_4597.Recorder.Vertex>> layers = Map.of();
        for (int i = 0; i < frames; i++) {
            // Set to age - 1 because frame increments it, so each of these frames renders at
            // exactly the given age.
            client.field_1724.field_6012 = age - 1;
            layers = frame();
        }
        return layers;
    }

    /** The first of up to sixty frames that draws anything. */
    private Map<class_1921, List<class_4597.Recorder.Vertex>> firstDrawnFrame() {
        // Drawing can begin after some frames. If none of sixty draws, an empty map comes back,
        // which the test for hidden barriers relies on.
        for (int i = 0; i < 60; i++) {
            Map<class_1921, List<class_4597.Recorder.Vertex>> layers = frame();
            if (!layers.isEmpty()) return layers;
        }
        return Map.of();
    }

    /** The number of vertices drawn in each layer. */
    private static Map<class_1921, Integer> counts(Map<class_1921, List<class_4597.Recorder.Vertex>> layers) {
        Map<class_1921, Integer> counts = new HashMap<>();
        layers.forEach((layer, vertices) -> counts.put(layer, vertices.size()));
        return counts;
    }

    @Test
    void aFilteredBarrierInViewShowsItsIconAndHeads() {
        Host.place(world, inView, BlockInit.ENTITY_BARRIER, "minecraft:zombie", "group:undead");
        // One barrier with two ids gives an atlas quad, the zombie's own icon and the default icon
        // for the group entry, four vertices each.
        assertEquals(Map.of(ATLAS, 4, ZOMBIE, 4, DEFAULT_MOB, 4), counts(firstDrawnFrame()));

        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(client.method_1562(), client);
        // The very next frame after a disconnect is empty.
        assertTrue(frame().isEmpty());
    }

    @Test
    void aPlayerEntryDrawsTheSkinFaceAndHat() {
        Host.place(world, inView, BlockInit.VILLAGER_BARRIER, "player:" + client.field_1724.method_5845() + ":Tester");
        List<class_4597.Recorder.Vertex> skin = firstDrawnFrame().get(class_1921.method_23580(class_1068.method_4649()));
        // Two quads on the skin texture, four vertices each: the face with u from 0.125 to 0.25
        // and the hat with u from 0.625 to 0.75.
        assertEquals(List.of(0.125f, 0.25f, 0.25f, 0.125f, 0.625f, 0.75f, 0.75f, 0.625f), skin.stream().map(vertex -> vertex.u).toList());
    }

    @Test
    void breakingOneBarrierKeepsTheOthersInViewDrawn() {
        // Their positions put a and c on one slot of the renderer's visibility cache and b on the next, so dropping a
        // has to move c back past b.
        class_2338 a = new class_2338(7, 61, -9);
        for (class_2338 pos : List.of(a, new class_2338(7, 60, 3), new class_2338(5, 67, -6))) Host.place(world, pos, BlockInit.ENTITY_BARRIER);
        // Twenty-one frames pinned at age 0, then single frames at ages 1 and 3, so the renderer
        // passes through later ticks before the counts are read.
        framesAt(0, 21);
        framesAt(1, 1);
        // At age 3 all three barriers draw, three atlas quads giving 12 vertices.
        assertEquals(Map.of(ATLAS, 12), counts(framesAt(3, 1)));
        world.method_8652(a, class_2246.AIR.method_9564(), 3);
        // With a removed, the other two must still draw, 8 vertices, even though c's entry has to
        // move back past b.
        assertEquals(Map.of(ATLAS, 8), counts(framesAt(0, 21)));
    }

    @Test
    void hiddenFarOrUnheldBarriersDrawNothing() {
        class_2248 stone = new class_2248(class_4970.class_2251.method_9637());
        Host.place(world, new class_2338(25, 65, 0), BlockInit.ENTITY_BARRIER, "minecraft:zombie");
        Host.place(world, inView, BlockInit.ENTITY_BARRIER, "minecraft:zombie");
        world.method_8652(new class_2338(3, 65, 0), stone.method_9564(), 3);
        // The barrier at x 25 counts as too far, and the stone at x 3 stands between the camera
        // and the one at x 5, so none of sixty frames draws anything.
        assertTrue(firstDrawnFrame().isEmpty());

        world.method_8652(new class_2338(3, 65, 0), class_2246.AIR.method_9564(), 3);
        // With the stone gone, the near barrier draws its atlas quad and zombie icon, and the far
        // one still adds nothing.
        assertEquals(Map.of(ATLAS, 4, ZOMBIE, 4), counts(firstDrawnFrame()));
        client.field_1724.setStackInHand(class_1268.MAIN_HAND, class_1799.EMPTY);
        // Emptying the main hand stops drawing on the very next frame.
        assertTrue(frame().isEmpty());
    }

    @Test
    void platesWithAFilterShowItsIconsWhileAPlateIsHeld() {
        client.field_1724.setStackInHand(class_1268.MAIN_HAND, class_1799.EMPTY);
        client.field_1724.setStackInHand(class_1268.OFF_HAND, new class_1799(Host.block("birch_pokemon_pressure_plate")));
        Host.place(world, new class_2338(3, 64, 0), Host.block("oak_entity_pressure_plate"), "minecraft:cow");
        Host.place(world, new class_2338(-3, 64, 0), Host.block("light_weighted_entity_pressure_plate"));
        // A plate of another kind held in the off hand is enough. The cow plate shows only the
        // default icon with no atlas quad, and the unfiltered light-weighted plate adds nothing.
        assertEquals(Map.of(DEFAULT_MOB, 4), counts(firstDrawnFrame()));
    }
}
