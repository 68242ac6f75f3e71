// Stand-in for Fabric API's FabricRecipeProvider: writes each recipe the exporter takes; an id taken twice is an error.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2446;
import net.minecraft.class_2960;
import net.minecraft.class_7225;

public abstract class FabricRecipeProvider extends class_2446 implements class_2405 {
    private final FabricDataOutput output;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        // The registries argument is ignored here; Fabric API's provider passes it on to recipe
        // generation.
        this.output = output;
    }

    @Override
    public void run() throws IOException {
        Map<class_2960, JsonObject> recipes = new LinkedHashMap<>();
        method_10419((id, recipe) -> {
            if (recipes.put(id, recipe) != null) throw new IllegalStateException("Duplicate recipe " + id);
        });
        for (Map.Entry<class_2960, JsonObject> recipe : recipes.entrySet()) {
            output.writeJson("data", "recipe", recipe.getKey(), recipe.getValue());
        }
    }
}
