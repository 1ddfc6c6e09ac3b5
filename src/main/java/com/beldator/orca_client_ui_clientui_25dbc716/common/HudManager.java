/*
 * Builds the fixed list of HUD elements with their default layout and finds them by id. The list
 * itself is returned, not a copy, so callers share and change the same elements, and its order
 * decides which element the editor picks where boxes overlap.
 */
package com.beldator.orca_client_ui_clientui_25dbc716.common;

import java.util.ArrayList;
import java.util.List;

public final class HudManager {
    private final List<HudElement> elements = new ArrayList<>();

    public HudManager() {
        // Defaults stack down the left edge: each 16-high row starts 20 below the previous one (8,
        // 28, 48...), leaving a 4-pixel gap, and keystrokes is 94 high.
        elements.add(new HudElement("fps", "FPS", 8, 8, 70, 16));
        elements.add(new HudElement("ping", "Ping", 8, 28, 86, 16));
        elements.add(new HudElement("cps", "CPS L/R", 8, 48, 92, 16));
        elements.add(new HudElement("coords", "XYZ", 8, 68, 130, 16));
        elements.add(new HudElement("direction", "Facing", 8, 88, 95, 16));
        elements.add(new HudElement("biome", "Biome", 8, 108, 130, 16));
        elements.add(new HudElement("armor", "Armor", 8, 128, 130, 16));
        elements.add(new HudElement("effects", "Effects", 8, 148, 150, 16));
        elements.add(new HudElement("clock", "Clock", 8, 168, 95, 16));
        elements.add(new HudElement("server", "Server IP", 8, 188, 150, 16));
        elements.add(new HudElement("speed", "Speed", 8, 208, 90, 16));
        elements.add(new HudElement("memory", "Memory", 8, 228, 120, 16));
        elements.add(new HudElement("tps", "TPS", 8, 248, 75, 16));
        elements.add(new HudElement("keystrokes", "Keystrokes", 8, 268, 82, 94));
    }

    public List<HudElement> elements() {
        return elements;
    }

    /**
     * Linear scan that returns the first match, or null when no element has that id.
     */
    public HudElement byId(String id) {
        for (HudElement element : elements) {
            if (element.id.equals(id)) {
                return element;
            }
        }
        return null;
    }
}
