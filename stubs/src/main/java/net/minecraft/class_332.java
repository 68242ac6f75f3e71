// Stand-in for Minecraft 1.21.1's DrawContext: records each draw in a list the host reads, instead of rendering.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One recorded draw: its kind (fill, texture, text, tooltip or scissor), texture or text, place and texture coordinates. */
    public record Draw(String kind, class_2960 texture, String text, int x, int y, float u, float v) {
    }

    public final List<Draw> draws = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draws.add(new Draw("fill", null, null, x1, y1, 0, 0));
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw("texture", texture, null, x, y, u, v));
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        draws.add(new Draw("texture", texture, null, x, y, u, v));
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        draws.add(new Draw("text", null, text, centerX, y, 0, 0));
    }

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        draws.add(new Draw("tooltip", null, text.getString(), x, y, 0, 0));
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        draws.add(new Draw("scissor", null, null, x1, y1, 0, 0));
    }

    public void method_44380() {
    }
}
