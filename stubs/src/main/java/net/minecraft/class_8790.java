// Stand-in for Minecraft 1.21.1's RecipeExporter: takes each recipe under its id.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_8790 {
    void accept(class_2960 id, JsonObject recipe);
}
