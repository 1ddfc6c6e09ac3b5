// Stand-in for Minecraft's client entry point, for running the mod here. It plays the game's part and
// no more: it loads the mod from fabric.mod.json as Fabric Loader does, then takes one command a line
// (the README lists them), passes keys, clicks and ticks on to the mod, and draws frames.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_642;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Unlike the game's entry point, which reads its launch options and runs the game window and loop,
 * this one reads only --gameDir and then drives the mod from commands read line by line on
 * standard input, with no frames or ticks between commands.
 */
public final class Main {
    public static Path gameDir = Path.of(".");
    /**
     * What HudElementRegistry.addLast registered, drawn first in every frame.
     */
    public static final List<HudElement> HUD = new ArrayList<>();
    private static final Map<String, Integer> KEYS = Map.ofEntries(
        Map.entry("space", 32), Map.entry("escape", 256), Map.entry("enter", 257), Map.entry("tab", 258),
        Map.entry("backspace", 259), Map.entry("right", 262), Map.entry("left", 263), Map.entry("down", 264),
        Map.entry("up", 265), Map.entry("lshift", 340), Map.entry("lctrl", 341), Map.entry("lalt", 342),
        Map.entry("rshift", 344), Map.entry("rctrl", 345), Map.entry("ralt", 346));
    private static final class_640 PING = new class_640();
    private static class_310 client;
    private static double mouseX;
    private static double mouseY;

    private Main() {}

