package com.beldator.orca_client_ui_clientui_25dbc716;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod on the stand-in game, once for each test class; each class runs in its own JVM,
 * since the mod's state is static. Coordinates are for the default 960 x 540 window.
 */
abstract class GameTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void startGame() throws Exception {
        Main.start(dir);
    }

    static String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String command : commands) {
            out.append(Main.run(command)).append('\n');
        }
        return out.toString();
    }

    static String frame() {
        return Main.run("frame " + dir.resolve("frame.png"));
    }

    /**
     * A fresh menu on the HUD category, drawn once past its 180 ms slide-in: the search field
     * takes its place in the panel when drawn.
     */
    static void openMenu() {
        run("key escape", "key rshift", "tick", "wait 200");
        frame();
    }

    static JsonObject saved(String section, String id) throws IOException {
        Path file = dir.resolve("config/orca_client_ui_clientui_25dbc716/settings.json");
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject(section).getAsJsonObject(id);
    }
}
