/*
 * Draws the configurable HUD each frame. render returns early when client.field_1724 is null, when
 * field_1842 is set, or when a hud_editor module exists and is disabled. Otherwise it sends each
 * enabled element to the keystrokes, effects or armor drawer, or to a one-line text panel filled
 * by valueFor. Every drawer pushes a matrix, translates to the element's x/y and scales by the
 * element scale times the hud_editor "scale" slider, so all layout numbers are local, unscaled
 * units. Styling is read from module settings on every call, and click counts live in two shared
 * static deques fed by recordLeftClick/recordRightClick.
 */
package com.beldator.orca_client_ui_clientui_25dbc716.platform.fabric;

import com.beldator.orca_client_ui_clientui_25dbc716.common.HudElement;
import com.beldator.orca_client_ui_clientui_25dbc716.common.Module;
import com.beldator.orca_client_ui_clientui_25dbc716.common.Setting;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_10799;
import net.minecraft.class_1292;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_640;

final class HudOverlay {
    /**
     * Formats a 24-hour clock, for example 09:05.
     */
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");
    /**
     * Click timestamps in milliseconds, oldest at the head. They are appended in time order, which
     * lets prune drop expired entries from the front only.
     */
    private static final Deque<Long> LEFT_CLICKS = new ArrayDeque<>();
    private static final Deque<Long> RIGHT_CLICKS = new ArrayDeque<>();

    private HudOverlay() {}

