/*
 * Shows a client-side picker where the player builds a blocklist of at most four entries for a
 * barrier detector and sends it to the server. Entries are entity type ids, "group:" category
 * keys, or "player:<uuid>:<name>" keys for online players. The constructor fixes the set of
 * enabled entity types. The init method rebuilds the widgets and refreshes the player list, and
 * onSearchChanged narrows both lists and looks up icons into a cache. The render and mouse methods
 * share one grid layout (five 40-pixel columns starting at y 130, clipped 40 pixels above the
 * bottom), which is scrolled by scrollAmount. Confirming sends the list with the optional block
 * position, and closing empties the icon caches.
 */
package com.github.taltanex.entitybarrier.screen;

import com.github.taltanex.entitybarrier.EntityBarrier;
import com.github.taltanex.entitybarrier.config.DetectorConfig;
import com.github.taltanex.entitybarrier.init.ItemInit;
import com.github.taltanex.entitybarrier.network.SyncSelectedMobsPayload;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1068;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class MobSelectionScreen extends class_437 {

    /**
     * Returned by getIconIdentifier for any non-player id that has no cached icon.
     */
    private static final class_2960 DEFAULT_ICON =
            EntityBarrier.id("textures/gui/icons/default_mob.png");

    /**
     * Ordered blocklist, capped at four entries by addFilter; the index of an entry is also the
     * index of the top slot it is drawn in.
     */
    private final List<String> selectedIds = new ArrayList<>();

    private final List<class_1299<?>> allEntities;
    /**
     * Entity types whose lowercase id contains the current search text; rebuilt on every search
     * change.
     */
    private List<class_1299<?>> filteredEntities;
    /**
     * Set only when a press lands on the scrollbar thumb, and cleared on any mouse release.
     */
    private boolean isDraggingScrollBar = false;
    private List<class_640> onlinePlayers = new ArrayList<>();
    private List<class_640> filteredPlayers = new ArrayList<>();
    /**
     * Ids whose icon file was not found, so later searches skip the resource lookup for them.
     */
    private final Set<String> missingIcons = new HashSet<>();
    /**
     * Icon textures keyed by entity id or "group:" key; emptied on close.
     */
    private final Map<String, class_2960> iconCache = new HashMap<>();
    /**
     * Lowercase id per entity type, built once so searches don't rebuild the strings.
     */
    private final Map<class_1299<?>, String> searchCache = new HashMap<>();
    private class_342 searchBox;
    /**
     * Pixels the grid is shifted up, kept between 0 and the content height minus the visible
     * height by the scroll and drag handlers.
     */
    private double scrollAmount = 0;

    /**
     * The grid is COLUMNS * SLOT_SIZE = 200 pixels wide, which matches the fixed 200 used for the
     * grid bounds and the scrollbar position.
     */
    private final int COLUMNS = 5;
    private final int SLOT_SIZE = 40;

    private final class_1792 detectorSource;
    private final class_2338 blockPos;

    /**
     * initialSelected is copied, not kept, so edits here do not touch the caller's list; blockPos
     * may be null and is passed to the payload unchanged.
     */
    public MobSelectionScreen(List<String> initialSelected, class_1792 detectorSource, @Nullable class_2338 blockPos) {
        // Use the item's name as the screen title
        super(detectorSource.method_7848());
        this.selectedIds.addAll(initialSelected);
        this.detectorSource = detectorSource;
        this.blockPos = blockPos;

        // Only types that DetectorConfig reports as enabled can be listed, searched or clicked.
        this.allEntities = class_7923.field_41177.method_10220()
                .filter(type -> {
                    String id = class_7923.field_41177.method_10221(type).toString();
                    return DetectorConfig.isEnabled(id);
                })
                .toList();

        this.filteredEntities = new ArrayList<>(allEntities);

        // Cache lowercase IDs for searching
        for (class_1299<?> type : allEntities) {
            searchCache.put(type, class_7923.field_41177.method_10221(type).toString().toLowerCase());
        }
    }

    /**
     * Runs each time the screen is initialized, including after a resize, so it rebuilds every
     * widget and takes a fresh copy of the connection's player list.
     */
    @Override
    protected void method_25426() {
        class_634 networkHandler = class_310.method_1551().method_1562();
        if (networkHandler != null) {
            onlinePlayers = new ArrayList<>(networkHandler.method_2880());
        } else {
            onlinePlayers.clear();
        }

        // Carries the typed search text over from the previous search box, so a rebuild keeps the
        // filter.
        String previousText = (this.searchBox != null) ? this.searchBox.method_1882() : "";

        this.searchBox = new class_342(this.field_22793, this.field_22789 / 2 - 100, 40, 200, 20, class_2561.method_43470("Search"));
        this.searchBox.method_47404(class_2561.method_43470("Search mobs or mods..."));
        this.searchBox.method_1852(previousText);
        // The listener is attached after the text is set, so setting the text here does not run
        // the filter; the explicit onSearchChanged call further down does that.
        this.searchBox.method_1863(this::onSearchChanged);
        // Registered for input only, not as a drawable, which is why the render method draws the
        // box itself.
        this.method_25429(this.searchBox);

        this.filteredPlayers = new ArrayList<>(this.onlinePlayers);

        int btnY = 10;
        int btnWidth = 50;
        int spacing = 3; // Slightly tighter spacing to fit everything
        int clearBtnWidth = 35; // Smaller width for 'Clear'
        
        // Calculate total width to center the entire row
        int totalRowWidth = (btnWidth * 6) + (spacing * 6) + clearBtnWidth;
        int startX = this.field_22789 / 2 - (totalRowWidth / 2);

        // Category buttons
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Players"), b -> addFilter("group:players"))
                .method_46434(startX, btnY, btnWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Undead"), b -> addFilter("group:undead"))
                .method_46434(startX + btnWidth + spacing, btnY, btnWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Hostile"), b -> addFilter("group:hostile"))
                .method_46434(startX + (btnWidth + spacing) * 2, btnY, btnWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Passive"), b -> addFilter("group:passive"))
                .method_46434(startX + (btnWidth + spacing) * 3, btnY, btnWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Animals"), b -> addFilter("group:animals"))
                .method_46434(startX + (btnWidth + spacing) * 4, btnY, btnWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Misc"), b -> addFilter("group:misc"))
                .method_46434(startX + (btnWidth + spacing) * 5, btnY, btnWidth, 20).method_46431());

        // Clear button with a smaller width
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Clear"), b -> selectedIds.clear())
                .method_46434(startX + (btnWidth + spacing) * 6, btnY, clearBtnWidth, 20).method_46431());

        // Confirm button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Apply to Detector"), b -> confirm())
                .method_46434(this.field_22789 / 2 - 60, this.field_22790 - 30, 120, 20).method_46431());

        // Applies the kept text to both lists, loads the mob icons and resets the scroll to the
        // top.
        onSearchChanged(searchBox.method_1882());
        
        // Pre-cache category icons that exist
        String[] groups = {"players", "undead", "hostile", "passive", "animals", "misc"};
        // Only group icons whose file exists are cached; a missing one falls through to
        // DEFAULT_ICON when it is drawn.
        for (String g : groups) {
            String groupKey = "group:" + g;
            class_2960 res = EntityBarrier.id("textures/gui/icons/groups/" + g + ".png");
            if (class_310.method_1551().method_1478().method_14486(res).isPresent()) {
                iconCache.put(groupKey, res);
            }
        }
    }

    /**
     * Ignores a duplicate and ignores any add once four entries exist, so every category button
     * and grid click goes through this cap.
     */
    private void addFilter(String filter) {
        if (selectedIds.size() < 4 && !selectedIds.contains(filter)) {
            selectedIds.add(filter);
        }
    }

    private void confirm() {
        // Sends the whole current list, so an empty list is sent as-is after Clear.
        ClientPlayNetworking.send(new SyncSelectedMobsPayload(selectedIds, blockPos));
        this.method_25419();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Order matters: background first, then the registered buttons, then the search box, then
        // the blocklist and grid, and the tooltip last so it sits on top.
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);

        this.searchBox.method_25394(context, mouseX, mouseY, delta);

        String hoveredMobName = null;

        // Render Blocklist Header
        context.method_25300(this.field_22793, "Active Blocklist (Max 4):", this.field_22789 / 2, 70, 0xFFAAAA);
        // Four 40-pixel slots, 42 apart, start at width/2 - 82 and end at width/2 + 84; the mouse
        // handler uses the same formula to remove entries.
        for (int i = 0; i < 4; i++) {
            int x = this.field_22789 / 2 - 82 + (i * 42);
            int y = 80;

            // Render Background based on Detector Item
            if (this.detectorSource == ItemInit.VILLAGER_BARRIER_DETECTOR) {
                context.method_25294(x, y, x + 40, y + 40, 0xAA50C878);
            } else if (this.detectorSource == ItemInit.POKEMON_BARRIER_DETECTOR) {
                context.method_25294(x, y, x + 40, y + 20, 0xAAEE1515); // Red top
                context.method_25294(x, y + 20, x + 40, y + 40, 0xAAFFFFFF); // White bottom
                context.method_25294(x, y + 19, x + 40, y + 21, 0xFF000000); // Black middle line
            } else {
                // Fallback to a dark background for other items
                context.method_25294(x, y, x + 40, y + 40, 0xAA000000);
            }

            if (i < this.selectedIds.size()) {
                String id = this.selectedIds.get(i);

                if (id.startsWith("player:")) {
                    // PLAYER RENDER LOGIC (face and hat layer from the skin texture)
                    class_2960 skin = getIconIdentifier(id);
                    // Samples an 8x8 region of a 64x64 skin and scales it to 32x32; the second
                    // draw lays the overlay region over the same square.
                    context.method_25293(skin, x + 4, y + 4, 32, 32, 8.0f, 8.0f, 8, 8, 64, 64); // Draw 32x32 Face
                    context.method_25293(skin, x + 4, y + 4, 32, 32, 40.0f, 8.0f, 8, 8, 64, 64); // Draw 32x32 Hat Layer
                } else {
                    // MOB RENDER LOGIC
                    class_2960 iconPath = getIconIdentifier(id);
                    context.method_25290(iconPath, x + 4, y + 4, 0.0f, 0.0f, 32, 32, 32, 32);
                }

                // Tooltip Logic
                if (mouseX >= x && mouseX < x + 40 && mouseY >= y && mouseY < y + 40) {
                    if (id.startsWith("group:")) {
                        // "group:undead" becomes "Undead" by capitalizing the part after the
                        // colon.
                        String groupName = id.split(":")[1];
                        hoveredMobName = groupName.substring(0, 1).toUpperCase() + groupName.substring(1);
                    } else if (id.startsWith("player:")) {
                        String[] parts = id.split(":");
                        // Player keys are "player:<uuid>:<name>", so the name is the third part.
                        hoveredMobName = parts.length >= 3 ? parts[2] : "Unknown Player";
                    } else {
                        // Any other id is looked up in the entity registry to show its display
                        // name.
                        hoveredMobName = class_7923.field_41177.method_17966(class_2960.method_60654(id))
                                .map(type -> type.method_5897().getString())
                                .orElse("Unknown Entity");
                    }
                }
            }
        }

        int startX = this.field_22789 / 2 - 100;
        int startY = 130;

        // Total items = mobs + players
        int totalItems = filteredEntities.size() + filteredPlayers.size();

        // Clips drawing to the grid area, so rows partly scrolled out of view are cut at the
        // edges.
        context.method_44379(startX, startY, startX + 200, this.field_22790 - 40);

        // Only rows that can be visible are drawn; e.g. scrollAmount 100 on a 250-high screen
        // gives rows 2 to 2 + 80/40 + 1 = 5, so indices 10 up to 30, capped at totalItems.
        int firstVisibleRow = (int) (scrollAmount / SLOT_SIZE);
        int lastVisibleRow = firstVisibleRow + ((this.field_22790 - 40 - startY) / SLOT_SIZE) + 1;

        int firstIndex = firstVisibleRow * COLUMNS;
        int lastIndex = Math.min(totalItems, (lastVisibleRow + 1) * COLUMNS);

        for (int i = firstIndex; i < lastIndex; i++) {
            int row = i / COLUMNS;
            int col = i % COLUMNS;
            int x = startX + (col * SLOT_SIZE);
            // A slot's y is its unscrolled row position minus scrollAmount.
            int y = (int) (startY + (row * SLOT_SIZE) - scrollAmount);

            // The extra vertical bounds stop slots clipped above or below the grid from showing a
            // hover.
            boolean hovered = mouseX >= x && mouseX < x + SLOT_SIZE && mouseY >= y && mouseY < y + SLOT_SIZE &&
                    mouseY >= startY && mouseY <= this.field_22790 - 40;

            context.method_25294(x + 2, y + 2, x + SLOT_SIZE - 2, y + SLOT_SIZE - 2,
                    hovered ? 0xAAFFFFFF : 0x44FFFFFF);

            // Mobs fill the first indices and players follow, so a player's list index is i minus
            // the mob count; the click handler uses the same order.
            if (i < filteredEntities.size()) {
                // MOB RENDER
                class_1299<?> type = filteredEntities.get(i);
                String id = class_7923.field_41177.method_10221(type).toString();
                class_2960 iconPath = getIconIdentifier(id);
                context.method_25293(iconPath, x + 8, y + 8, 24, 24, 0.0f, 0.0f, 32, 32, 32, 32);

                if (hovered) hoveredMobName = type.method_5897().getString();
            } else {
                // PLAYER RENDER (face and hat layer from the skin texture)
                class_640 entry = filteredPlayers.get(i - filteredEntities.size());
                class_2960 skin = entry.method_52810().comp_1626();
                context.method_25293(skin, x + 8, y + 8, 24, 24, 8.0f, 8.0f, 8, 8, 64, 64); // Draw Face
                context.method_25293(skin, x + 8, y + 8, 24, 24, 40.0f, 8.0f, 8, 8, 64, 64); // Draw Hat

                if (hovered) hoveredMobName = entry.method_2966().getName();
            }
        }

        context.method_44380();

        // --- Draw Scrollbar ---
        int totalRows = (int) Math.ceil(totalItems / (double) COLUMNS);
        int totalHeight = totalRows * SLOT_SIZE;
        int scrollBarHeight = this.field_22790 - 40 - startY;

        if (totalHeight > scrollBarHeight) {
            int scrollBarX = startX + 200 + 5;
            context.method_25294(scrollBarX, startY, scrollBarX + 4, startY + scrollBarHeight, 0x44000000);
            float scrollPercentage = (float) (scrollAmount / (totalHeight - scrollBarHeight));
            int thumbHeight = Math.max(20, (scrollBarHeight * scrollBarHeight) / totalHeight);
            int thumbY = startY + (int) ((scrollBarHeight - thumbHeight) * Math.min(1.0, scrollPercentage));
            context.method_25294(scrollBarX, thumbY, scrollBarX + 4, thumbY + thumbHeight, 0xFFAAAAAA);
        }

        if (hoveredMobName != null) {
            // The name is prefixed with a formatting code before it is drawn as a tooltip at the
            // cursor.
            context.method_51438(this.field_22793, class_2561.method_43470("\u00a7e" + hoveredMobName), mouseX, mouseY);
        }
    }

    /**
     * Checks the cache first. For a player key it returns the skin from the current player list
     * entry, or else the one the skin provider gives for the uuid and name. A malformed key falls
     * back to class_1068.method_4649. A mob id not found by an earlier search lookup gets
     * DEFAULT_ICON.
     */
    private class_2960 getIconIdentifier(String id) {
        class_2960 cached = iconCache.get(id);
        if (cached != null) return cached;

        // Special handling for players
        if (id.startsWith("player:")) {
            try {
                String[] parts = id.split(":");
                if (parts.length >= 2) {
                    // A non-uuid second part throws here and is caught below, which leads to the
                    // fallback texture.
                    UUID uuid = UUID.fromString(parts[1]);
                    String name = parts.length >= 3 ? parts[2] : "";

                    // Use the player list skin if available, otherwise ask the skin provider
                    class_634 networkHandler = class_310.method_1551().method_1562();
                    class_640 entry = networkHandler != null ? networkHandler.method_2871(uuid) : null;

                    if (entry != null) {
                        return entry.method_52810().comp_1626();
                    } else {
                        return class_310.method_1551().method_1582()
                                .method_52862(new GameProfile(uuid, name)).comp_1626();
                    }
                }
            } catch (Exception ignored) {}
            return class_1068.method_4649();
        }

        // Default mob icon fallback
        return DEFAULT_ICON;
    }

    /**
     * Matches by substring of the full lowercase id, so typing a namespace lists every mob from
     * that mod. Player names are matched without case.
     */
    private void onSearchChanged(String query) {
        String lowerQuery = query.toLowerCase();

        this.filteredEntities = allEntities.stream()
                .filter(type -> searchCache.get(type).contains(lowerQuery))
                .toList();

        this.filteredPlayers = onlinePlayers.stream()
                .filter(p -> p.method_2966().getName().toLowerCase().contains(lowerQuery))
                .toList();

        class_3300 resourceManager = class_310.method_1551().method_1478();

        // Look up icons that are neither cached nor known to be missing
        for (class_1299<?> type : this.filteredEntities) {
            String id = class_7923.field_41177.method_10221(type).toString();
            if (!iconCache.containsKey(id) && !missingIcons.contains(id)) {
                // "minecraft:zombie" becomes "minecraft/zombie", giving the path
                // textures/gui/icons/minecraft/zombie.png passed to EntityBarrier.id.
                String path = id.replace(":", "/");
                class_2960 resourcePath = EntityBarrier.id("textures/gui/icons/" + path + ".png");

                if (resourceManager.method_14486(resourcePath).isPresent()) {
                    iconCache.put(id, resourcePath);
                } else {
                    missingIcons.add(id);
                }
            }
        }
        // Each new filter starts at the top, because the old offset may exceed the new content
        // height.
        this.scrollAmount = 0;
    }

    /**
     * Checks in order: the blocklist slots (a click removes that entry), then the grid (a click
     * adds the item), then the scrollbar thumb, and only then the default handling.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Trash slots
        for (int i = 0; i < 4; i++) {
            int x = this.field_22789 / 2 - 82 + (i * 42);
            int y = 80;
            if (mouseX >= x && mouseX < x + 40 && mouseY >= y && mouseY < y + 40) {
                // Clicking an empty slot does nothing and falls through to the later checks.
                if (i < selectedIds.size()) {
                    selectedIds.remove(i);
                    return true;
                }
            }
        }

        int startX = this.field_22789 / 2 - 100;
        int startY = 130;
        int gridBottom = this.field_22790 - 40;

        if (mouseY >= startY && mouseY <= gridBottom) {
            if (mouseX >= startX && mouseX < startX + 200) {
                int totalItems = filteredEntities.size() + filteredPlayers.size();
                int clickedCol = (int) ((mouseX - startX) / SLOT_SIZE);
                // Example: with scrollAmount 60, a click 85 pixels right and 10 down from the grid
                // origin gives column 2, row (10 + 60)/40 = 1, index 7.
                int clickedRow = (int) ((mouseY - startY + scrollAmount) / SLOT_SIZE);
                int i = clickedRow * COLUMNS + clickedCol;

                // Clicks on the empty cells after the last item in the final row don't match any
                // item, so they fall through.
                if (i >= 0 && i < totalItems) {
                    if (i < filteredEntities.size()) {
                        addFilter(class_7923.field_41177.method_10221(filteredEntities.get(i)).toString());
                    } else {
                        // Set the player filter with both UUID and Name
                        class_640 entry = filteredPlayers.get(i - filteredEntities.size());
                        // Stores both uuid and name, so the slot can show the skin and the tooltip
                        // can show the name later without the player list.
                        addFilter("player:" + entry.method_2966().getId().toString() + ":" + entry.method_2966().getName());
                    }
                    return true;
                }
            }
        }

        int scrollBarX = startX + 200 + 5;
        int scrollBarHeight = gridBottom - startY;
        int totalItems = filteredEntities.size() + filteredPlayers.size();
        int totalRows = (int) Math.ceil(totalItems / (double) COLUMNS);
        int totalHeight = totalRows * SLOT_SIZE;

        if (totalHeight > scrollBarHeight) {
            float scrollPercentage = (float) (scrollAmount / (totalHeight - scrollBarHeight));
            int thumbHeight = Math.max(20, (scrollBarHeight * scrollBarHeight) / totalHeight);
            // Works out the thumb position the same way the render method does, so the hit test
            // matches what was drawn.
            int thumbY = startY + (int) ((scrollBarHeight - thumbHeight) * scrollPercentage);

            if (mouseX >= scrollBarX && mouseX <= scrollBarX + 4 && mouseY >= thumbY && mouseY <= thumbY + thumbHeight) {
                this.isDraggingScrollBar = true;
                return true;
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int totalItems = filteredEntities.size() + filteredPlayers.size();
        int totalRows = (int) Math.ceil(totalItems / (double) COLUMNS);
        int totalHeight = totalRows * SLOT_SIZE;
        int visibleHeight = this.field_22790 - 40 - 130;

        int maxScroll = Math.max(0, totalHeight - visibleHeight);

        scrollAmount = Math.max(0, Math.min(maxScroll, scrollAmount - (verticalAmount * 20)));
        return true;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (isDraggingScrollBar) {
            int scrollBarHeight = this.field_22790 - 40 - 130;
            int totalItems = filteredEntities.size() + filteredPlayers.size();
            int totalRows = (int) Math.ceil(totalItems / (double) COLUMNS);
            int totalHeight = totalRows * SLOT_SIZE;

            int maxScroll = Math.max(0, totalHeight - scrollBarHeight);
            // Turns mouse pixels into content pixels: maxScroll 120 over a free track of 80 - 32 =
            // 48 gives 2.5 content pixels per pixel dragged.
            double ratio = (double) maxScroll / (scrollBarHeight - Math.max(20, (scrollBarHeight * scrollBarHeight) / totalHeight));

            scrollAmount = Math.max(0, Math.min(maxScroll, scrollAmount + (deltaY * ratio)));
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        this.isDraggingScrollBar = false;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Keys the search box handles are consumed before the screen's default key handling sees
        // them.
        if (this.searchBox.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (this.searchBox.method_25400(chr, modifiers)) {
            return true;
        }
        return super.method_25400(chr, modifiers);
    }

    @Override
    public void method_25419() {
        // The group icons are cached again on the next init, and the mob icons by its
        // onSearchChanged call.
        this.iconCache.clear();
        this.missingIcons.clear();

        super.method_25419();
    }
}
