package com.beldator.orca_client_ui_clientui_25dbc716.platform.fabric;

import net.minecraft.class_310;
import net.minecraft.class_332;

final class UiRender {
    private UiRender() {}

    static void text(class_332 context, String value, int x, int y, int color) {
        context.method_51433(class_310.method_1551().field_1772, value, x, y, color, false);
    }

    /**
     * The shadow keeps the text readable where the transparent HUD draws no panel behind it.
     */
    static void highlightedText(class_332 context, String value, int x, int y, int color) {
        context.method_25303(class_310.method_1551().field_1772, value, x, y, color);
    }

    static int textWidth(String value) {
        return class_310.method_1551().field_1772.method_1727(value);
    }

    static void panel(class_332 context, int x, int y, int w, int h, int color) {
        context.method_25294(x, y, x + w, y + h, color);
    }

    /**
     * A one-pixel frame just inside the rectangle.
     */
    static void outline(class_332 context, int x, int y, int w, int h, int color) {
        context.method_25294(x, y, x + w, y + 1, color);
        context.method_25294(x, y + h - 1, x + w, y + h, color);
        context.method_25294(x, y + 1, x + 1, y + h - 1, color);
        context.method_25294(x + w - 1, y + 1, x + w, y + h - 1, color);
    }

    /**
     * Left and top edges are inside, right and bottom edges are not, as for the pixels a panel fills.
     */
    static boolean in(double mouseX, double mouseY, int x, int y, int w, int h) {
        return mouseX >= x && mouseY >= y && mouseX < x + w && mouseY < y + h;
    }
}
