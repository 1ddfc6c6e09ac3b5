// Stand-in for Minecraft's class_342 (TextFieldWidget), for running the mod here.
package net.minecraft;

public class class_342 implements class_364 {
    private final class_327 textRenderer;
    private int x;
    private int y;
    private int width;
    private int height;
    private String text = "";
    private class_2561 placeholder;
    private boolean focused;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.textRenderer = textRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_55445(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String method_1882() {
        return text;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public boolean method_25370() {
        return focused;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        return click.comp_4798() >= x && click.comp_4799() >= y && click.comp_4798() < x + width && click.comp_4799() < y + height;
    }

    /**
     * Backspace (GLFW 259) deletes the last character; other keys are not the field's.
     */
    @Override
    public boolean method_25404(class_11908 input) {
        if (!focused || input.comp_4795() != 259 || text.isEmpty()) {
            return false;
        }
        text = text.substring(0, text.offsetByCodePoints(text.length(), -1));
        return true;
    }

    @Override
    public boolean method_25400(class_11905 input) {
        if (!focused || !input.method_74227()) {
            return false;
        }
        // Characters always go at the end, unlimited, where the game's field inserts at its cursor
        // and stops at 32 by default.
        text += input.method_74226();
        return true;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        context.method_25294(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        boolean hint = text.isEmpty() && placeholder != null;
        // No cursor is drawn and long text is not cut to the field's width, unlike the game's
        // field.
        context.method_51433(textRenderer, hint ? placeholder.getString() : text, x + 4, y + (height - 8) / 2, hint ? 0xFF707070 : 0xFFE0E0E0, true);
    }
}