    static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) return;
        Module hudModule = OrcaClientUiMod.MODULES.byId("hud_editor");
        // A missing hud_editor module (null) leaves the HUD visible; only an existing, disabled
        // one hides it.
        if (hudModule != null && !hudModule.enabled()) return;
        for (HudElement element : OrcaClientUiMod.HUD.elements()) {
            if (!element.enabled) continue;
            // Ids are matched exactly. Any other id becomes a text panel, and valueFor's default
            // branch echoes the id itself.
            if ("keystrokes".equals(element.id)) {
                drawKeystrokes(context, client, element);
            } else if ("effects".equals(element.id)) {
                drawEffects(context, client, element);
            } else if ("armor".equals(element.id)) {
                drawArmor(context, client, element);
            } else {
                drawElement(context, client, element, valueFor(client, element.id));
            }
        }
    }

    static void drawElement(class_332 context, class_310 client, HudElement element, String value) {
        // The panel widens to fit the text plus 12 units of padding, so element.width 60 with text
        // 70 wide gives 82. The height is not adjusted.
        int width = Math.max(element.width, UiRender.textWidth(value) + 12);
        int accent = hudAccent();
        // Translate comes before scale, so the origin stays at x/y in screen units while the
        // contents scale around it. Each push must be matched by the popMatrix below.
        context.method_51448().pushMatrix();
        context.method_51448().translate(element.x, element.y);
        float scale = effectiveScale(element);
        context.method_51448().scale(scale, scale);
        drawHudPanel(context, 0, 0, width, element.height);
        // Draws a 3-unit accent bar on the left edge; text starts at 7 to clear it.
        context.method_25294(0, 0, 3, element.height, accent);
        hudText(context, value, 7, 4, mainTextColor());
        context.method_51448().popMatrix();
    }

    static String valueFor(class_310 client, String id) {
        // Without field_1724 every id yields an empty string, which drawElement still draws as an
        // empty panel.
        if (client.field_1724 == null) return "";
        return switch (id) {
            case "fps" -> "FPS " + client.method_47599();
            case "tps" -> "TPS n/a";
            case "ping" -> "Ping " + ping(client) + "ms";
            case "cps" -> "CPS L " + leftClicks() + " / R " + rightClicks();
            case "coords" -> coords(client);
            case "direction" -> "Facing " + client.field_1724.method_5735().method_15434().toUpperCase(Locale.ROOT);
            case "biome" -> "Biome " + biome(client);
            case "armor" -> "";
            case "effects" -> "";
            case "clock" -> "Clock " + LocalTime.now().format(CLOCK);
            // A null method_1558 result is shown as "Singleplayer"; otherwise its field_3761 is
            // shown.
            case "server" -> "Server " + (client.method_1558() == null ? "Singleplayer" : client.method_1558().field_3761);
            case "speed" -> "Speed " + speed(client) + " m/s";
            case "memory" -> memory();
            default -> id;
        };
    }

    static void drawEditorEffects(class_332 context, HudElement element) {
        // Draws a fixed "EffectStatus" label panel of at least 150x38, independent of any live
        // effect list.
        int width = Math.max(element.width, 150);
        int height = Math.max(element.height, 38);
        drawEditorLabelPanel(context, element, width, height, "EffectStatus");
    }

    static void drawEditorArmor(class_332 context, HudElement element) {
        int width = Math.max(element.width, 136);
        int height = Math.max(element.height, 38);
        drawEditorLabelPanel(context, element, width, height, "ArmorHUD");
    }

    /**
     * Same transform and accent bar as drawElement, but the label sits at 8,5 and the size is
     * passed in rather than fitted to the text.
     */
    private static void drawEditorLabelPanel(class_332 context, HudElement element, int width, int height, String label) {
        int accent = hudAccent();
        context.method_51448().pushMatrix();
        context.method_51448().translate(element.x, element.y);
        float scale = effectiveScale(element);
        context.method_51448().scale(scale, scale);
        drawHudPanel(context, 0, 0, width, height);
        context.method_25294(0, 0, 3, height, accent);
        hudText(context, label, 8, 5, mainTextColor());
        context.method_51448().popMatrix();
    }

    static void recordLeftClick() {
        // Pruning on every record keeps the deque down to the last second of clicks even while
        // nothing reads it.
        LEFT_CLICKS.addLast(System.currentTimeMillis());
        prune(LEFT_CLICKS);
    }

    static void recordRightClick() {
        RIGHT_CLICKS.addLast(System.currentTimeMillis());
        prune(RIGHT_CLICKS);
    }

    private static int leftClicks() {
        // Prunes before counting, so the result is the number of clicks in the 1000 ms before this
        // call.
        prune(LEFT_CLICKS);
        return LEFT_CLICKS.size();
    }

    private static int rightClicks() {
        prune(RIGHT_CLICKS);
        return RIGHT_CLICKS.size();
    }

    static void drawKeystrokes(class_332 context, class_310 client, HudElement element) {
        Module module = OrcaClientUiMod.MODULES.byId("keystrokes");
        // Unlike render's hud_editor check, a missing keystrokes module hides this element.
        if (module == null || !module.enabled() || client.field_1724 == null) return;
        boolean showMouse = boolSetting(module, "show_mouse", true);
        String style = choiceSetting(module, "style", "Compact");
        int accent = hudAccent();
        int baseWidth = Math.max(element.width, 82);
        // With the mouse row the height is at least 94. Without it, the height is element.height
        // minus 26 but at least 68: 94 becomes 68. Only the Modern and Minimal backgrounds use it;
        // Compact draws no background.
        int baseHeight = showMouse ? Math.max(element.height, 94) : Math.max(68, element.height - 26);
        context.method_51448().pushMatrix();
        context.method_51448().translate(element.x, element.y);
        float scale = effectiveScale(element);
        context.method_51448().scale(scale, scale);
        if ("Modern".equals(style)) {
            drawHudPanel(context, 0, 0, baseWidth, baseHeight);
            context.method_25294(0, 0, baseWidth, 2, accent);
        } else if ("Minimal".equals(style)) {
            UiRender.outline(context, 0, 0, baseWidth, baseHeight, 0xAAFFFFFF);
        }
        int gap = 2;
        // Three columns share the width after 4 units of margin on each side and two 2-unit gaps,
        // with a minimum of 20. For baseWidth 82: col = 70/3 = 23, middleX = max(29, 29) = 29,
        // rightX = max(54, 55) = 55.
        int col = Math.max(20, (baseWidth - 8 - gap * 2) / 3);
        int leftX = 4;
        int middleX = Math.max(leftX + col + gap, (baseWidth - col) / 2);
        int rightX = Math.max(middleX + col + gap, baseWidth - 4 - col);
        drawKey(context, "W", middleX, 4, col, 20, client.field_1690.field_1894.method_1434(), style);
        drawKey(context, "A", leftX, 26, col, 20, client.field_1690.field_1913.method_1434(), style);
        drawKey(context, "S", middleX, 26, col, 20, client.field_1690.field_1881.method_1434(), style);
        drawKey(context, "D", rightX, 26, col, 20, client.field_1690.field_1849.method_1434(), style);
        if (showMouse) {
            // Two mouse keys split the width. For 82, mouseWidth = 36 and the second key starts at
            // 6+36 = 42, leaving a 2-unit gap.
            int mouseWidth = Math.max(30, (baseWidth - 10) / 2);
            drawKey(context, "LMB " + leftClicks(), 4, 52, mouseWidth, 20, client.field_1690.field_1886.method_1434(), style);
            drawKey(context, "RMB " + rightClicks(), 6 + mouseWidth, 52, mouseWidth, 20, client.field_1690.field_1904.method_1434(), style);
        }
        // The bottom row sits 4 units below the mouse row (52+20), or 6 below the A/S/D row
        // (26+20) when the mouse row is hidden.
        int bottomY = showMouse ? 76 : 52;
        int bottomWidth = Math.max(30, (baseWidth - 10) / 2);
        drawKey(context, "SPACE", 4, bottomY, bottomWidth, 16, client.field_1690.field_1903.method_1434(), style);
        drawKey(context, "SHIFT", 6 + bottomWidth, bottomY, bottomWidth, 16, client.field_1690.field_1832.method_1434(), style);
        context.method_51448().popMatrix();
    }

    static void drawEffects(class_332 context, class_310 client, HudElement element) {
        if (client.field_1724 == null) return;
        // Sorts a copy, so the list returned by method_6026 is never reordered. No effects means
        // nothing is drawn, not even the panel.
        List<class_1293> effects = new ArrayList<>(client.field_1724.method_6026());
        if (effects.isEmpty()) return;
        effects.sort(class_1293::method_5587);
        int rowHeight = 22;
        int rows = effects.size();
        int width = Math.max(element.width, 116);
        // Each row is 22 units plus 4 of padding, so three effects need at least 70.
        int height = Math.max(element.height, rows * rowHeight + 4);
        int accent = hudAccent();
        context.method_51448().pushMatrix();
        context.method_51448().translate(element.x, element.y);
        float scale = effectiveScale(element);
        context.method_51448().scale(scale, scale);
        drawHudPanel(context, 0, 0, width, height);
        context.method_25294(0, 0, 3, height, accent);
        // Falls back to 20.0 when field_1687 is null. The rate is passed to method_5577 to build
        // the timer text.
        float tickRate = client.field_1687 == null ? 20.0f : client.field_1687.method_54719().method_54748();
        int y = 3;
        for (class_1293 effect : effects) {
            // A row counts as ending when method_48559 is false and method_5584 is at most 200.
            boolean ending = !effect.method_48559() && effect.method_5584() <= 200;
            // currentTimeMillis/250 alternates parity every 250 ms, so ending rows blink: 250 ms
            // shown, 250 ms hidden. While hidden, the icon is drawn at 0.28 alpha and the timer is
            // skipped.
            boolean visible = !ending || System.currentTimeMillis() / 250L % 2L == 0L;
            int timerColor = ending ? 0xFFFF5D73 : 0xFF99A3B3;
            drawIconHighlight(context, 6, y, 20, 20, visible);
            context.method_71501(class_10799.field_56883, class_329.method_71644(effect.method_5579()), 7, y + 1, 18, 18, visible ? 1.0f : 0.28f);
            String name = effect.method_5579().comp_349().method_5560().getString();
            // Any method_5578 above zero is shown plus one, so 1 appears as " 2".
            if (effect.method_5578() > 0) name += " " + (effect.method_5578() + 1);
            // Names get the width minus 68, but at least 24. Width 116 allows 48.
            int maxNameWidth = Math.max(24, width - 68);
            hudText(context, fit(name, maxNameWidth), 31, y + 2, mainTextColor());
            String timer = class_1292.method_5577(effect, 1.0f, tickRate).getString();
            // The timer is right-aligned 7 units from the panel edge, but never starts left of the
            // name column at 31.
            if (visible) hudText(context, timer, Math.max(31, width - UiRender.textWidth(timer) - 7), y + 12, timerColor);
            y += rowHeight;
        }
        context.method_51448().popMatrix();
    }

    static void drawArmor(class_332 context, class_310 client, HudElement element) {
        if (client.field_1724 == null) return;
        // Stacks are listed in this fixed slot order, and empty slots are skipped, so rows shift
        // up.
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        List<class_1799> equippedArmor = new ArrayList<>();
        for (class_1304 slot : slots) {
            class_1799 stack = client.field_1724.method_6118(slot);
            if (!stack.method_7960()) equippedArmor.add(stack);
        }
        if (equippedArmor.isEmpty()) return;
        int rowHeight = 22;
        int width = Math.max(element.width, 136);
        int height = Math.max(element.height, equippedArmor.size() * rowHeight + 4);
        Module module = OrcaClientUiMod.MODULES.byId("armor_status");
        // The slider holds a percentage; the default 15 becomes 0.15. sliderSetting tolerates a
        // null module.
        float blinkThreshold = (float) sliderSetting(module, "blink_threshold", 15d) / 100.0f;
        int accent = hudAccent();
        context.method_51448().pushMatrix();
        context.method_51448().translate(element.x, element.y);
        float scale = effectiveScale(element);
        context.method_51448().scale(scale, scale);
        drawHudPanel(context, 0, 0, width, height);
        context.method_25294(0, 0, 3, height, accent);
        int y = 3;
        for (class_1799 armorStack : equippedArmor) {
            int maxDamage = armorStack.method_7936();
            // Stacks where method_7963 is false get a ratio of 1.0, so they never blink. The
            // maxDamage > 0 guard also avoids division by zero. For example, max 363 and damage
            // 330 give 33, ratio about 0.091, which is low at the default 0.15.
            int durability = armorStack.method_7963() ? Math.max(0, maxDamage - armorStack.method_7919()) : maxDamage;
            float durabilityRatio = armorStack.method_7963() && maxDamage > 0 ? (float) durability / maxDamage : 1.0f;
            boolean low = armorStack.method_7963() && durabilityRatio <= blinkThreshold;
            boolean visible = !low || System.currentTimeMillis() / 250L % 2L == 0L;
            int durabilityColor = low ? 0xFFFF5D73 : accent;
            drawIconHighlight(context, 6, y + 1, 18, 18, visible);
            context.method_51427(armorStack, 7, y + 2);
            String name = fit(armorStack.method_7964().getString(), Math.max(34, width - 80));
            hudText(context, name, 28, y + 2, visible ? mainTextColor() : mutedTextColor());
            int barX = 28;
            int barY = y + 14;
            // Bar width is width minus 58, at least 38: width 136 gives 78. The fill is at least 1
            // unit even at ratio 0, so ratio 0.5 fills 39.
            int barWidth = Math.max(38, width - 58);
            context.method_25294(barX, barY, barX + barWidth, barY + 4, transparentHud() ? 0x99000000 : 0xFF252D3A);
            if (visible) context.method_25294(barX, barY, barX + Math.max(1, Math.round(barWidth * durabilityRatio)), barY + 4, durabilityColor);
            y += rowHeight;
        }
        context.method_51448().popMatrix();
    }

    private static void drawKey(class_332 context, String label, int x, int y, int width, int height, boolean pressed, String style) {
        // Idle fill depends on style. The pressed fill is the accent at alpha 170 for Minimal and
        // opaque otherwise.
        int idle = "Minimal".equals(style) ? 0x66101722 : "Modern".equals(style) ? 0xDD182131 : 0xA80B0F16;
        int accent = hudAccent();
        int active = withAlpha(accent, "Minimal".equals(style) ? 170 : 255);
        // In transparent mode an unpressed key is only outlined; a pressed key is still filled.
        if (transparentHud() && !pressed) {
            UiRender.outline(context, x, y, width, height, 0xAA303847);
        } else {
            UiRender.panel(context, x, y, width, height, pressed ? active : idle);
        }
        if ("Modern".equals(style)) context.method_25294(x, y + height - 2, x + width, y + height, pressed ? 0xFFFFFFFF : accent);
        // Centers the label with at least 3 units of left inset. Vertically, (height-8)/2 with a
        // minimum of 4 gives 6 for 20-high keys and 4 for 16-high keys.
        int tx = x + Math.max(3, (width - UiRender.textWidth(label)) / 2);
        hudText(context, label, tx, y + Math.max(4, (height - 8) / 2), pressed ? mainTextColor() : mutedTextColor());
    }

    /**
     * The module must be non-null; every caller checks first. The first setting matching both type
     * and id wins, and a same-id setting of another type is skipped.
     */
    private static boolean boolSetting(Module module, String id, boolean fallback) {
        for (Setting<?> setting : module.settings) {
            if (setting instanceof Setting.Bool bool && id.equals(setting.id)) return bool.get();
        }
        return fallback;
    }

    private static String choiceSetting(Module module, String id, String fallback) {
        for (Setting<?> setting : module.settings) {
            if (setting instanceof Setting.Choice choice && id.equals(setting.id)) return choice.get();
        }
        return fallback;
    }

    static float effectiveScale(HudElement element) {
        // Multiplies, so element scale 1.5 under a global 0.8 draws at 1.2.
        return element.scale * globalScale();
    }

    static float globalScale() {
        Module module = OrcaClientUiMod.MODULES.byId("hud_editor");
        // Yields 1.0 when hud_editor is absent or has no "scale" slider.
        return (float) sliderSetting(module, "scale", 1.0d);
    }

    private static double sliderSetting(Module module, String id, double fallback) {
        if (module == null) return fallback;
        for (Setting<?> setting : module.settings) {
            if (setting instanceof Setting.Slider slider && id.equals(setting.id)) return slider.get();
        }
        return fallback;
    }

    private static int hudAccent() {
        Module module = OrcaClientUiMod.MODULES.byId("hud_editor");
        if (module == null) return 0xFF43D9AD;
        for (Setting<?> setting : module.settings) {
            if (setting instanceof Setting.Color color && "accent".equals(setting.id)) {
                // Forces full alpha, so a translucent configured accent is drawn opaque.
                // colorSetting, by contrast, returns the stored alpha unchanged.
                return (color.get() & 0x00FFFFFF) | 0xFF000000;
            }
        }
        return 0xFF43D9AD;
    }

    private static boolean transparentHud() {
        Module module = OrcaClientUiMod.MODULES.byId("clean_chat");
        // Read on every color, panel and text call, so toggling the setting takes effect on the
        // next frame.
        return module != null && boolSetting(module, "transparent_hud", false);
    }

    static int colorSetting(Module module, String id, int fallback) {
        if (module == null) return fallback;
        for (Setting<?> setting : module.settings) {
            if (setting instanceof Setting.Color color && id.equals(setting.id)) return color.get();
        }
        return fallback;
    }

    private static int mainTextColor() {
        return transparentHud() ? 0xFFFFFFFF : 0xFFEAF0F8;
    }

    private static int mutedTextColor() {
        return transparentHud() ? 0xFFE8EEF8 : 0xFF99A3B3;
    }

    private static void hudText(class_332 context, String value, int x, int y, int color) {
        if (transparentHud()) {
            UiRender.highlightedText(context, value, x, y, color);
        } else {
            UiRender.text(context, value, x, y, color);
        }
    }

    private static void drawIconHighlight(class_332 context, int x, int y, int width, int height, boolean visible) {
        if (!transparentHud()) return;
        context.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, visible ? 0x88000000 : 0x44000000);
        UiRender.outline(context, x - 1, y - 1, width + 2, height + 2, 0x99FFFFFF);
    }

    private static void drawHudPanel(class_332 context, int x, int y, int width, int height) {
        if (transparentHud()) {
            UiRender.outline(context, x, y, width, height, 0x66303847);
        } else {
            UiRender.panel(context, x, y, width, height, 0xA80B0F16);
        }
    }

    private static int withAlpha(int color, int alpha) {
        // Alpha is masked to 8 bits, so withAlpha(0xFF43D9AD, 170) gives 0xAA43D9AD.
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    /**
     * Removes one trailing character at a time until the text fits maxWidth minus the width of
     * "...". When maxWidth is narrower than the ellipsis, the limit becomes 0 and the result is
     * just "...".
     */
    private static String fit(String value, int maxWidth) {
        if (UiRender.textWidth(value) <= maxWidth) return value;
        String ellipsis = "...";
        int limit = Math.max(0, maxWidth - UiRender.textWidth(ellipsis));
        String trimmed = value;
        while (!trimmed.isEmpty() && UiRender.textWidth(trimmed) > limit) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed + ellipsis;
    }

    private static void prune(Deque<Long> clicks) {
        // Drops entries strictly older than 1000 ms. Because the deque is in ascending order,
        // stopping at the first recent entry is enough.
        long cutoff = System.currentTimeMillis() - 1_000L;
        while (!clicks.isEmpty() && clicks.peekFirst() < cutoff) clicks.removeFirst();
    }

    private static String coords(class_310 client) {
        class_2338 pos = client.field_1724.method_24515();
        // Shows the three integer components of method_24515, separated by spaces.
        return "XYZ " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260();
    }

    private static String biome(class_310 client) {
        if (client.field_1687 == null) return "Unknown";
        try {
            // Both an empty optional and any RuntimeException produce "Unknown"; otherwise the
            // result is method_12832 of the key's identifier.
            class_5321<class_1959> key = client.field_1687.method_23753(client.field_1724.method_24515()).method_40230().orElse(null);
            return key == null ? "Unknown" : key.method_29177().method_12832();
        } catch (RuntimeException ignored) {
            return "Unknown";
        }
    }

    private static String slotLabel(class_1304 slot) {
        return switch (slot) {
            case field_6169 -> "Helmet";
            case field_6174 -> "Chestplate";
            case field_6172 -> "Leggings";
            case field_6166 -> "Boots";
            default -> "Armor";
        };
    }

    private static int ping(class_310 client) {
        // Returns 0 when the lookup has nothing to read or no entry exists, which displays as
        // "Ping 0ms".
        if (client.method_1562() == null || client.field_1724 == null) return 0;
        class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
        return entry == null ? 0 : entry.method_2959();
    }

    private static String speed(class_310 client) {
        class_243 velocity = client.field_1724.method_18798();
        // Multiplies method_37267 by 20 and prints two decimals. Locale.ROOT keeps '.' as the
        // separator, so 0.2158 becomes "4.32".
        return String.format(Locale.ROOT, "%.2f", velocity.method_37267() * 20.0d);
    }

    private static String memory() {
        Runtime runtime = Runtime.getRuntime();
        // Integer division truncates to whole mebibytes, so 1.9 MiB shows as 1.
        long used = (runtime.totalMemory() - runtime.freeMemory()) / (1024L * 1024L);
        long max = runtime.maxMemory() / (1024L * 1024L);
        return "Memory " + used + "/" + max + "MB";
    }
}
