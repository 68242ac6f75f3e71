// Stand-in for Fabric API's FabricDataOutput: the folder generated files go to, in the resource-pack layout.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2960;

public final class FabricDataOutput {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final Path path;
    private final String modId;

    public FabricDataOutput(Path path, String modId) {
        this.path = path;
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    /** Writes <root>/<namespace>/<kind>/<path>.json, root being "assets" or "data". */
    public void writeJson(String root, String kind, class_2960 id, JsonElement json) throws IOException {
        Path file = path.resolve(root).resolve(id.method_12836()).resolve(kind).resolve(id.method_12832() + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(json));
    }
}
