/*
 * Checks the mod's filtered pressure plates against a server world whose entities and scheduled
 * ticks are plain lists the tests can read and clear. A plate is placed through Host with its
 * filter, entities are put at its position, and touch calls method_9548 on the block at pos. The
 * powered flag or power level and the queued ticks are then read back. Running the scheduled ticks
 * shows when a plate stays on and when it releases.
 */
package com.github.taltanex.entitybarrier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.taltanex.entitybarrier.block.EntityPressurePlateBlock;
import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2440;
import net.minecraft.class_2557;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class PressurePlateTest {
    static {
        Host.load();
    }

    private final class_3218 world = new class_3218();
    private final class_2338 pos = new class_2338(0, 64, 0);

    /**
     * Read afresh on each call, since powering a plate or placing another one replaces the state
     * stored at pos.
     */
    private class_2680 state() {
        return world.method_8320(pos);
    }

    private class_1588 zombie() {
        return Host.put(new class_1588(Host.type("minecraft:zombie"), world), pos);
    }

    private void touch(class_1297 entity) {
        // Both arguments re-read the state, so whichever plate is at pos right now handles the
        // touch.
        state().method_26204().method_9548(state(), world, pos, entity);
    }

    private boolean powered() {
        return state().method_11654(class_2440.field_11358);
    }

    private int power() {
        return state().method_11654(class_2557.field_11739);
    }

    /**
     * The single tick a plate is expected to have queued for itself at pos, with the given delay.
     */
    private List<class_1937.ScheduledTick> ticks(int delay) {
        return List.of(new class_1937.ScheduledTick(pos, state().method_26204(), delay));
    }

    @Test
    void aZombiePowersAPlateThatFiltersZombiesAndACowDoesNot() {
        Host.place(world, pos, Host.block("oak_entity_pressure_plate"), "minecraft:zombie");
        touch(Host.put(new class_1429(Host.type("minecraft:cow"), world), pos));
        assertFalse(powered());
        assertTrue(world.scheduledTicks.isEmpty());
        touch(zombie());
        assertTrue(powered());
        // The cow doesn't match, so the plate stays off with nothing queued. The zombie powers it
        // and queues one check 20 ticks later.
        assertEquals(ticks(20), world.scheduledTicks);
    }

    @Test
    void aPoweredPlateHoldsWhileTheEntityStaysAndReleasesOnTheTickAfterItLeaves() {
        // No ids are given, yet the cow below powers this plate, so an empty filter lets any
        // entity through.
        Host.place(world, pos, Host.block("stone_villager_pressure_plate"));
        class_1429 cow = Host.put(new class_1429(Host.type("minecraft:cow"), world), pos);
        touch(cow);
        assertTrue(powered());
        world.runScheduledTicks();
        assertTrue(powered());
        // While the cow stays, the check keeps the plate on and queues the next one 20 ticks
        // later.
        assertEquals(ticks(20), world.scheduledTicks);
        // Removing the cow from the world's list is enough for the next check to release the plate
        // and queue nothing more.
        world.entities.remove(cow);
        world.runScheduledTicks();
        assertFalse(powered());
        assertTrue(world.scheduledTicks.isEmpty());
    }

    @Test
    void weightedPlatesGivePowerByTheCountOfMatchingEntities() {
        Host.place(world, pos, Host.block("light_weighted_entity_pressure_plate"), "minecraft:zombie");
        Host.put(new class_1429(Host.type("minecraft:cow"), world), pos);
        for (int i = 0; i < 3; i++) zombie();
        touch(world.entities.get(0));
        // The touching entity is the cow, put first, yet only the three matching zombies count,
        // giving 3 and a check 10 ticks later.
        assertEquals(3, power());
        assertEquals(ticks(10), world.scheduledTicks);
        for (int i = 0; i < 13; i++) zombie();
        touch(world.entities.get(0));
        // Sixteen zombies would give 16, but the level tops out at 15.
        assertEquals(15, power());
        world.entities.clear();
        world.runScheduledTicks();
        assertEquals(0, power());
        assertTrue(world.scheduledTicks.isEmpty());

        Host.place(world, pos, Host.block("heavy_weighted_pokemon_pressure_plate"), "minecraft:zombie");
        for (int i = 0; i < 3; i++) zombie();
        touch(world.entities.get(0));
        // On the heavy plate the same three zombies give only 1. The figures here and below fit
        // one level per started ten: 3 gives 1 and 75 gives 8.
        assertEquals(1, power());
    }

    @Test
    void weightedPlatesGiveWeakPowerEverywhereAndStrongPowerOnlyDownwards() {
        Host.place(world, pos, Host.block("heavy_weighted_entity_pressure_plate"));
        for (int i = 0; i < 75; i++) zombie();
        touch(world.entities.get(0));
        assertEquals(8, power());
        class_2248 plate = state().method_26204();
        for (class_2350 direction : class_2350.values()) {
            assertEquals(8, plate.method_9524(state(), world, pos, direction));
            // method_9524 must give 8 toward every direction, while method_9603 gives 8 only for
            // field_11036 and 0 otherwise.
            assertEquals(direction == class_2350.field_11036 ? 8 : 0, plate.method_9603(state(), world, pos, direction));
        }
    }

    @Test
    void platesFaceThePlacerAndPlainPlatesKeepMobsFromSpawningInside() {
        class_1657 player = new class_1657(world, new GameProfile(UUID.randomUUID(), "Steve"));
        player.setYaw(90.0f);
        for (String path : List.of("oak_entity_pressure_plate", "light_weighted_villager_pressure_plate")) {
            class_2248 plate = Host.block(path);
            // With yaw 90, both a wooden and a weighted plate get EAST in the state that
            // method_9605 returns.
            assertEquals(class_2350.EAST, plate.method_9605(new class_1750(world, player, pos)).method_11654(EntityPressurePlateBlock.FACING));
        }
        // The oak plate's default state must make method_9538 false.
        assertFalse(Host.block("oak_entity_pressure_plate").method_9538(Host.block("oak_entity_pressure_plate").method_9564()));
    }
}
