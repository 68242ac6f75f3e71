// Stand-in for Minecraft 1.21.1's ClientWorld: fires the client's entity load event when an entity joins it.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;

public class class_638 extends class_1937 {
    private final class_631 chunkManager = new class_631();

    public class_638() {
        super(true);
    }

    public class_631 method_2935() {
        return chunkManager;
    }

    @Override
    public void addEntity(class_1297 entity) {
        super.addEntity(entity);
        ClientEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
    }
}
