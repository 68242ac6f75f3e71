/*
 * Registers one data component type that holds a list of strings. It gets a codec for saved data
 * and a packet codec for network transfer.
 */
package com.github.taltanex.entitybarrier.init;

import com.github.taltanex.entitybarrier.EntityBarrier;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public class ComponentInit {
    /**
     * Each string is encoded as a plain string, and method_56433 wraps a single-element packet
     * codec into a list codec.
     */
    public static final class_9331<List<String>> BLOCKED_MOBS = register(
            "blocked_mobs",
            builder -> builder
                    .method_57881(Codec.STRING.listOf())
                    .method_57882(class_9135.field_48554.method_56433(class_9135.method_56363()))
    );

    /**
     * The operator configures a new builder from method_57873, then method_57880 builds the type
     * before it is registered under the mod namespace.
     */
    private static <T> class_9331<T> register(
            String path, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        return class_2378.method_10230(
                class_7923.field_49658,
                EntityBarrier.id(path),
                builderOperator.apply(class_9331.method_57873()).method_57880()
        );
    }
    public static void load() {
    }
}
