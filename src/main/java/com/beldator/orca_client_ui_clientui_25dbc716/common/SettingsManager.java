/*
 * Persists module and HUD element state to settings.json in its own folder under the config
 * directory, as one object with modules and hud sections keyed by id. The constructor snapshots
 * the current state as defaults, so it must run before anything is loaded or changed. load applies
 * the file, or the newest other JSON file when it is missing, then rewrites settings.json; any
 * failure re-applies the defaults.
 */
package com.beldator.orca_client_ui_clientui_25dbc716.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

public final class SettingsManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final ModuleManager modules;
    private final HudManager hud;
    private final Path settingsPath;
    private final JsonObject defaults;

    public SettingsManager(ModuleManager modules, HudManager hud, Path configDirectory) {
        this.modules = modules;
        this.hud = hud;
        Path folder = configDirectory.resolve("orca_client_ui_clientui_25dbc716");
        this.settingsPath = folder.resolve("settings.json");
        this.defaults = snapshot();
    }

    public void load() {
        try {
            Files.createDirectories(settingsPath.getParent());
            Path source = settingsPath;
            if (!Files.exists(source)) {
                // Fall back to the most recently modified other JSON file in the folder
                try (Stream<Path> files = Files.list(settingsPath.getParent())) {
                    source = files
                        .filter(path -> path.getFileName().toString().endsWith(".json"))
                        .filter(path -> !path.equals(settingsPath))
                        .max(Comparator.comparingLong(this::lastModified))
                        .orElse(null);
                }
            }
            if (source != null && Files.exists(source)) {
                // A file that fails to parse, or whose top level is not an object, throws here and
                // lands in the catch.
                restore(JsonParser.parseString(Files.readString(source, StandardCharsets.UTF_8)).getAsJsonObject());
            }
            // Saving right after a successful read writes a full snapshot, so a fallback file's
            // contents move into settings.json and ids missing from the source get their current
            // values.
            save();
        } catch (Exception ignored) {
            // On failure save is skipped, leaving the file on disk untouched while memory returns
            // to the construction-time values.
            restore(defaults);
        }
    }

    public void save() {
        try {
            Files.createDirectories(settingsPath.getParent());
            Files.writeString(settingsPath, GSON.toJson(snapshot()), StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns 0 when the timestamp can't be read, so such files rank below any file with a
     * readable time.
     */
    private long lastModified(Path path) {
        try {
            return Files.getLastModifiedTime(path).toMillis();
        } catch (IOException ignored) {
            return 0L;
        }
    }

    private JsonObject snapshot() {
        JsonObject root = new JsonObject();
        JsonObject moduleRoot = new JsonObject();
        for (Module module : modules.modules()) {
            moduleRoot.add(module.id, module.toJson());
        }
        root.add("modules", moduleRoot);
        JsonObject hudRoot = new JsonObject();
        for (HudElement element : hud.elements()) {
            hudRoot.add(element.id, element.toJson());
        }
        root.add("hud", hudRoot);
        return root;
    }

    /**
     * A missing or non-object section counts as empty. Ids in the file that match nothing are
     * ignored, and entries absent from the file keep their current state.
     */
    private void restore(JsonObject root) {
        JsonObject moduleRoot = root.has("modules") && root.get("modules").isJsonObject() ? root.getAsJsonObject("modules") : new JsonObject();
        for (Module module : modules.modules()) {
            if (moduleRoot.has(module.id) && moduleRoot.get(module.id).isJsonObject()) {
                module.fromJson(moduleRoot.getAsJsonObject(module.id));
            }
        }
        JsonObject hudRoot = root.has("hud") && root.get("hud").isJsonObject() ? root.getAsJsonObject("hud") : new JsonObject();
        for (HudElement element : hud.elements()) {
            if (hudRoot.has(element.id) && hudRoot.get(element.id).isJsonObject()) {
                element.fromJson(hudRoot.getAsJsonObject(element.id));
            }
        }
    }
}
