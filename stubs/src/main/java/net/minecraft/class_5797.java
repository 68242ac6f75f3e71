// Stand-in for Minecraft 1.21.1's CraftingRecipeJsonBuilder: a recipe offered under its output's id or a given one.
package net.minecraft;

public interface class_5797 {
    class_1792 getOutputItem();

    void method_17972(class_8790 exporter, class_2960 recipeId);

    default void method_10431(class_8790 exporter) {
        method_17972(exporter, class_7923.field_41178.method_10221(getOutputItem()));
    }
}
