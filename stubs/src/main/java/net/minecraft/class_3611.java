// Stand-in for Minecraft 1.21.1's Fluid: its tags and tick rate.
package net.minecraft;

import java.util.Set;

public class class_3611 {
    private final int tickRate;
    private final Set<class_6862<class_3611>> tags;

    public class_3611(int tickRate, Set<class_6862<class_3611>> tags) {
        this.tickRate = tickRate;
        this.tags = tags;
    }

    public boolean isIn(class_6862<class_3611> tag) {
        return tags.contains(tag);
    }

    public int method_15789(class_4538 world) {
        return tickRate;
    }
}
