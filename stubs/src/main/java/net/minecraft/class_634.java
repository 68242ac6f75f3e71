// Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler: the client's player list.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * One list serves both lookups, where the real handler keeps listed players apart from all
 * entries.
 */
public class class_634 {
    private final List<class_640> playerList = new ArrayList<>();

    public Collection<class_640> method_2880() {
        return playerList;
    }

    public class_640 method_2871(UUID id) {
        for (class_640 entry : playerList) {
            if (entry.method_2966().getId().equals(id)) return entry;
        }
        return null;
    }
}
