// Stand-in for Minecraft 1.21.1's TextFieldWidget: appends typed characters, removes one on backspace, tells its listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 implements class_364, class_4068 {
    public static final int BACKSPACE = 259;

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> changedListener = text -> {
    };

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Unlike Minecraft's field, the text is not cut to a maximum length.
     */
    public void method_1852(String text) {
        this.text = text;
        changedListener.accept(text);
    }

    public String method_1882() {
        return text;
    }

    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Any character is appended at the end, focused or not; Minecraft's field needs focus, filters
     * characters and inserts at the cursor.
     */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        method_1852(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != BACKSPACE || text.isEmpty()) return false;
        method_1852(text.substring(0, text.length() - 1));
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        String shown = text.isEmpty() && placeholder != null ? placeholder.getString() : text;
        context.method_25300(null, shown, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }
}
