/*
 * Checks settings loading with this test's own game folders. With no settings.json, the newest
 * .json in the folder is read, and the values then survive a restart. A file that fails partway
 * leaves the values in force and the file as it was.
 */
package com.beldator.orca_client_ui_clientui_25dbc716;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldator.orca_client_ui_clientui_25dbc716.common.Module;
import com.beldator.orca_client_ui_clientui_25dbc716.platform.fabric.OrcaClientUiMod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {
    @TempDir
    Path dir;

    @Test
    void settingsComeBackFromTheNewestFileAndSurviveARestartOrABadFile() throws Exception {
        Path folder = Files.createDirectories(dir.resolve("a/config/orca_client_ui_clientui_25dbc716"));
        Files.writeString(folder.resolve("new.json"), "{\"modules\": {\"keystrokes\": {\"enabled\": true}}}");
        Files.writeString(folder.resolve("old.json"), "{\"modules\": {\"keystrokes\": {\"style\": \"Minimal\"}}}");
        // The time of 0 makes new.json the newer file. Only new.json is read, so style keeps its
        // default of Compact rather than Minimal.
        Files.setLastModifiedTime(folder.resolve("old.json"), FileTime.fromMillis(0));
        Main.start(dir.resolve("a"));
        Module keystrokes = OrcaClientUiMod.MODULES.byId("keystrokes");
        assertTrue(keystrokes.enabled());
        // settings.get(1) is the second setting added to Keystrokes, its style.
        assertEquals("Compact", keystrokes.settings.get(1).get());
        // The loaded values are written back as settings.json.
        assertTrue(Files.readString(folder.resolve("settings.json")).contains("\"enabled\": true"));

        // A restart: the mod's statics outlive it in this JVM, so its values are set back by hand.
        keystrokes.setEnabled(false);
        Main.start(dir.resolve("a"));
        // The restart reads settings.json and sets enabled back to true.
        assertTrue(keystrokes.enabled());

        // The bad scale throws after hud_editor was turned off, and the values in force come back.
        Path bad = Files.createDirectories(dir.resolve("b/config/orca_client_ui_clientui_25dbc716")).resolve("settings.json");
        String unreadable = "{\"modules\": {\"hud_editor\": {\"enabled\": false, \"scale\": \"big\"}}}";
        Files.writeString(bad, unreadable);
        // Folder b shares the static managers set by the earlier starts, so their values are the
        // ones that must remain.
        Main.start(dir.resolve("b"));
        assertTrue(OrcaClientUiMod.MODULES.byId("hud_editor").enabled());
        // The unreadable file is left as written, not replaced with defaults.
        assertEquals(unreadable, Files.readString(bad));
    }
}
