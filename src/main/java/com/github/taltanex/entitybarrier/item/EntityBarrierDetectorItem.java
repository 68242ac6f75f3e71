/*
 * Item whose tooltip shows the strings stored in the stack's blocked-mobs component, or a
 * right-click hint when there are none. formatDisplayName turns each stored string into a readable
 * label. Group and player entries get a prefix. Other ids lose their namespace and are title-cased
 * word by word on underscores.
 */
package com.github.taltanex.entitybarrier.item;

import com.github.taltanex.entitybarrier.init.ComponentInit;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class EntityBarrierDetectorItem extends class_1792 {
    public EntityBarrierDetectorItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // A stack without the component reads as an empty list, so the hint branch covers both
        // missing and empty data.
        List<String> selectedMobs = stack.method_57825(ComponentInit.BLOCKED_MOBS, List.of());

        if (selectedMobs.isEmpty()) {
            tooltip.add(class_2561.method_43470("Right-click to select mobs")
                    .method_27695(class_124.field_1063, class_124.field_1056));
        } else {
            tooltip.add(class_2561.method_43470("Blocked Mobs:").method_27692(class_124.field_1080));

            for (String id : selectedMobs) {
                tooltip.add(class_2561.method_43470("- " + formatDisplayName(id)).method_27692(class_124.field_1075));
            }
        }
    }

    private static String formatDisplayName(String rawId) {
        if (rawId.startsWith("group:")) {
            String groupName = rawId.split(":")[1];
            return "Group: " + groupName.substring(0, 1).toUpperCase() + groupName.substring(1);
        }
        // Player entries are read as player:<uuid>:<name> and only the third part is shown:
        // "player:abc:Steve" gives "Player: Steve", and fewer than three parts give "Unknown".
        if (rawId.startsWith("player:")) {
            String[] parts = rawId.split(":");
            return "Player: " + (parts.length >= 3 ? parts[2] : "Unknown");
        }

        // For example "minecraft:iron_golem" gives path "iron_golem", words "iron" and "golem",
        // and "Iron Golem" once trim drops the trailing space.
        String path = rawId.contains(":") ? rawId.split(":")[1] : rawId;
        String[] words = path.split("_");
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            builder.append(word.substring(0, 1).toUpperCase()).append(word.substring(1)).append(" ");
        }
        return builder.toString().trim();
    }
}
