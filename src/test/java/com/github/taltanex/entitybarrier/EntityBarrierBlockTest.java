/*
 * Tests the barrier block on a stub class_3218 world: the collision shape chosen from a filter and
 * an entity, the group and player matching in EntityBarrierUtils.isEntityBlocked, and the passes
 * for sneaking or overlapping players. It also covers waterlogging and the client-only outline.
 * collision() asks the block at pos for its method_9549 shape with the entity in the context.
 * Results are compared with assertSame against the method_1077 and method_1073 instances.
 */
package com.github.taltanex.entitybarrier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.taltanex.entitybarrier.block.EntityBarrierBlock;
import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.init.ItemInit;
import com.github.taltanex.entitybarrier.network.EntityBarrierUtils;
import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1421;
import net.minecraft.class_1429;
import net.minecraft.class_1480;
import net.minecraft.class_1569;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3727;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class EntityBarrierBlockTest {
    static {
        Host.load();
    }

    private final class_3218 world = new class_3218();
    private final class_2338 pos = new class_2338(0, 64, 0);
    private final class_2338 away = new class_2338(5, 64, 0);

    /**
     * Reads the state at pos, so the shape comes from whatever block the test last placed there.
     */
    private class_265 collision(class_1297 entity) {
        class_2680 state = world.method_8320(pos);
        return state.method_26204().method_9549(state, world, pos, new class_3727(entity));
    }

    private static boolean blocks(class_1297 entity, String... ids) {
        return EntityBarrierUtils.isEntityBlocked(entity, List.of(ids), false);
    }

    /**
     * The registry outlives a test, so an existing type is reused and the registration runs only
     * if the lookup returns null.
     */
    private static class_1299<?> type(String id, class_1311 group) {
        class_1299<?> type = Host.type(id);
        return type != null ? type : Host.registerType(id, group, 0.6f, true);
    }

    @Test
    void aZombieIsStoppedAndACowPasses() {
        Host.place(world, pos, BlockInit.ENTITY_BARRIER, "minecraft:zombie");
        // Entities are placed at (5,64,0), clear of pos, so overlapping the barrier does not
        // decide the shape.
        assertSame(class_259.method_1077(), collision(Host.put(new class_1588(Host.type("minecraft:zombie"), world), away)));
        assertSame(class_259.method_1073(), collision(Host.put(new class_1429(Host.type("minecraft:cow"), world), away)));
    }

    @Test
    void emptyFiltersAndContextsWithoutAnEntityStopNobody() {
        Host.place(world, pos, BlockInit.VILLAGER_BARRIER);
        // A barrier with no ids returns method_1073 even for a zombie.
        assertSame(class_259.method_1073(), collision(new class_1588(Host.type("minecraft:zombie"), world)));
        Host.place(world, pos, BlockInit.POKEMON_BARRIER, "minecraft:zombie");
        // With ids set but no entity in the context, the shape is method_1073.
        assertSame(class_259.method_1073(), collision(null));
    }

    @Test
    void groupsMatchTheirKindsOfEntities() {
        class_1299<?> zombie = Host.type("minecraft:zombie");
        class_1299<?> creature = Host.type("minecraft:cow");
        class_1299<?> monster = type("test:monster", class_1311.field_6302);
        class_1299<?> ambient = type("test:bat", class_1311.field_6303);
        class_1299<?> misc = Host.type("minecraft:villager");

        // undead needs both the zombie type and a class_1588 instance; a plain class_1297 of the
        // same type is not matched.
        assertTrue(blocks(new class_1588(zombie, world), "group:undead"));
        assertFalse(blocks(new class_1309(creature, world), "group:undead"));
        assertFalse(blocks(new class_1297(zombie, world), "group:undead"));

        // A class_1309 of the cow type implementing class_1569, showing hostile matches through
        // that interface whatever the type.
        class Golem extends class_1309 implements class_1569 {
            Golem() {
                super(creature, world);
            }
        }
        // hostile matches a class_1588, a class_1569, or a class_1309 whose type is registered
        // under field_6302; a class_1297 of that type does not match.
        assertTrue(blocks(new class_1588(creature, world), "group:hostile"));
        assertTrue(blocks(new Golem(), "group:hostile"));
        assertTrue(blocks(new class_1309(monster, world), "group:hostile"));
        assertFalse(blocks(new class_1297(monster, world), "group:hostile"));
        assertFalse(blocks(new class_1309(creature, world), "group:hostile"));

        // passive matches class_1296, class_1421 and class_1480 even with the field_6302 type, and
        // a class_1309 of a field_6303 type. It rejects a plain class_1309 of the field_6302 type.
        assertTrue(blocks(new class_1296(monster, world), "group:passive"));
        assertTrue(blocks(new class_1421(monster, world), "group:passive"));
        assertTrue(blocks(new class_1480(monster, world), "group:passive"));
        assertTrue(blocks(new class_1309(ambient, world), "group:passive"));
        assertFalse(blocks(new class_1309(monster, world), "group:passive"));
        assertFalse(blocks(new class_1297(creature, world), "group:passive"));

        // animals needs a class_1429; a class_1296 of the same cow type is not enough.
        assertTrue(blocks(new class_1429(creature, world), "group:animals"));
        assertFalse(blocks(new class_1296(creature, world), "group:animals"));

        // A class_1309 of the villager type counts as misc, the cow type does not.
        assertTrue(blocks(new class_1309(misc, world), "group:misc"));
        assertFalse(blocks(new class_1309(creature, world), "group:misc"));
        assertFalse(blocks(new class_1309(creature, world), "group:"));

        class_1657 steve = new class_1657(world, new GameProfile(UUID.randomUUID(), "Steve"));
        class_1657 alex = new class_1657(world, new GameProfile(UUID.randomUUID(), "Alex"));
        assertTrue(blocks(steve, "group:players"));
        assertFalse(blocks(new class_1588(zombie, world), "group:players"));
        // The player entry carries the method_5845 value and a name; the second player, with a
        // different value and name, is not matched.
        String onlySteve = "player:" + steve.method_5845() + ":Steve";
        assertTrue(blocks(steve, onlySteve));
        assertFalse(blocks(alex, onlySteve));
    }

    @Test
    void blockedPlayersWhoSneakOrStandInsidePass() {
        // A blocked player at (5,64,0) gets method_1077; sneaking switches it to method_1073.
        Host.place(world, pos, BlockInit.ENTITY_BARRIER, "group:players");
        class_1657 player = Host.put(new class_1657(world, new GameProfile(UUID.randomUUID(), "Steve")), away);
        assertSame(class_259.method_1077(), collision(player));
        player.setSneaking(true);
        assertSame(class_259.method_1073(), collision(player));
        player.setSneaking(false);
        // Standing at the centre of the block, inside it, the player also gets method_1073.
        player.setPos(0.5, 64.5, 0.5);
        assertSame(class_259.method_1073(), collision(player));
        // At y 65.0 and z 1.05 the player is not treated as inside, so the full method_1077
        // returns.
        player.setPos(0.5, 65.0, 1.05);
        assertSame(class_259.method_1077(), collision(player));
    }

    @Test
    void waterloggingFollowsTheWaterAndKeepsTheFilter() {
        EntityBarrierBlock barrier = (EntityBarrierBlock) BlockInit.ENTITY_BARRIER;
        class_3610 water = class_3612.field_15910.method_15729(false);
        // Water set at pos makes the placement state waterlogged, and its fluid carries the
        // field_15517 tag. At (5,64,0), with no water, it does not.
        world.setFluid(pos, water);
        class_2680 placed = barrier.method_9605(new class_1750(world, null, pos));
        assertTrue(placed.method_11654(EntityBarrierBlock.WATERLOGGED));
        assertTrue(barrier.method_9545(placed).method_15767(class_3486.field_15517));
        assertFalse(barrier.method_9605(new class_1750(world, null, away)).method_11654(EntityBarrierBlock.WATERLOGGED));
        assertTrue(barrier.method_9545(barrier.method_9564()).method_15769());

        FilterBlockEntity filter = Host.place(world, pos, barrier, "minecraft:zombie");
        // A neighbour update at pos, where water is set, turns the plain default state into a
        // waterlogged one and schedules one water tick with delay 5.
        class_2680 updated = barrier.method_9559(barrier.method_9564(), class_2350.field_11036, class_2246.AIR.method_9564(), world, pos, pos.method_10093(class_2350.field_11036));
        assertTrue(updated.method_11654(EntityBarrierBlock.WATERLOGGED));
        assertEquals(List.of(new class_1937.ScheduledTick(pos, class_3612.field_15910, 5)), world.scheduledTicks);
        // At (5,64,0), without water, the update returns the unchanged default state instance.
        assertSame(barrier.method_9564(), barrier.method_9559(barrier.method_9564(), class_2350.field_11036, class_2246.AIR.method_9564(), world, away, away.method_10093(class_2350.field_11036)));

        // Swapping in the waterlogged state keeps the same block entity with its ids; setting air
        // removes the block entity.
        world.method_8652(pos, updated, 3);
        assertSame(filter, world.method_8321(pos));
        assertEquals(List.of("minecraft:zombie"), filter.getIds());
        world.method_8652(pos, class_2246.AIR.method_9564(), 3);
        assertNull(world.method_8321(pos));
    }

    @Test
    void theOutlineShowsOnlyOnTheClientWhileHoldingADetectorOrBarrier() {
        class_310 client = Host.client();
        class_638 clientWorld = client.field_1687;
        class_2680 state = BlockInit.ENTITY_BARRIER.method_9564();
        try {
            // The client player holds the item in the off hand; finally empties it because
            // Host.client() is shared.
            client.field_1724.setStackInHand(class_1268.OFF_HAND, new class_1799(ItemInit.VILLAGER_BARRIER_DETECTOR));
            assertSame(class_259.method_1077(), state.method_26204().method_9530(state, clientWorld, pos, new class_3727(null)));
            // The same call on the server stub world gives method_1073, so the outline depends on
            // the world as well as the held item.
            assertSame(class_259.method_1073(), state.method_26204().method_9530(state, world, pos, new class_3727(null)));
            client.field_1724.setStackInHand(class_1268.OFF_HAND, new class_1799(BlockInit.POKEMON_OLD_BARRIER));
            assertSame(class_259.method_1077(), state.method_26204().method_9530(state, clientWorld, pos, new class_3727(null)));
            // The POKEMON_OLD_BARRIER item shows the outline, and a pressure plate item does not.
            client.field_1724.setStackInHand(class_1268.OFF_HAND, new class_1799(BlockInit.ENTITY_PRESSURE_PLATE));
            assertSame(class_259.method_1073(), state.method_26204().method_9530(state, clientWorld, pos, new class_3727(null)));
        } finally {
            client.field_1724.setStackInHand(class_1268.OFF_HAND, class_1799.EMPTY);
        }
    }
}
