/*
 * Client entry point that registers the barrier and pressure-plate renderers and the client
 * utilities, then maps the four barrier blocks to the render layer returned by
 * class_1921.method_23583().
 */
package com.github.taltanex.entitybarrier;

import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.renderer.EntityBarrierRenderer;
import com.github.taltanex.entitybarrier.renderer.EntityPressurePlateRenderer;
import com.github.taltanex.entitybarrier.util.EntityBarrierClientUtils;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

@Environment(EnvType.CLIENT)
public class EntityBarrierClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Renderers and client utilities are registered before the layer mapping, and putBlocks
        // needs the BlockInit barrier fields to be already set when it reads them.
        EntityBarrierRenderer.register();
        EntityPressurePlateRenderer.register();
        EntityBarrierClientUtils.register();

        // render the barrier blocks in the translucent layer
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(),
                BlockInit.ENTITY_BARRIER,
                BlockInit.VILLAGER_BARRIER,
                BlockInit.POKEMON_BARRIER,
                BlockInit.POKEMON_OLD_BARRIER);

    }
}
