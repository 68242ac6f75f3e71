/*
 * Fires the mod's UseBlockCallback handler with detectors and block items in hand against stub
 * worlds, then checks the returned class_1269 constant, the filter id lists and the player's last
 * chat message. JUnit builds a new instance per test, so the world, player, position and stone
 * block fields start fresh in each case. The client-side checks build their own class_638 world
 * and class_746 player and expect a claimed click that writes nothing and sends no message. The
 * last test skips the event and sends SyncSelectedMobsPayload through ClientPlayNetworking to the
 * shared Host server and player.
 */
package com.github.taltanex.entitybarrier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.init.ItemInit;
import com.github.taltanex.entitybarrier.network.SyncSelectedMobsPayload;
import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class BlockEventsTest {
    static {
        Host.load();
    }

    private final class_3218 world = new class_3218();
    private final class_3222 player = new class_3222(world, new GameProfile(UUID.randomUUID(), "Steve"));
    private final class_2338 pos = new class_2338(0, 64, 0);
    /**
     * A plain block with no filter; the tests use it to cut a chain of barriers and as a click
     * target that the handler ignores.
     */
    private final class_2248 stone = new class_2248(class_4970.class_2251.method_9637());

    /**
     * Aims every click at the field_11036 face of pos. The face matters because the handler looks
     * first at the cell in front of that face, as the third test shows.
     */
    private static class_1269 use(class_1937 world, class_1657 player, class_2338 pos) {
        return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.MAIN_HAND,
                new class_3965(pos, class_2350.field_11036, class_239.class_240.BLOCK));
    }

    private static String lastMessage(class_1657 player) {
        // Returns null when the player has received nothing, so an assertEquals against expected
        // text fails cleanly instead of throwing on get(-1).
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void aDetectorUsedOnABarrierWritesItsListIntoTheFilter() {
        FilterBlockEntity barrier = Host.place(world, pos, BlockInit.ENTITY_BARRIER);
        // Host.detector gives a stack of the named detector item already carrying the listed ids.
        player.setStackInHand(class_1268.MAIN_HAND, Host.detector(ItemInit.ENTITY_BARRIER_DETECTOR, "minecraft:zombie"));
        assertEquals(class_1269.field_5812, use(world, player, pos));
        assertEquals(List.of("minecraft:zombie"), barrier.getIds());
        assertEquals("Settings applied", lastMessage(player));
        // A stack with no ids clears the filter, even when it is a different detector item from
        // the one used to write it.
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(ItemInit.POKEMON_BARRIER_DETECTOR));
        assertEquals(class_1269.field_5812, use(world, player, pos));
        assertEquals(List.of(), barrier.getIds());
        assertEquals("Block cleared!", lastMessage(player));
    }

    @Test
    void sneakingSpreadsThroughFaceConnectedBarriersAndPlatesUpToOtherBlocks() {
        // These four are linked face to face: (0,64,0) to (1,64,0) to the one above it at (1,65,0)
        // and the plate at (2,64,0).
        List<FilterBlockEntity> reached = List.of(Host.place(world, pos, BlockInit.ENTITY_BARRIER),
                Host.place(world, new class_2338(1, 64, 0), BlockInit.VILLAGER_BARRIER),
                Host.place(world, new class_2338(1, 65, 0), BlockInit.POKEMON_BARRIER),
                Host.place(world, new class_2338(2, 64, 0), Host.block("oak_entity_pressure_plate")));
        // Stone at (3,64,0) stops the spread, so the barrier at (4,64,0) is reached only through
        // stone and the plate at (3,65,0) touches (2,64,0) only along an edge (dx 1, dy 1).
        // Neither is reached.
        world.method_8652(new class_2338(3, 64, 0), stone.method_9564(), 3);
        FilterBlockEntity beyond = Host.place(world, new class_2338(4, 64, 0), BlockInit.ENTITY_BARRIER);
        FilterBlockEntity diagonal = Host.place(world, new class_2338(3, 65, 0), Host.block("light_weighted_entity_pressure_plate"));
        // Sneaking switches the handler from the clicked block alone to every face-connected
        // filter.
        player.setSneaking(true);
        player.setStackInHand(class_1268.MAIN_HAND, Host.detector(ItemInit.ENTITY_BARRIER_DETECTOR, "group:hostile"));
        assertEquals(class_1269.field_5812, use(world, player, pos));
        reached.forEach(filter -> assertEquals(List.of("group:hostile"), filter.getIds()));
        assertEquals(List.of(), beyond.getIds());
        assertEquals(List.of(), diagonal.getIds());
        assertEquals("Settings applied to adjacent", lastMessage(player));
        // The player is still sneaking, so this empty detector clears the whole group. Clicking at
        // (2,64,0), the far end, shows the spread starts from whichever member is clicked.
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(ItemInit.ENTITY_BARRIER_DETECTOR));
        use(world, player, new class_2338(2, 64, 0));
        reached.forEach(filter -> assertEquals(List.of(), filter.getIds()));
        assertEquals("Adjacent blocks cleared!", lastMessage(player));
    }

    @Test
    void theCellInFrontOfTheFaceComesFirstAndOtherClicksPass() {
        FilterBlockEntity plate = Host.place(world, pos, Host.block("stone_entity_pressure_plate"));
        // The barrier sits directly above the plate, in front of the face that use() hits.
        FilterBlockEntity inFront = Host.place(world, pos.method_10093(class_2350.field_11036), BlockInit.ENTITY_BARRIER);
        player.setStackInHand(class_1268.MAIN_HAND, Host.detector(ItemInit.ENTITY_BARRIER_DETECTOR, "minecraft:cow"));
        assertEquals(class_1269.field_5812, use(world, player, pos));
        assertEquals(List.of("minecraft:cow"), inFront.getIds());
        // Only the cell in front is written; the clicked plate keeps its empty list.
        assertEquals(List.of(), plate.getIds());

        // Plain stone with nothing in front of its top face gives the handler no filter to act on.
        class_2338 elsewhere = new class_2338(0, 10, 0);
        world.method_8652(elsewhere, stone.method_9564(), 3);
        // Earlier messages stay in the list, so the count is compared instead of the last message.
        int messages = player.messages.size();
        assertEquals(class_1269.field_5811, use(world, player, elsewhere));
        assertEquals(messages, player.messages.size());

        class_638 clientWorld = new class_638();
        class_746 clientPlayer = new class_746(clientWorld, player.getGameProfile());
        clientPlayer.setStackInHand(class_1268.MAIN_HAND, Host.detector(ItemInit.ENTITY_BARRIER_DETECTOR, "minecraft:cow"));
        FilterBlockEntity clientBarrier = Host.place(clientWorld, pos, BlockInit.ENTITY_BARRIER);
        // On the client the click is still claimed with field_5812, but the filter stays empty and
        // no message is sent.
        assertEquals(class_1269.field_5812, use(clientWorld, clientPlayer, pos));
        assertEquals(List.of(), clientBarrier.getIds());
        assertTrue(clientPlayer.messages.isEmpty());
    }

    @Test
    void otherBlocksCannotBePlacedIntoABarrier() {
        // Stone at pos with a barrier above it, so a block placed on the top face of pos would
        // land inside the barrier.
        world.method_8652(pos, stone.method_9564(), 3);
        Host.place(world, pos.method_10093(class_2350.field_11036), BlockInit.ENTITY_BARRIER);
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(Host.block("oak_entity_pressure_plate")));
        assertEquals(class_1269.field_5812, use(world, player, pos));
        // A plate item aimed into the barrier cell is stopped with field_5812 and this warning.
        assertEquals("There is a Barrier Placed Here!", lastMessage(player));
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(BlockInit.POKEMON_BARRIER));
        // The POKEMON_BARRIER item and class_1802.field_8620 both give field_5811, so the handler
        // steps aside and the game handles the click.
        assertEquals(class_1269.field_5811, use(world, player, pos));
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(class_1802.field_8620));
        assertEquals(class_1269.field_5811, use(world, player, pos));

        class_638 clientWorld = new class_638();
        class_746 clientPlayer = new class_746(clientWorld, player.getGameProfile());
        // In this client case the barrier is at pos itself; the plate click is claimed without a
        // message.
        Host.place(clientWorld, pos, BlockInit.ENTITY_BARRIER);
        clientPlayer.setStackInHand(class_1268.MAIN_HAND, new class_1799(Host.block("oak_entity_pressure_plate")));
        assertEquals(class_1269.field_5812, use(clientWorld, clientPlayer, pos));
        assertTrue(clientPlayer.messages.isEmpty());
    }

    @Test
    void theServerWritesAPositionedSelectionOnlyWithinEightBlocksOfThePlayer() {
        // Host.SERVER and Host.PLAYER are shared across tests, so the player is moved to the
        // origin first to make the distances exact.
        class_3218 overworld = Host.SERVER.getOverworld();
        Host.PLAYER.setPos(0, 0, 0);
        FilterBlockEntity near = Host.place(overworld, new class_2338(7, 0, 0), BlockInit.ENTITY_BARRIER);
        FilterBlockEntity far = Host.place(overworld, new class_2338(8, 0, 0), BlockInit.ENTITY_BARRIER);
        // Both targets are on the x axis, at distances 7 and 8. Only 7 is written, so "within
        // eight" here means strictly less than 8.
        ClientPlayNetworking.send(new SyncSelectedMobsPayload(List.of("minecraft:cow"), new class_2338(7, 0, 0)));
        ClientPlayNetworking.send(new SyncSelectedMobsPayload(List.of("minecraft:cow"), new class_2338(8, 0, 0)));
        // The checks follow the sends directly, so the test relies on the payload being handled
        // before send returns.
        assertEquals(List.of("minecraft:cow"), near.getIds());
        assertEquals(List.of(), far.getIds());
    }
}
