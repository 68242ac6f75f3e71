// Stand-in for Fabric API's FabricModelProvider: writes the blockstates and models its generators collect.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4917;
import net.minecraft.class_7923;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void run() throws IOException {
        List<class_4917> blockStates = new ArrayList<>();
        Map<class_2960, Supplier<JsonElement>> models = new LinkedHashMap<>();
        // A model id given twice keeps the later one here, while the game's model provider throws
        // on the duplicate.
        generateBlockStateModels(new class_4910(blockStates::add, models::put));
        generateItemModels(new class_4915(models::put));
        for (class_4917 blockState : blockStates) {
            output.writeJson("assets", "blockstates", class_7923.field_41175.method_10221(blockState.getBlock()), blockState.get());
        }
        for (Map.Entry<class_2960, Supplier<JsonElement>> model : models.entrySet()) {
            output.writeJson("assets", "models", model.getKey(), model.getValue().get());
        }
    }
}
