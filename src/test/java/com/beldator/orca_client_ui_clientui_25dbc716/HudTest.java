/*
 * Checks what the HUD overlay draws by searching the drawn frame's text for quoted strings and
 * their positions. Before each check, Main's commands set up the player, effects, armor and input.
 */
package com.beldator.orca_client_ui_clientui_25dbc716;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
    @Test
    void theHudDrawsTheGameStateAndNothingWithF1OrTheHudEditorOff() {
        // A velocity of 0.28 blocks per tick reads as 5.60 m/s, which is 0.28 times 20 ticks per
        // second.
        run("player 10 64 -5", "facing east", "biome desert", "fps 144", "velocity 0.28 0 0", "server localhost 42");
        String hud = frame();
        for (String text : List.of("FPS 144", "Ping 42ms", "XYZ 10 64 -5", "Facing EAST", "Biome desert", "Server localhost", "Speed 5.60 m/s")) {
            assertTrue(hud.contains("\"" + text + "\""), text);
        }
        // F1 hides the HUD, so the frame draws nothing; the second F1 brings it back.
        run("key f1");
        assertEquals("", frame());
        run("key f1");
        openMenu();
        // The toggle at 760, 156 turns the HUD Editor module off, which empties the frame; the
        // second round turns it back on.
        run("click 760 156", "key escape");
        assertEquals("", frame());
        openMenu();
        run("click 760 156", "key escape");
        assertFalse(frame().isEmpty());
    }

    @Test
    void keystrokesDrawOnlyWhileTheirModuleIsOn() {
        run("player 0 64 0");
        assertFalse(frame().contains("\"SPACE\""));
        openMenu();
        // 760, 290 toggles Keystrokes. The second round turns it off again, since the tests in
        // this class share one game's state.
        run("click 760 290", "key escape");
        assertTrue(frame().contains("\"SPACE\""));
        openMenu();
        run("click 760 290", "key escape");
    }

    @Test
    void armorDrawsARowPerEquippedPiece() {
        run("player 0 64 0", "armor head 363 100 Cap", "armor feet 0 0 Boots");
        String hud = frame();
        // Rows are 22 px apart: Cap, in the head slot, is at y 133 and Boots, in the feet slot, at
        // 155, with no rows for empty slots between them.
        assertTrue(hud.contains("text 36 133 \"Cap\""));
        assertTrue(hud.contains("text 36 155 \"Boots\""));
    }

    @Test
    void effectsDrawARowPerEffectSortedWithLevelAndTimer() {
        // After 20 ticks regeneration's 300 becomes 280 ticks, 0:14, and speed's 1200 becomes
        // 1180, 0:59. Night vision's -1 is infinite and sorts last, and amplifier 1 shows as level
        // 2.
        run("player 0 64 0", "effect speed 1 1200", "effect night_vision 0 -1", "effect regeneration 0 300", "tick 20");
        String hud = frame();
        assertTrue(hud.indexOf("\"Regeneration\"") < hud.indexOf("\"Speed 2\""));
        assertTrue(hud.indexOf("\"Speed 2\"") < hud.indexOf("\"Night Vision\""));
        assertTrue(hud.contains("\"0:14\"") && hud.contains("\"0:59\""));
    }

    @Test
    void clicksInGameCountInTheCpsElement() {
        // A button held over several ticks is one click.
        run("player 0 64 0", "press mouse0", "tick 3", "release mouse0", "tick", "press mouse0", "press mouse1", "tick",
            "release mouse0", "release mouse1", "tick");
        // Left goes down twice, at the first press and again after its release, and right goes
        // down once, giving L 2 / R 1.
        assertTrue(frame().contains("\"CPS L 2 / R 1\""));
    }
}
