package com.beldator.orca_client_ui_clientui_25dbc716.common;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Module {
    public final String id;
    public final String name;
    public final String description;
    public final Category category;
    /**
     * In the order added, which is the order the menu lists them.
     */
    public final List<Setting<?>> settings = new ArrayList<>();
    private boolean enabled;

    public Module(String id, String name, String description, Category category, boolean enabledByDefault) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.category = category;
        this.enabled = enabledByDefault;
    }

    /**
     * Returns this module, for the chains in ModuleManager.
     */
    public Module setting(Setting<?> setting) {
        settings.add(setting);
        return this;
    }

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Each setting's value is stored under the setting's id, beside "enabled".
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("enabled", enabled);
        for (Setting<?> setting : settings) {
            json.add(setting.id, setting.toJson());
        }
        return json;
    }

    /**
     * Keys that are missing keep their current values. A value of the wrong type throws partway
     * through, as in HudElement.
     */
    public void fromJson(JsonObject json) {
        if (json.has("enabled")) {
            enabled = json.get("enabled").getAsBoolean();
        }
        for (Setting<?> setting : settings) {
            if (json.has(setting.id)) {
                setting.fromJson(json.get(setting.id));
            }
        }
    }

    /**
     * The menu lists these in declaration order.
     */
    public enum Category {
        HUD, MOVEMENT, RENDER, COMBAT, UTILITY, MISC
    }
}
