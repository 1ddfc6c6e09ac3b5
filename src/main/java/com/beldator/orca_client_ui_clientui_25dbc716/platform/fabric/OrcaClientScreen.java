/*
 * Draws a centered settings panel with a category sidebar, a search box and a scrolling list of
 * module cards, and turns mouse, wheel and key input into changes on module and setting objects.
 * Drawing and click handling each rebuild the same layout from the screen size. The list filter
 * and card heights are computed the same way in renderModules and clickModule, so hit areas line
 * up with the drawn cards. Clicking a keybind setting parks it in bindingSetting until the next
 * mouse button or key press is written into it. Left and right presses are timestamped in static
 * queues for per-second counts, and settings are saved after each change and on close.
 */
package com.beldator.orca_client_ui_clientui_25dbc716.platform.fabric;

import com.beldator.orca_client_ui_clientui_25dbc716.common.Module;
import com.beldator.orca_client_ui_clientui_25dbc716.common.Setting;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public final class OrcaClientScreen extends class_437 {
    private static final String DISPLAY_NAME = "☠ SkullHUD";
    /**
     * Press timestamps in milliseconds, oldest first, shared by every screen instance because the
     * field is static; they are pruned only when a count is read.
     */
    private static final Deque<Long> LEFT_CLICKS = new ArrayDeque<>();
    private static final Deque<Long> RIGHT_CLICKS = new ArrayDeque<>();
    /**
     * Cycle order for text settings; clicking a text setting steps to the next entry.
     */
    private static final String[] AUTO_GG_MESSAGES = new String[]{"GG", "gg", "gg!", "GG!"};
    /**
     * Palette that colour settings cycle through, as ARGB with full alpha; lookups compare only
     * the RGB bits.
     */
    private static final int[] HUD_COLORS = new int[]{
        0xFF43D9AD,
        0xFFFF7AC8,
        0xFF5D8CFF,
        0xFFFF5D73,
        0xFFFF9F43,
        0xFFFFC857,
        0xFFC77DFF,
        0xFFFFFFFF
    };
    private class_342 search;
    private Module.Category selected = Module.Category.HUD;
    /**
     * Non-null while a keybind waits for input; the next mouse button or key press is stored into
     * it.
     */
    private Setting.Keybind bindingSetting;
    /**
     * Pixels the module list is shifted up; never negative, and reset to 0 whenever the search box
     * takes typing.
     */
    private int scroll;
    /**
     * Start time for the 180 ms slide-in of the panel.
     */
    private long openedAt;

    public OrcaClientScreen() {
        super(class_2561.method_43470("SkullHUD"));
    }

    /**
     * Counts left presses from the last 1000 ms, pruning older ones first.
     */
    static int leftClicks() {
        prune(LEFT_CLICKS);
        return LEFT_CLICKS.size();
    }

    static int rightClicks() {
        prune(RIGHT_CLICKS);
        return RIGHT_CLICKS.size();
    }

    @Override
    protected void method_25426() {
        openedAt = System.currentTimeMillis();
        // Render moves and resizes the box every frame, so this position only holds until the
        // first draw.
        search = new class_342(field_22793, field_22789 / 2 - 180, 44, 360, 20, class_2561.method_43470("Search"));
        search.method_47404(class_2561.method_43470("Search modules"));
        method_25429(search);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // anim runs from 0 to 1 over 180 ms; at 90 ms it is 0.5 and the panel is drawn 8 px below
        // its resting y, and from 180 ms on it stays at rest.
        float anim = Math.min(1f, (System.currentTimeMillis() - openedAt) / 180f);
        // The panel is capped at 700 by 430 and keeps a 14 px margin per side on small screens; a
        // 600 px wide screen gives panelW 572 and x 14.
        int panelW = Math.min(field_22789 - 28, 700);
        int panelH = Math.min(field_22790 - 28, 430);
        int x = (field_22789 - panelW) / 2;
        int y = (field_22790 - panelH) / 2 + (int) ((1f - anim) * 16f);
        context.method_25294(0, 0, field_22789, field_22790, 0x99000000);
        UiRender.panel(context, x, y, panelW, panelH, 0xE60B0F16);
        UiRender.text(context, DISPLAY_NAME, x + 18, y + 16, 0xFFEAF0F8);
        search.method_48229(x + 18, y + 42);
        search.method_55445(panelW - 36, 20);
        search.method_25394(context, mouseX, mouseY, deltaTicks);
        renderCategories(context, x + 18, y + 76, 112, mouseX, mouseY);
        // The list starts 144 px in: 18 px margin, 112 px sidebar and a 14 px gap.
        renderModules(context, x + 144, y + 76, panelW - 162, panelH - 94, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    private void renderCategories(class_332 context, int x, int y, int w, int mouseX, int mouseY) {
        int row = 0;
        for (Module.Category category : Module.Category.values()) {
            int cy = y + row * 28;
            boolean active = category == selected;
            UiRender.panel(context, x, cy, w, 22, active ? 0xF0222936 : 0xAA151A24);
            if (active) {
                context.method_25294(x, cy + 3, x + 3, cy + 19, 0xFF43D9AD);
            }
            UiRender.text(context, categoryName(category), x + 10, cy + 7, active ? 0xFFEAF0F8 : 0xFF99A3B3);
            row++;
        }
        // The editor button sits 10 px below the last category row, so it moves down as categories
        // are added; method_25402 computes the same spot.
        int editorY = y + row * 28 + 10;
        UiRender.panel(context, x, editorY, w, 24, 0xF0222936);
        UiRender.text(context, "HUD Editor", x + 10, editorY + 8, 0xFF43D9AD);
    }

    private void renderModules(class_332 context, int x, int y, int w, int h, int mouseX, int mouseY) {
        UiRender.panel(context, x, y, w, h, 0xF0181D28);
        context.method_44379(x, y, x + w, y + h);
        // Cards stack from 10 px below the list top, shifted up by the scroll amount.
        int cy = y + 10 - scroll;
        String query = search == null ? "" : search.method_1882().toLowerCase(Locale.ROOT);
        for (Module module : OrcaClientUiMod.MODULES.modules()) {
            // A non-blank query searches modules of all categories, not just the selected one.
            if (!query.isBlank() || module.category == selected) {
                if (!matches(module, query)) {
                    continue;
                }
                // Each card is 58 px plus 22 px per setting; three settings give 124 px, and the
                // next card starts 134 px lower.
                int cardH = 58 + module.settings.size() * 22;
                // Only cards overlapping the viewport are drawn, but cy still advances for every
                // match so later cards keep their positions.
                if (cy + cardH > y && cy < y + h) {
                    renderModule(context, module, x + 10, cy, w - 20, cardH, mouseX, mouseY);
                }
                cy += cardH + 10;
            }
        }
        context.method_44380();
    }

    private void renderModule(class_332 context, Module module, int x, int y, int w, int h, int mouseX, int mouseY) {
        UiRender.panel(context, x, y, w, h, 0xDD111722);
        UiRender.text(context, module.name, x + 12, y + 10, 0xFFEAF0F8);
        UiRender.text(context, module.description, x + 12, y + 24, 0xFF99A3B3);

        // With the card inset 10 px from the list, this toggle lands at listX + w - 68, the same
        // box clickModule tests.
        int tx = x + w - 58;
        UiRender.panel(context, tx, y + 10, 44, 18, module.enabled() ? 0xFF1F8F6F : 0xFF49313A);
        UiRender.text(context, module.enabled() ? "ON" : "OFF", tx + 14, y + 15, 0xFFEAF0F8);

        int sy = y + 48;
        for (Setting<?> setting : module.settings) {
            renderSetting(context, setting, x + 14, sy, w - 28);
            sy += 22;
        }
    }

    private void renderSetting(class_332 context, Setting<?> setting, int x, int y, int w) {
        UiRender.text(context, setting.name, x, y + 5, 0xFF99A3B3);
        String value = setting == bindingSetting ? "Press key..." : settingValue(setting);
        // The value box is at least 56 px wide, otherwise text width plus 7 px padding per side,
        // and is right-aligned.
        int vw = Math.max(56, UiRender.textWidth(value) + 14);
        UiRender.panel(context, x + w - vw, y, vw, 18, 0xF0222936);
        UiRender.text(context, value, x + w - vw + 7, y + 5, 0xFFEAF0F8);
    }

    private static String settingValue(Setting<?> setting) {
        if (setting instanceof Setting.Keybind keybind) {
            // Only the toggle-sprint keybind is shown by key name; any other keybind shows its raw
            // value.
            if (keybind == OrcaClientUiMod.toggleSprintKeybind()) {
                return keybindName(keybind.get());
            }
            return String.valueOf(setting.get());
        }
        if (setting instanceof Setting.Bool bool) {
            return bool.get() ? "Enabled" : "Disabled";
        }
        if (setting instanceof Setting.Slider slider) {
            // The blink_threshold slider shows a whole percent, so 37.5 becomes "38%"; other
            // sliders show two decimals.
            if ("blink_threshold".equals(slider.id)) {
                return String.format(Locale.ROOT, "%.0f%%", slider.get());
            }
            return String.format(Locale.ROOT, "%.2f", slider.get());
        }
        if (setting instanceof Setting.Color color) {
            return hudColorName(color.get());
        }
        return String.valueOf(setting.get());
    }

    private static String keybindName(int code) {
        // A negative code is the unbound state, which Escape sets during binding.
        if (code < 0) {
            return "Unbound";
        }
        // Codes from 1000 upward are mouse buttons (1000 + button index)
        if (code >= 1000) {
            // Mouse codes are stored as 1000 plus the button index, so 1000 (left button) reads
            // "Mouse 1".
            return "Mouse " + (code - 999);
        }
        // GLFW gives no name for keys without a printable symbol, such as function keys, and those
        // fall back to "Key <code>".
        String translated = GLFW.glfwGetKeyName(code, 0);
        return translated == null || translated.isBlank() ? "Key " + code : translated.toUpperCase(Locale.ROOT);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        int button = click.method_74245();
        // The search box gets first claim on a click and takes focus.
        if (search != null && UiRender.in(mouseX, mouseY, search.method_46426(), search.method_46427(), search.method_25368(), search.method_25364())) {
            focusOnly(search);
            return search.method_25402(click, doubled);
        }
        focusOnly(null);
        // A pending binding swallows the click: the right button (1) is stored as 1001 and shown
        // as "Mouse 2", and the click is neither counted nor applied to the UI.
        if (bindingSetting != null) {
            bindingSetting.set(1000 + button);
            bindingSetting = null;
            OrcaClientUiMod.settings.save();
            return true;
        }
        if (button == 0) {
            LEFT_CLICKS.addLast(System.currentTimeMillis());
        } else if (button == 1) {
            RIGHT_CLICKS.addLast(System.currentTimeMillis());
        }
        // Same layout as rendering, but without the slide-in offset.
        int panelW = Math.min(field_22789 - 28, 700);
        int panelH = Math.min(field_22790 - 28, 430);
        int x = (field_22789 - panelW) / 2;
        int y = (field_22790 - panelH) / 2;
        int catX = x + 18;
        int catY = y + 76;
        for (int i = 0; i < Module.Category.values().length; i++) {
            if (UiRender.in(mouseX, mouseY, catX, catY + i * 28, 112, 22)) {
                selected = Module.Category.values()[i];
                return true;
            }
        }
        int editorY = catY + Module.Category.values().length * 28 + 10;
        if (UiRender.in(mouseX, mouseY, catX, editorY, 112, 24) && field_22787 != null) {
            // Opens the HUD editor, handing it this screen.
            field_22787.method_1507(new HudEditorScreen(this));
            return true;
        }
        // Only clicks inside the list's viewport reach the cards, as render clips them to it.
        if (UiRender.in(mouseX, mouseY, x + 144, y + 76, panelW - 162, panelH - 94)
                && clickModule(mouseX, mouseY, x + 144, y + 76, panelW - 162)) {
            return true;
        }
        return super.method_25402(click, doubled);
    }

    private boolean clickModule(double mouseX, double mouseY, int x, int y, int w) {
        // Repeats the filter, stacking and scroll of renderModules so hit boxes follow the drawn
        // cards.
        int cy = y + 10 - scroll;
        String query = search == null ? "" : search.method_1882().toLowerCase(Locale.ROOT);
        for (Module module : OrcaClientUiMod.MODULES.modules()) {
            if (query.isBlank() && module.category != selected) {
                continue;
            }
            if (!matches(module, query)) {
                continue;
            }
            int cardH = 58 + module.settings.size() * 22;
            // A click on a card's padding hits neither the toggle nor a row, and the search
            // carries on past it.
            if (UiRender.in(mouseX, mouseY, x + 10, cy, w - 20, cardH)) {
                if (UiRender.in(mouseX, mouseY, x + w - 68, cy + 10, 44, 18)) {
                    module.setEnabled(!module.enabled());
                    OrcaClientUiMod.settings.save();
                    return true;
                }
                int sy = cy + 48;
                for (Setting<?> setting : module.settings) {
                    // Each row's hit area spans the full row width at 18 px tall, not just the
                    // value box.
                    if (UiRender.in(mouseX, mouseY, x + 14, sy, w - 28, 18)) {
                        activateSetting(setting);
                        OrcaClientUiMod.settings.save();
                        return true;
                    }
                    sy += 22;
                }
            }
            cy += cardH + 10;
        }
        return false;
    }

    private void activateSetting(Setting<?> setting) {
        if (setting instanceof Setting.Bool bool) {
            bool.set(!bool.get());
        } else if (setting instanceof Setting.Slider slider) {
            // blink_threshold steps by 5; other sliders step by a tenth of their range and wrap to
            // min once past max, so with min 0 and max 2 a value of 1.9 goes to 2.1 and wraps to
            // 0.
            double next = slider.get() + ("blink_threshold".equals(slider.id) ? 5d : (slider.max - slider.min) / 10d);
            slider.set(next > slider.max ? slider.min : next);
        } else if (setting instanceof Setting.Choice choice) {
            choice.cycle();
        } else if (setting instanceof Setting.Color color) {
            color.set(nextHudColor(color.get()));
        } else if (setting instanceof Setting.TextValue text) {
            text.set(nextAutoGgMessage(text.get()));
        } else if (setting instanceof Setting.Keybind keybind) {
            // The keybind is not changed here; the next press in method_25402 or method_25404 sets
            // it.
            bindingSetting = keybind;
        }
    }

    private static int nextHudColor(int current) {
        // Alpha is dropped before matching; White, the last entry, wraps to the first, and a
        // colour outside the palette also restarts at the first entry.
        int rgb = current & 0x00FFFFFF;
        for (int i = 0; i < HUD_COLORS.length; i++) {
            if ((HUD_COLORS[i] & 0x00FFFFFF) == rgb) {
                return HUD_COLORS[(i + 1) % HUD_COLORS.length];
            }
        }
        return HUD_COLORS[0];
    }

    private static String hudColorName(int color) {
        // Names come from the RGB bits alone; any colour not listed reads "Custom".
        return switch (color & 0x00FFFFFF) {
            case 0x5D8CFF -> "Blue";
            case 0xFF9F43 -> "Orange";
            case 0xC77DFF -> "Purple";
            case 0xFF5D73 -> "Red";
            case 0xFF7AC8 -> "Pink";
            case 0xFFC857 -> "Yellow";
            case 0x43D9AD -> "Green";
            case 0xFFFFFF -> "White";
            default -> "Custom";
        };
    }

    private static String nextAutoGgMessage(String current) {
        // A message outside the list, null included, restarts the cycle at "GG".
        for (int i = 0; i < AUTO_GG_MESSAGES.length; i++) {
            if (AUTO_GG_MESSAGES[i].equals(current)) {
                return AUTO_GG_MESSAGES[(i + 1) % AUTO_GG_MESSAGES.length];
            }
        }
        return AUTO_GG_MESSAGES[0];
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each wheel notch moves 18 px, with positive amounts scrolling up; from scroll 30, one
        // notch up gives 12 and one down gives 48. The result never goes below 0 and has no upper
        // bound.
        scroll = Math.max(0, scroll - (int) (verticalAmount * 18));
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // While binding, Escape sets the keybind to -1 (shown as Unbound) instead of closing the
        // screen, and any other key stores its key code.
        if (bindingSetting != null) {
            if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
                bindingSetting.set(-1);
            } else {
                bindingSetting.set(input.comp_4795());
            }
            bindingSetting = null;
            OrcaClientUiMod.settings.save();
            return true;
        }
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE && field_22787 != null) {
            OrcaClientUiMod.settings.save();
            method_25419();
            return true;
        }
        // Typing resets scroll so the filtered results start at the top.
        if (search != null && search.method_25370()) {
            scroll = 0;
            return search.method_25404(input);
        }
        return super.method_25404(input);
    }

    @Override
    public boolean method_25400(class_11905 input) {
        if (search != null && search.method_25370()) {
            scroll = 0;
            return search.method_25400(input);
        }
        return super.method_25400(input);
    }

    @Override
    public void method_25419() {
        // Saving here also covers ways of closing that bypass the Escape branch in method_25404.
        OrcaClientUiMod.settings.save();
        super.method_25419();
    }

    private static boolean matches(Module module, String query) {
        // Callers pass the query already lower-cased; a blank query matches every module,
        // otherwise the name, description or id must contain it.
        return query.isBlank()
            || module.name.toLowerCase(Locale.ROOT).contains(query)
            || module.description.toLowerCase(Locale.ROOT).contains(query)
            || module.id.toLowerCase(Locale.ROOT).contains(query);
    }

    private static String categoryName(Module.Category category) {
        // Shows the raw enum constant name, for example HUD.
        return category.name();
    }

    /**
     * Passing null takes focus off the search box; passing the box focuses it.
     */
    private void focusOnly(class_342 focused) {
        if (search != null) {
            search.method_25365(search == focused);
        }
    }

    private static void prune(Deque<Long> clicks) {
        // Timestamps are added in time order, so removing from the head until one is within 1000
        // ms drops every stale entry.
        long cutoff = System.currentTimeMillis() - 1000;
        while (!clicks.isEmpty() && clicks.peekFirst() < cutoff) {
            clicks.removeFirst();
        }
    }
}
