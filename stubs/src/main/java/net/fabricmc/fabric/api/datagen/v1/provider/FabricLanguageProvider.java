// Stand-in for Fabric API's FabricLanguageProvider: writes the en_us translations it is given.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public abstract class FabricLanguageProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;

    protected FabricLanguageProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registries = registries;
    }

    public abstract void generateTranslations(class_7225.class_7874 registries, TranslationBuilder translationBuilder);

    @Override
    public void run() throws IOException {
        JsonObject translations = new JsonObject();
        // A repeated key silently keeps its last value here, while Fabric API's builder throws
        // instead.
        generateTranslations(registries.join(), translations::addProperty);
        // The language is fixed at en_us; Fabric API's provider can take another language code.
        output.writeJson("assets", "lang", class_2960.method_60655(output.getModId(), "en_us"), translations);
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String key, String value);

        private static String key(String kind, class_2960 id) {
            return kind + "." + id.method_12836() + "." + id.method_12832();
        }

        default void add(class_2248 block, String value) {
            add(key("block", class_7923.field_41175.method_10221(block)), value);
        }

        default void add(class_1792 item, String value) {
            add(key("item", class_7923.field_41178.method_10221(item)), value);
        }

        default void add(class_6862<?> tag, String value) {
            add(key("tag." + tag.registry().getValue().method_12832(), tag.id()), value);
        }
    }
}
