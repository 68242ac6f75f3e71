// Stand-in for Minecraft 1.21.1's CommandManager.
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class class_2170 {
    private class_2170() {
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /**
     * Lacks the real ALL and DEDICATED values.
     */
    public enum class_5364 {
        INTEGRATED
    }
}