    public static void main(String[] args) throws Exception {
        for (int i = 0; i + 1 < args.length; i++) {
            if ("--gameDir".equals(args[i])) {
                gameDir = Path.of(args[i + 1]);
            }
        }
        System.out.println(start(gameDir));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String out = run(line);
            if (!out.isEmpty()) {
                System.out.println(out);
            }
        }
    }

    /**
     * Creates the client, then each entrypoints.client class of fabric.mod.json, and initialises it.
     */
    public static String start(Path dir) throws Exception {
        System.setProperty("java.awt.headless", "true");
        gameDir = dir;
        client = new class_310();
        // Fabric Loader also accepts an entrypoint given as an object with a value and language
        // adapter, and runs main entrypoints too; here each client entry is read as a plain class
        // name and built with its no-argument constructor.
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
            return "loaded " + mod.get("name").getAsString();
        }
    }

    /**
     * Carries out one command line and returns what it prints.
     */
    public static String run(String line) {
        String command = line.replaceFirst("#.*", "").trim();
        String[] a = command.split("\\s+");
        class_746 player = client.field_1724;
        class_437 screen = client.field_1755;
        try {
            switch (a[0]) {
                case "" -> { }
                case "size" -> {
                    client.method_22683().width = Integer.parseInt(a[1]);
                    client.method_22683().height = Integer.parseInt(a[2]);
                    // An open screen is laid out again for the new size.
                    client.method_1507(screen);
                }
                case "player" -> {
                    client.field_1724 = new class_746(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
                    client.field_1687 = new class_638(entry("plains", new class_1959()));
                    client.network = new class_634();
                    client.network.players.put(client.field_1724.method_5667(), PING);
                }
                case "facing" -> player.facing = new class_2350(a[1]);
                case "velocity" -> player.velocity = new class_243(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                case "biome" -> client.field_1687.biome = entry(a[1], new class_1959());
                case "fps" -> client.fps = Integer.parseInt(a[1]);
                case "server" -> {
                    client.server = new class_642(a[1]);
                    PING.latency = Integer.parseInt(a[2]);
                }
                case "armor" -> player.equipment.put(class_1304.values()[List.of("feet", "legs", "chest", "head").indexOf(a[1])],
                    new class_1799(command.split("\\s+", 5)[4], Integer.parseInt(a[2]), Integer.parseInt(a[3])));
                case "effect" -> player.effects.add(new class_1293(entry(a[1], new class_1291(class_2561.method_43470(title(a[1])))),
                    Integer.parseInt(a[3]), Integer.parseInt(a[2])));
                case "press", "release" -> input(key(a[1]), "press".equals(a[0]));
                case "key" -> {
                    input(key(a[1]), true);
                    input(key(a[1]), false);
                }
                // In the game a typed key also raises a key event for bindings and keyPressed;
                // here type sends only character events, and only to an open screen.
                case "type" -> command.substring(4).strip().codePoints().forEach(c -> {
                    if (client.field_1755 != null) {
                        client.field_1755.method_25400(new class_11905(c, 0));
                    }
                });
                case "click" -> {
                    move(a[1], a[2]);
                    int button = 1000 + (a.length > 3 ? Integer.parseInt(a[3]) : 0);
                    input(button, true);
                    input(button, false);
                }
                case "drag" -> {
                    move(a[1], a[2]);
                    input(1000, true);
                    double x = Double.parseDouble(a[3]);
                    double y = Double.parseDouble(a[4]);
                    if (client.field_1755 != null) {
                        client.field_1755.method_25403(new class_11909(x, y, new class_11910(0, 0)), x - mouseX, y - mouseY);
                    }
                    move(a[3], a[4]);
                    input(1000, false);
                }
                case "scroll" -> {
                    move(a[1], a[2]);
                    if (screen != null) {
                        screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(a[3]));
                    }
                }
                case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                case "wait" -> Thread.sleep(Long.parseLong(a[1]));
                case "frame" -> {
                    return frame(a[1]);
                }
                case "state" -> {
                    return "screen " + (screen == null ? "none" : screen.getClass().getSimpleName())
                        + ", sprinting " + (player != null && player.method_5624()) + ", hudHidden " + client.field_1690.field_1842;
                }
                default -> {
                    return "unknown command: " + a[0];
                }
            }
        } catch (Exception e) {
            return "error: " + e;
        }
        return "";
    }

    /**
     * With a screen open, keys and mouse buttons go to it; in game they move the key bindings.
     * Mouse buttons are 1000 + button.
     */
    private static void input(int code, boolean pressed) {
        class_437 screen = client.field_1755;
        if (code < 1000 && pressed) {
            client.method_22683().held.add(code);
        } else if (code < 1000) {
            client.method_22683().held.remove(code);
        }
        if (screen != null && code >= 1000) {
            class_11909 click = new class_11909(mouseX, mouseY, new class_11910(code - 1000, 0));
            if (pressed) {
                screen.method_25402(click, false);
            } else {
                screen.method_25406(click);
            }
        } else if (screen != null && pressed) {
            screen.method_25404(new class_11908(code, 0, 0));
        } else if (pressed && code == 290) {
            // F1 hides the HUD.
            client.field_1690.field_1842 = !client.field_1690.field_1842;
        }
        // A release always reaches the bindings, so none stays held behind a screen.
        if (screen == null || !pressed) {
            class_304.onKey(code, pressed);
        }
    }

    private static void tick(int count) {
        for (int i = 0; i < count; i++) {
            class_746 player = client.field_1724;
            if (player != null) {
                // The game's part: effects run down, and sprinting stops once forward is let go.
                player.effects.removeIf(effect -> !effect.tick());
                // The game also stops sprinting for other reasons, such as low hunger; here
                // letting go of forward is the only one.
                if (!client.field_1690.field_1894.method_1434()) {
                    player.method_5728(false);
                }
            }
            // Fabric fires START_CLIENT_TICK before each tick as well; only END_CLIENT_TICK fires
            // here.
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    private static String frame(String file) throws Exception {
        class_332 context = new class_332(client.method_22683().width, client.method_22683().height);
        for (HudElement element : HUD) {
            element.render(context, new class_9779() {});
        }
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, (int) mouseX, (int) mouseY, 0f);
        }
        ImageIO.write(context.image, "png", new File(file));
        return String.join("\n", context.texts);
    }

    private static void move(String x, String y) {
        mouseX = Double.parseDouble(x);
        mouseY = Double.parseDouble(y);
    }

    /**
     * A GLFW code, a name from KEYS, f1 to f12, a single character, or mouse0 to mouse7.
     */
    private static int key(String name) {
        if (KEYS.containsKey(name)) {
            return KEYS.get(name);
        }
        if (name.startsWith("mouse")) {
            return 1000 + Integer.parseInt(name.substring(5));
        }
        if (name.matches("f\\d+")) {
            return 289 + Integer.parseInt(name.substring(1));
        }
        return name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : Integer.parseInt(name);
    }

    /**
     * night_vision becomes Night Vision.
     */
    private static String title(String id) {
        StringBuilder title = new StringBuilder();
        for (String word : id.split("_")) {
            title.append(' ').append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return title.substring(1);
    }

    private static <T> class_6880<T> entry(String path, T value) {
        return new Entry<>(value, Optional.of(new class_5321<>(class_2960.method_60655("minecraft", path))));
    }

    private record Entry<T>(T comp_349, Optional<class_5321<T>> method_40230) implements class_6880<T> {
    }
}
