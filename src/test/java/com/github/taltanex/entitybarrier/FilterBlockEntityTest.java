/*
 * Checks how a FilterBlockEntity keeps, stores and shares its list of filter ids. The tests cover
 * a round trip from the tag that method_38244 returns into a fresh block entity through
 * method_11014, and the cap of four ids. They also cover the empty list and the standard-error
 * message when a loaded tag has no FilterIds entry, and how a change in a server world reaches a
 * client world. Block entities come from Host, whose static setup loads the mod and starts the
 * server first.
 */
package com.github.taltanex.entitybarrier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.init.BlockInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class FilterBlockEntityTest {
    static {
        // Runs Host's static initialiser so the mod, the server and the joined player exist before
        // any field or test below touches the registries.
        Host.load();
    }

    private final class_2338 pos = new class_2338(40, 64, 40);
    private final List<String> four = List.of("minecraft:zombie", "group:undead", "group:players", "minecraft:cow");

    @Test
    void aSavedFilterLoadsBackIntoANewBlockEntity() {
        FilterBlockEntity saved = Host.place(new class_3218(), pos, BlockInit.ENTITY_BARRIER, four.toArray(String[]::new));
        FilterBlockEntity loaded = new FilterBlockEntity(pos, BlockInit.ENTITY_BARRIER.method_9564());
        // The target entity was never placed in a world, so the four ids can come back only from
        // the tag the saved entity wrote.
        loaded.method_11014(saved.method_38244(null), null);
        assertEquals(four, loaded.getIds());
    }

    @Test
    void theFilterKeepsFourIdsSavedAsAStringList() {
        FilterBlockEntity filter = new FilterBlockEntity(pos, Host.block("oak_entity_pressure_plate").method_9564());
        List<String> five = new ArrayList<>(four);
        five.add("minecraft:villager");
        // Five ids go in, but the assertion shows only the first four are kept, in their given
        // order, so the villager is dropped.
        filter.setIds(five);
        assertEquals(four, filter.getIds());
        class_2499 saved = (class_2499) filter.method_38244(null).method_10580("FilterIds");
        // Each kept id becomes its own string element, so the list tag equals the four ids wrapped
        // one by one.
        assertEquals(four.stream().map(class_2519::new).toList(), saved);
    }

    @Test
    void loadingWithoutFilterIdsEmptiesTheFilterAndReportsIt() {
        FilterBlockEntity filter = new FilterBlockEntity(pos, BlockInit.ENTITY_BARRIER.method_9564());
        filter.setIds(four);
        // An empty tag lacks FilterIds, and loading it must both print something to standard error
        // and clear the four ids set just before.
        assertFalse(Host.stderrOf(() -> filter.method_11014(new class_2487(), null)).isBlank());
        assertEquals(List.of(), filter.getIds());
    }

    @Test
    void serverChangesReachTheClientsCopy() {
        class_3218 server = Host.SERVER.getOverworld();
        class_638 client = Host.client().field_1687;
        FilterBlockEntity onServer = Host.place(server, pos, BlockInit.POKEMON_BARRIER);
        FilterBlockEntity onClient = Host.place(client, pos, BlockInit.POKEMON_BARRIER);
        onServer.setIds(four);
        assertEquals(four, onClient.getIds());
        // The tag from method_16887 must hold the same FilterIds as the one from method_38244, so
        // both carry the same list.
        assertEquals(onServer.method_38244(null).method_10580("FilterIds"), onServer.method_16887(null).method_10580("FilterIds"));

        List<Integer> flags = new ArrayList<>();
        class_3218 listening = new class_3218() {
            @Override
            public void method_8413(class_2338 at, class_2680 oldState, class_2680 newState, int flag) {
                flags.add(flag);
            }
        };
        Host.place(listening, pos, BlockInit.ENTITY_BARRIER).setIds(four);
        class_638 clientWorld = new class_638() {
            @Override
            public void method_8413(class_2338 at, class_2680 oldState, class_2680 newState, int flag) {
                flags.add(-flag);
            }
        };
        Host.place(clientWorld, pos, BlockInit.ENTITY_BARRIER).setIds(four);
        new FilterBlockEntity(pos, BlockInit.ENTITY_BARRIER.method_9564()).setIds(four);
        // Only flags of 3 from the server-side world may appear. The client world's flags would be
        // negated, and none show up, and the entity that was never placed reports nothing.
        assertEquals(List.of(3, 3), flags);
        // The real overworld must also have queued an update packet for the barrier's position
        // after its ids changed.
        assertTrue(server.sentUpdates.stream().anyMatch(packet -> packet.getPos().equals(pos)));
    }
}
