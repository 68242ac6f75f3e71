// Stand-in for Fabric API's FabricBlockLootTableProvider: writes a block loot table for each drop added.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7788;
import net.minecraft.class_7923;

public abstract class FabricBlockLootTableProvider extends class_7788 implements class_2405 {
    private final FabricDataOutput output;

    /**
     * The registries argument is ignored by this stub, while Fabric API's provider uses it.
     */
    protected FabricBlockLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
    }

    @Override
    public void run() throws IOException {
        method_10379();
        for (Map.Entry<class_2248, JsonObject> table : lootTables.entrySet()) {
            class_2960 id = class_7923.field_41175.method_10221(table.getKey());
            output.writeJson("data", "loot_table", class_2960.method_60655(id.method_12836(), "blocks/" + id.method_12832()), table.getValue());
        }
    }
}
