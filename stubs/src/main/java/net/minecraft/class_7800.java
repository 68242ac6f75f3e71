// Stand-in for Minecraft 1.21.1's RecipeCategory.
package net.minecraft;

public enum class_7800 {
    field_40636("redstone"), field_40642("misc");

    private final String name;

    class_7800(String name) {
        this.name = name;
    }

    /**
     * Here toString gives the lowercase category name, unlike Minecraft's enum, whose toString
     * gives the constant's name.
     */
    @Override
    public String toString() {
        return name;
    }
}
