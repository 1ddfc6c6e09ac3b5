/*
 * Full-screen editor that draws each HUD element from OrcaClientUiMod.HUD with an outline and a
 * Locked/Move tag, and lets the mouse move, lock, hide and rescale them. A left press records the
 * element and cursor offset, drag events move it, and the release clears it and saves once. Lock,
 * visibility and scale changes save at once, and leaving saves again.
 */
package com.beldator.orca_client_ui_clientui_25dbc716.platform.fabric;

import com.beldator.orca_client_ui_clientui_25dbc716.common.HudElement;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public final class HudEditorScreen extends class_437 {
    private final class_437 parent;
    private HudElement dragging;
    private int dragX;
    private int dragY;

    public HudEditorScreen(class_437 parent) {
        super(class_2561.method_43470("HUD Editor"));
        this.parent = parent;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Draws a translucent black backdrop, then centers the title and help text by halving the
        // leftover width.
        context.method_25294(0, 0, field_22789, field_22790, 0xAA000000);
        String title = "HUD Editor";
        String help = "Drag elements. Right click toggles lock. Middle click toggles visibility. Scroll resizes hovered element.";
        UiRender.text(context, title, (field_22789 - UiRender.textWidth(title)) / 2, 14, 0xFFEAF0F8);
        UiRender.text(context, help, (field_22789 - UiRender.textWidth(help)) / 2, 30, 0xFF99A3B3);
        var client = class_310.method_1551();
        for (HudElement element : OrcaClientUiMod.HUD.elements()) {
            // Hidden elements get only a dim placeholder at unscaled size, with no outline, yet
            // stay clickable so a middle click can restore them.
            if (!element.enabled) {
                drawDisabled(context, element);
                continue;
            }
            if ("keystrokes".equals(element.id)) {
                HudOverlay.drawKeystrokes(context, client, element);
            } else if ("armor".equals(element.id)) {
                HudOverlay.drawEditorArmor(context, element);
            } else if ("effects".equals(element.id)) {
                HudOverlay.drawEditorEffects(context, element);
            } else {
                HudOverlay.drawElement(context, client, element, HudOverlay.valueFor(client, element.id));
            }
            // Widens the outline to fit the value text plus 12 pixels, e.g. width 70 with 80-pixel
            // text gives 92; keystrokes keeps its own width.
            int renderedWidth = "keystrokes".equals(element.id)
                ? element.width
                : Math.max(element.width, UiRender.textWidth(HudOverlay.valueFor(client, element.id)) + 12);
            float scale = HudOverlay.effectiveScale(element);
            // The outline sits 2 pixels outside the scaled box and the tag 5 pixels below it, red
            // for locked and green for movable.
            UiRender.outline(context, element.x - 2, element.y - 2, (int) (renderedWidth * scale) + 4, (int) (element.height * scale) + 4, element.locked ? 0xFFFF5D73 : 0xFF43D9AD);
            UiRender.text(context, element.locked ? "Locked" : "Move", element.x + 6, element.y + (int) (element.height * scale) + 5, element.locked ? 0xFFFF5D73 : 0xFF43D9AD);
        }
        super.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    private void drawDisabled(class_332 context, HudElement element) {
        UiRender.panel(context, element.x, element.y, element.width, element.height, 0x66181D28);
        UiRender.text(context, element.name + " off", element.x + 6, element.y + 4, 0xFF99A3B3);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        int button = click.method_74245();
        // Walks from the last element back, so where boxes overlap, the one drawn last, and thus
        // on top, takes the click.
        for (int i = OrcaClientUiMod.HUD.elements().size() - 1; i >= 0; i--) {
            HudElement element = OrcaClientUiMod.HUD.elements().get(i);
            if (containsElement(element, mouseX, mouseY)) {
                if (button == 1) {
                    element.locked = !element.locked;
                    OrcaClientUiMod.settings.save();
                    return true;
                }
                if (button == 2) {
                    element.enabled = !element.enabled;
                    OrcaClientUiMod.settings.save();
                    return true;
                }
                // A left press on a locked element is not consumed, so the loop goes on to
                // elements beneath it.
                if (button == 0 && !element.locked) {
                    dragging = element;
                    // Keeps the cursor's offset inside the element so the corner doesn't snap to
                    // the cursor: pressing at 20 on x=8 gives dragX=12, and moving to 100 puts x
                    // at 88.
                    dragX = (int) mouseX - element.x;
                    dragY = (int) mouseY - element.y;
                    return true;
                }
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        int button = click.method_74245();
        if (dragging != null && button == 0) {
            // Keeps the top-left between 0 and 20 pixels short of the right and bottom edges; on a
            // screen under 20 pixels, clamp falls back to 0.
            dragging.x = clamp((int) mouseX - dragX, 0, field_22789 - 20);
            dragging.y = clamp((int) mouseY - dragY, 0, field_22790 - 20);
            return true;
        }
        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Only a release that ends a drag is consumed; other releases go to the base class.
        if (dragging != null) {
            dragging = null;
            OrcaClientUiMod.settings.save();
            return true;
        }
        return super.method_25406(click);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Unlike clicks, scrolling takes the first unlocked element under the cursor in list
        // order.
        for (HudElement element : OrcaClientUiMod.HUD.elements()) {
            if (containsElement(element, mouseX, mouseY) && !element.locked) {
                // Each scroll unit moves scale by 0.08 within 0.6 to 2.0: one notch up from 1.0
                // gives 1.08, and from 1.96 it stops at 2.0.
                element.scale = Math.max(0.6f, Math.min(2.0f, element.scale + (float) verticalAmount * 0.08f));
                OrcaClientUiMod.settings.save();
                return true;
            }
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Routing through method_25419 saves before leaving.
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE && field_22787 != null) {
            method_25419();
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public void method_25419() {
        // Saves before leaving, then passes the stored parent to field_22787.method_1507 when
        // field_22787 is set.
        OrcaClientUiMod.settings.save();
        if (field_22787 != null) {
            field_22787.method_1507(parent);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static boolean containsElement(HudElement element, double mouseX, double mouseY) {
        // Scales the stored width and height by HudOverlay.effectiveScale; at x=8, width=70 and an
        // effective scale of 1.5, the box reaches x=113 with the edges included.
        float scale = HudOverlay.effectiveScale(element);
        return mouseX >= element.x && mouseY >= element.y && mouseX <= element.x + element.width * scale && mouseY <= element.y + element.height * scale;
    }
}
