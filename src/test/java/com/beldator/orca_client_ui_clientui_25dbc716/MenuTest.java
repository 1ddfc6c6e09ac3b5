/*
 * Checks the menu's basics through Main's commands. It covers the defaults written at start,
 * opening with right shift on the next tick and closing with escape. It also covers switching
 * category, searching across categories and scrolling the module cards.
 */
package com.beldator.orca_client_ui_clientui_25dbc716;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class MenuTest extends GameTest {
    @Test
    void startWritesTheDefaults() throws Exception {
        // No command runs first, so these are the values written at start.
        assertTrue(saved("modules", "hud_editor").get("enabled").getAsBoolean());
        assertFalse(saved("modules", "keystrokes").get("enabled").getAsBoolean());
        assertEquals(28, saved("hud", "ping").get("y").getAsInt());
    }

    @Test
    void rightShiftAndATickOpenTheMenuAndEscapeClosesIt() {
        // Escape first closes any open screen. The right-shift press is handled only on the next
        // tick, so the screen stays none until tick runs.
        run("key escape", "key rshift");
        assertTrue(Main.run("state").startsWith("screen none"));
        run("tick");
        assertTrue(Main.run("state").startsWith("screen OrcaClientScreen"));
        assertTrue(frame().contains("\"☠ SkullHUD\""));
        run("key escape");
        assertTrue(Main.run("state").startsWith("screen none"));
    }

    @Test
    void aCategoryListsItsModules() {
        openMenu();
        assertTrue(frame().contains("\"Keystrokes\""));
        // 160, 165 selects the Movement category, which replaces the HUD modules in the list.
        run("click 160 165");
        String movement = frame();
        assertTrue(movement.contains("\"Toggle Sprint\""));
        assertFalse(movement.contains("\"Keystrokes\""));
    }

    @Test
    void searchListsMatchesFromEveryCategory() {
        openMenu();
        // 300, 105 focuses the search field. Typing sprint finds Toggle Sprint even though the HUD
        // category is selected.
        run("click 300 105", "type sprint");
        String found = frame();
        assertTrue(found.contains("\"Toggle Sprint\""));
        assertFalse(found.contains("\"Keystrokes\""));
        // Five backspaces leave "s", which Keystrokes also matches, so it shows again.
        run("key backspace", "key backspace", "key backspace", "key backspace", "key backspace");
        assertTrue(frame().contains("\"Keystrokes\""));
    }

    @Test
    void scrollingMovesTheCardsNeverAboveTheTop() {
        openMenu();
        assertTrue(frame().contains("text 296 151 \"HUD Editor\""));
        // One step down moves the cards up 18 px, from y 151 to 133; three steps up stop at 151,
        // the top.
        run("scroll 500 300 -1");
        assertTrue(frame().contains("text 296 133 \"HUD Editor\""));
        run("scroll 500 300 3");
        assertTrue(frame().contains("text 296 151 \"HUD Editor\""));
    }
}
