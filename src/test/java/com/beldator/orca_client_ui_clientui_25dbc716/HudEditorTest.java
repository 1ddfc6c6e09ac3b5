/*
 * Drives the HUD editor through Main's commands and checks each change in the saved settings.
 * Dragging FPS clamps it inside the window, one mouse button locks it and another toggles it.
 * Scrolling over Ping scales it within bounds, and escape returns to the menu.
 */
package com.beldator.orca_client_ui_clientui_25dbc716;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class HudEditorTest extends GameTest {
    @Test
    void theEditorMovesLocksHidesAndScalesElements() throws Exception {
        openMenu();
        // The click at 160, 320 opens the HUD editor, as the state check confirms.
        run("player 0 64 0", "click 160 320");
        assertTrue(Main.run("state").startsWith("screen HudEditorScreen"));
        // FPS sits at 8, 8; the drag keeps its corner 20 px inside the window.
        run("drag 20 12 2000 2000");
        // 960 - 20 = 940 and 540 - 20 = 520 are the clamped x and y.
        assertEquals(940, saved("hud", "fps").get("x").getAsInt());
        assertEquals(520, saved("hud", "fps").get("y").getAsInt());
        // Button 1 locks the element, so the drag that follows leaves x at 940.
        run("click 945 525 1", "drag 945 525 100 100");
        assertTrue(saved("hud", "fps").get("locked").getAsBoolean());
        assertEquals(940, saved("hud", "fps").get("x").getAsInt());
        // Button 2 toggles enabled; the second click turns it back on.
        run("click 945 525 2");
        assertFalse(saved("hud", "fps").get("enabled").getAsBoolean());
        run("click 945 525 2");
        assertTrue(saved("hud", "fps").get("enabled").getAsBoolean());
        // One step adds 0.08 to Ping's scale of 1.0; large steps clamp it to 2.0 and 0.6.
        run("scroll 30 32 1");
        assertEquals(1.08f, saved("hud", "ping").get("scale").getAsFloat());
        run("scroll 30 32 100");
        assertEquals(2.0f, saved("hud", "ping").get("scale").getAsFloat());
        run("scroll 30 32 -100");
        assertEquals(0.6f, saved("hud", "ping").get("scale").getAsFloat());
        run("key escape");
        assertTrue(Main.run("state").startsWith("screen OrcaClientScreen"));
    }
}
