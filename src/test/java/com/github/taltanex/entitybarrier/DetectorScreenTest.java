/*
 * Drives MobSelectionScreen through Host.client(). Using a detector item opens the screen; typed
 * text and clicks at fixed pixel positions pick grid cells, group buttons and list slots; pressing
 * Apply writes the list onto the held item. Rendering into a recording class_332 lets tests read
 * what the grid draws: textures, tooltips and y positions. @BeforeEach installs a small settings
 * map with zombie and cow enabled and villager disabled. @AfterEach restores the original map,
 * empties the hand and closes the screen.
 */
package com.github.taltanex.entitybarrier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.taltanex.entitybarrier.config.DetectorConfig;
import com.github.taltanex.entitybarrier.init.ComponentInit;
import com.github.taltanex.entitybarrier.init.ItemInit;
import com.github.taltanex.entitybarrier.screen.MobSelectionScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1068;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DetectorScreenTest {
    static {
        Host.load();
    }

    private static final class_2960 ZOMBIE_ICON = EntityBarrier.id("textures/gui/icons/minecraft/zombie.png");
    private static final class_2960 DEFAULT_ICON = EntityBarrier.id("textures/gui/icons/default_mob.png");
    private final class_310 client = Host.client();
    /**
     * Single-player entry format: the "player:" prefix, Host.PLAYER's method_5845 value and the
     * name Tester.
     */
    private final String tester = "player:" + Host.PLAYER.method_5845() + ":Tester";
    private Map<String, Boolean> savedSettings;

    @BeforeEach
    void enableZombiesAndCows() {
        // Keeps the original map object so restore can put back the one other tests share.
        savedSettings = DetectorConfig.entitySettings;
        DetectorConfig.entitySettings = new HashMap<>(Map.of("minecraft:zombie", true, "minecraft:cow", true, "minecraft:villager", false));
        Host.PLAYER.setStackInHand(class_1268.MAIN_HAND, new class_1799(ItemInit.VILLAGER_BARRIER_DETECTOR));
    }

    @AfterEach
    void restore() {
        DetectorConfig.entitySettings = savedSettings;
        client.field_1724.setStackInHand(class_1268.MAIN_HAND, class_1799.EMPTY);
        client.method_1507(null);
    }

    /**
     * Puts the item in the client player's main hand and fires UseItemCallback, which must return
     * field_5812. The cast fails if a different screen opened.
     */
    private MobSelectionScreen open(class_1792 item) {
        client.field_1724.setStackInHand(class_1268.MAIN_HAND, new class_1799(item));
        assertEquals(class_1269.field_5812, UseItemCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.MAIN_HAND).result());
        return (MobSelectionScreen) client.currentScreen;
    }

    private static void type(MobSelectionScreen screen, String text) {
        for (char c : text.toCharArray()) screen.method_25400(c, 0);
    }

    /**
     * Clicks one pixel inside the top-left corner of the first button whose text matches exactly;
     * fails with AssertionError if none does.
     */
    private static void press(MobSelectionScreen screen, String label) {
        for (class_364 child : screen.children()) {
            if (child instanceof class_4185 button && button.getMessage().getString().equals(label)) {
                screen.method_25402(button.x + 1, button.y + 1, 0);
                return;
            }
        }
        throw new AssertionError("No button " + label);
    }

    private static void clickCell(MobSelectionScreen screen, int index) {
        // The grid is 5 columns of 40 px cells starting at (100, 130), clicked 5 px inside. For
        // example, index 6 is column 1, row 1, at (145, 175).
        screen.method_25402(100 + index % 5 * 40 + 5, 130 + index / 5 * 40 + 5, 0);
    }

    private List<String> apply(MobSelectionScreen screen) {
        press(screen, "Apply to Detector");
        // Reads BLOCKED_MOBS from Host.PLAYER's method_6047 stack, giving null when the component
        // is absent.
        return Host.PLAYER.method_6047().method_57825(ComponentInit.BLOCKED_MOBS, null);
    }

    /** What the screen draws inside its grid, after the scissor is set. */
    private static List<class_332.Draw> grid(MobSelectionScreen screen, int mouseX, int mouseY) {
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, mouseY, 0);
        List<class_332.Draw> draws = context.draws;
        // Cuts the draw list just after the first "scissor" draw; orElseThrow raises
        // NoSuchElementException if the screen set none.
        return draws.subList(draws.indexOf(draws.stream().filter(d -> d.kind().equals("scissor")).findFirst().orElseThrow()) + 1, draws.size());
    }

    private static List<class_2960> textures(List<class_332.Draw> draws) {
        // Texture ids of the texture draws, in draw order.
        return draws.stream().filter(d -> d.kind().equals("texture")).map(class_332.Draw::texture).toList();
    }

    @Test
    void pickingAMobAndAGroupThenApplyingPutsThemOnTheHeldDetector() {
        MobSelectionScreen screen = open(ItemInit.ENTITY_BARRIER_DETECTOR);
        assertEquals("item.entitybarrier.entity_barrier_detector", screen.getTitle().getString());
        // "zom" leaves zombie as cell 0. The Hostile button then adds its group after it, so the
        // list keeps click order.
        type(screen, "zom");
        clickCell(screen, 0);
        press(screen, "Hostile");
        assertEquals(List.of("minecraft:zombie", "group:hostile"), apply(screen));
        // Applying closes the screen and confirms with a chat message.
        assertNull(client.currentScreen);
        assertEquals("Detector settings updated!", Host.PLAYER.messages.get(Host.PLAYER.messages.size() - 1).getString());
    }

    @Test
    void theGridListsEnabledTypesThenPlayersAndSearchNarrowsIt() {
        MobSelectionScreen screen = open(ItemInit.POKEMON_BARRIER_DETECTOR);
        class_2960 skin = class_1068.method_4649();
        // Unfiltered: zombie with its own icon, cow with the default icon, then two entries drawn
        // with the method_4649 texture. Villager is disabled and absent.
        assertEquals(List.of(ZOMBIE_ICON, DEFAULT_ICON, skin, skin), textures(grid(screen, 0, 0)));
        type(screen, "zom");
        assertEquals(List.of(ZOMBIE_ICON), textures(grid(screen, 0, 0)));
        // Three presses of key 259, one for each character of "zom", come before the next text is
        // typed.
        screen.method_25404(259, 0, 0);
        screen.method_25404(259, 0, 0);
        screen.method_25404(259, 0, 0);
        type(screen, "TeS");
        // Mixed-case "TeS" still matches both skin cells.
        assertEquals(List.of(skin, skin), textures(grid(screen, 0, 0)));
        clickCell(screen, 0);
        clickCell(screen, 1);
        // Clicking both cells yields one entry, in line with the no-duplicate rule tested next.
        assertEquals(List.of(tester), apply(screen));
    }

    @Test
    void theListHoldsFourEntriesWithoutDuplicatesAndSlotsRemoveThem() {
        MobSelectionScreen screen = open(ItemInit.ENTITY_BARRIER_DETECTOR);
        // Players, Undead, Hostile and Passive fill the four places; the second Hostile is a
        // duplicate and Animals finds the list full.
        for (String group : List.of("Players", "Undead", "Hostile", "Hostile", "Passive", "Animals")) press(screen, group);
        // List slots are 42 px apart from x 118 at y 81. This click removes slot 0 (players),
        // leaving undead, hostile, passive.
        screen.method_25402(118 + 1, 81, 0);
        // Passive is already listed and is skipped; Misc fills the fourth place.
        press(screen, "Passive");
        press(screen, "Misc");
        // The first click removes misc from slot 3; the second lands on a now empty slot and
        // changes nothing.
        screen.method_25402(118 + 3 * 42 + 1, 81, 0);
        screen.method_25402(118 + 3 * 42 + 1, 81, 0);
        assertEquals(List.of("group:undead", "group:hostile", "group:passive"), apply(screen));

        screen = open(ItemInit.ENTITY_BARRIER_DETECTOR);
        press(screen, "Players");
        // Clear empties the list, and applying then writes an empty list rather than leaving the
        // component absent.
        press(screen, "Clear");
        assertEquals(List.of(), apply(screen));
    }

    @Test
    void theWheelAndTheScrollBarMoveATallGridAndHoveringNamesACell() {
        // Twenty extra enabled types make the grid taller than its view. Registration is skipped
        // when the lookup finds a type from an earlier run.
        for (int i = 0; i < 20; i++) {
            String id = "screen:mob_" + i;
            if (Host.type(id) == null) Host.registerType(id, class_1311.field_6294, 1, true);
            DetectorConfig.entitySettings.put(id, true);
        }
        MobSelectionScreen screen = open(ItemInit.ENTITY_BARRIER_DETECTOR);
        // (105, 135) lies inside cell 0, which spans x 100 to 140 and y 130 to 170, so zombie's
        // name is shown.
        assertTrue(grid(screen, 105, 135).contains(new class_332.Draw("tooltip", null, "\u00a7eentity.minecraft.zombie", 105, 135, 0, 0)));
        assertEquals(132, grid(screen, 0, 0).get(0).y());
        // One wheel step of -1 moves the grid up 20 px (132 to 112). Five steps back clamp at the
        // top, 132.
        screen.method_25401(150, 150, 0, -1);
        assertEquals(112, grid(screen, 0, 0).get(0).y());
        screen.method_25401(150, 150, 0, 5);
        assertEquals(132, grid(screen, 0, 0).get(0).y());
        // After pressing the bar at x 306, dragging, releasing and dragging again, the grid top
        // sits at 118, 14 px above its start.
        screen.method_25402(306, 140, 0);
        screen.method_25403(306, 175, 0, 0, 35);
        screen.method_25406(306, 175, 0);
        screen.method_25403(306, 200, 0, 0, 25);
        assertEquals(118, grid(screen, 0, 0).get(0).y());

        press(screen, "Hostile");
        class_332 context = new class_332();
        // (120, 90) is over list slot 0, which now holds hostile, so the slot shows the group's
        // name as a tooltip.
        screen.method_25394(context, 120, 90, 0);
        assertTrue(context.draws.contains(new class_332.Draw("tooltip", null, "\u00a7eHostile", 120, 90, 0, 0)));
    }

    @Test
    void otherItemsOpenNothing() {
        client.field_1724.setStackInHand(class_1268.MAIN_HAND, new class_1799(Host.block("entity_barrier")));
        // A non-detector item gives field_5811 and opens no screen.
        assertEquals(class_1269.field_5811, UseItemCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.MAIN_HAND).result());
        assertNull(client.currentScreen);
    }

    @Test
    void theTooltipListsTheDetectorsEntries() {
        List<class_2561> lines = new ArrayList<>();
        // One header line, then one line per entry: type name, group label or player name.
        ItemInit.ENTITY_BARRIER_DETECTOR.method_7851(Host.detector(ItemInit.ENTITY_BARRIER_DETECTOR, "minecraft:cave_spider", "group:hostile", tester),
                class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
        assertEquals(List.of("Blocked Mobs:", "- Cave Spider", "- Group: Hostile", "- Player: Tester"), lines.stream().map(class_2561::getString).toList());
        lines.clear();
        // A stack with no entries shows only the usage hint.
        ItemInit.ENTITY_BARRIER_DETECTOR.method_7851(new class_1799(ItemInit.ENTITY_BARRIER_DETECTOR), class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
        assertEquals(List.of("Right-click to select mobs"), lines.stream().map(class_2561::getString).toList());
    }
}
