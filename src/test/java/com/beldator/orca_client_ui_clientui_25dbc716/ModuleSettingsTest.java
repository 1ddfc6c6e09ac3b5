/*
 * Checks that menu clicks change module settings by their kind and save each change. It covers the
 * enable toggle, a flag, a color, a choice, a slider that wraps, a text value and keybind capture.
 * It also checks toggle sprint's key in play.
 */
package com.beldator.orca_client_ui_clientui_25dbc716;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ModuleSettingsTest extends GameTest {
    @Test
    void theToggleFlipsAModuleAndSavesIt() throws Exception {
        openMenu();
        run("click 760 290");
        assertTrue(saved("modules", "keystrokes").get("enabled").getAsBoolean());
        run("click 760 290");
        assertFalse(saved("modules", "keystrokes").get("enabled").getAsBoolean());
    }

    @Test
    void clicksChangeSettingsByTheirRules() throws Exception {
        openMenu();
        // One click each on rows in the HUD category gives the values checked below: hud_editor's
        // snap and accent, Keystrokes' style and armor_status's blink threshold.
        run("click 500 195", "click 500 239", "click 500 350", "click 500 440");
        assertFalse(saved("modules", "hud_editor").get("snap").getAsBoolean());
        assertEquals(0xFFFF7AC8, saved("modules", "hud_editor").get("accent").getAsInt());
        assertEquals("Modern", saved("modules", "keystrokes").get("style").getAsString());
        assertEquals(20.0, saved("modules", "armor_status").get("blink_threshold").getAsDouble());
        // Brightness is at its max of 1.0: a step wraps it to 0.0, the next adds a tenth.
        run("click 160 193", "click 500 195", "click 500 195");
        assertEquals(0.1, saved("modules", "fullbright").get("brightness").getAsDouble(), 1e-9);
        run("click 160 249", "click 500 195");
        assertEquals("gg!", saved("modules", "auto_gg").get("message").getAsString());
    }

    @Test
    void aKeybindTakesTheNextKeyOrMouseButtonAndEscapeUnbinds() throws Exception {
        openMenu();
        run("click 160 165", "click 500 195");
        assertTrue(frame().contains("\"Press key...\""));
        run("key g");
        // 71 is GLFW's code for G.
        assertEquals(71, saved("modules", "toggle_sprint").get("key").getAsInt());
        // Mouse button 3 is saved as 1000 + 3.
        run("click 500 195", "click 500 195 3");
        assertEquals(1003, saved("modules", "toggle_sprint").get("key").getAsInt());
        // Escape while the menu waits for a key unbinds to -1 and leaves the menu open.
        run("click 500 195", "key escape");
        assertEquals(-1, saved("modules", "toggle_sprint").get("key").getAsInt());
        assertTrue(Main.run("state").startsWith("screen OrcaClientScreen"));
    }

    @Test
    void toggleSprintsKeyTurnsItOnAndOffAndForwardSprintsWhileOn() throws Exception {
        openMenu();
        // Binds G, closes the menu so keys are not taken by a screen, and places a player for
        // sprint to act on.
        run("click 160 165", "click 500 195", "key g", "key escape", "player 0 64 0");
        // Held for two ticks, the key still toggles once.
        run("press g", "tick 2", "release g", "press w", "tick");
        assertTrue(saved("modules", "toggle_sprint").get("enabled").getAsBoolean());
        assertEquals("screen none, sprinting true, hudHidden false", Main.run("state"));
        // After the second G turns the module off, holding W no longer sets sprinting.
        run("release w", "press g", "tick", "release g", "press w", "tick");
        assertFalse(saved("modules", "toggle_sprint").get("enabled").getAsBoolean());
        assertEquals("screen none, sprinting false, hudHidden false", Main.run("state"));
    }
}
