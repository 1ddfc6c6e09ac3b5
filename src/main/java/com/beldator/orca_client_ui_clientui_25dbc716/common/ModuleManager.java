/*
 * Builds the fixed set of modules, attaching each one's settings through chained setting calls,
 * and looks them up by id. SettingsManager walks this list to save and restore every module's
 * state.
 */
package com.beldator.orca_client_ui_clientui_25dbc716.common;

import java.util.ArrayList;
import java.util.List;

public final class ModuleManager {
    private final List<Module> modules = new ArrayList<>();

    public ModuleManager() {
        // Each module id becomes a key in the saved settings file, so renaming one drops its
        // stored values. If two modules shared an id, the later one's values would replace the
        // earlier one's in the saved file.
        modules.add(new Module("hud_editor", "HUD Editor", "Drag, resize, lock, and arrange HUD elements.", Module.Category.HUD, true)
            .setting(new Setting.Bool("snap", "Snap To Grid", true))
            .setting(new Setting.Slider("scale", "Global Scale", 1.0, 0.6, 2.0))
            .setting(new Setting.Color("accent", "Color Style", 0xFF43D9AD)));
        modules.add(new Module("keystrokes", "Keystrokes", "Shows clicks and movement keys.", Module.Category.HUD, false)
            .setting(new Setting.Bool("show_mouse", "Show Mouse Buttons", true))
            .setting(new Setting.Choice("style", "Style", "Compact", List.of("Compact", "Modern", "Minimal"))));
        modules.add(new Module("armor_status", "Armor Status", "Displays armor durability on the HUD.", Module.Category.HUD, true)
            .setting(new Setting.Slider("blink_threshold", "Blink Under", 15.0, 5.0, 50.0)));
        modules.add(new Module("toggle_sprint", "Toggle Sprint", "Keeps sprinting active while moving.", Module.Category.MOVEMENT, false)
            .setting(new Setting.Keybind("key", "Keybind", -1)));
        modules.add(new Module("fullbright", "Fullbright", "Improves dark-area visibility client side.", Module.Category.RENDER, false)
            .setting(new Setting.Slider("brightness", "Brightness", 1.0, 0.0, 1.0)));
        modules.add(new Module("hit_color", "Hit Color", "Configurable hit feedback color.", Module.Category.COMBAT, false)
            .setting(new Setting.Color("color", "Color", 0xFFFF4F67)));
        modules.add(new Module("auto_gg", "Auto GG", "Sends a friendly message after wins when configured.", Module.Category.UTILITY, false)
            .setting(new Setting.TextValue("message", "Message", "gg")));
        modules.add(new Module("clean_chat", "Clean Chat", "Keeps chat compact and readable.", Module.Category.MISC, false)
            .setting(new Setting.Bool("timestamps", "Timestamps", false))
            .setting(new Setting.Bool("transparent_hud", "Transparent HUD", false)));
    }

    /**
     * Returns the backing list itself rather than a copy, so changes made by callers affect this
     * manager.
     */
    public List<Module> modules() {
        return modules;
    }

    /**
     * Returns the first module whose id matches, or null if none does.
     */
    public Module byId(String id) {
        for (Module module : modules) {
            if (module.id.equals(id)) {
                return module;
            }
        }
        return null;
    }
}
