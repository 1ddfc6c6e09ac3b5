/*
 * Holds one HUD element's position, size, visibility, lock state and scale, with a scaled hit test
 * and a JSON round trip. SettingsManager stores each element's JSON under its id, so toJson writes
 * neither id nor name.
 */
package com.beldator.orca_client_ui_clientui_25dbc716.common;

import com.google.gson.JsonObject;

public final class HudElement {
    public final String id;
    public final String name;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean enabled = true;
    public boolean locked = false;
    public float scale = 1.0f;

    public HudElement(String id, String name, int x, int y, int width, int height) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * The hit box runs from x,y to x + width*scale and y + height*scale, with the edges included;
     * with x=8, width=70 and scale=1.5, the right edge is 113.
     */
    public boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX <= x + width * scale && mouseY <= y + height * scale;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("x", x);
        json.addProperty("y", y);
        json.addProperty("width", width);
        json.addProperty("height", height);
        json.addProperty("enabled", enabled);
        json.addProperty("locked", locked);
        json.addProperty("scale", scale);
        return json;
    }

    /**
     * Absent keys keep their current values, and a null object changes nothing. A value of the
     * wrong type makes Gson throw, which SettingsManager.load catches before re-applying its
     * defaults.
     */
    public void fromJson(JsonObject json) {
        if (json == null) {
            return;
        }
        if (json.has("x")) {
            x = json.get("x").getAsInt();
        }
        if (json.has("y")) {
            y = json.get("y").getAsInt();
        }
        if (json.has("width")) {
            width = json.get("width").getAsInt();
        }
        if (json.has("height")) {
            height = json.get("height").getAsInt();
        }
        if (json.has("enabled")) {
            enabled = json.get("enabled").getAsBoolean();
        }
        if (json.has("locked")) {
            locked = json.get("locked").getAsBoolean();
        }
        if (json.has("scale")) {
            scale = json.get("scale").getAsFloat();
        }
    }
}
