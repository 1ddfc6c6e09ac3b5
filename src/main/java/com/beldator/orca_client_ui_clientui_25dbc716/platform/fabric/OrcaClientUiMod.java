/*
 * Initialises the client side: loads saved settings into the shared MODULES and HUD managers,
 * registers the right-shift menu key and the HUD overlay, then adds a listener that runs at the
 * end of each client tick. On every tick the listener opens OrcaClientScreen for each reported
 * menu press and turns held attack and use states into one recorded click per press. It then runs
 * the toggle-sprint logic. The three boolean fields carry the previous tick's state, so each
 * detects only the change from up to down.
 */
package com.beldator.orca_client_ui_clientui_25dbc716.platform.fabric;

import com.beldator.orca_client_ui_clientui_25dbc716.common.HudManager;
import com.beldator.orca_client_ui_clientui_25dbc716.common.Module;
import com.beldator.orca_client_ui_clientui_25dbc716.common.ModuleManager;
import com.beldator.orca_client_ui_clientui_25dbc716.common.Setting;
import com.beldator.orca_client_ui_clientui_25dbc716.common.SettingsManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public final class OrcaClientUiMod implements ClientModInitializer {
    public static final ModuleManager MODULES = new ModuleManager();
    public static final HudManager HUD = new HudManager();
    /**
     * Static and null until onInitializeClient assigns it; tickToggleSprint saves through it
     * whenever the sprint key toggles the module.
     */
    public static SettingsManager settings;
    // Last tick's state, so a held key or button counts once, when it goes down.
    private boolean attackDown;
    private boolean useDown;
    private boolean sprintKeyDown;

    @Override
    public void onInitializeClient() {
        // Loading comes before any registration, so modules and HUD elements hold their saved
        // values before any frame or tick reads them.
        settings = new SettingsManager(MODULES, HUD, FabricLoader.getInstance().getConfigDir());
        settings.load();
        class_304 openMenu = KeyBindingHelper.registerKeyBinding(new class_304("key.orca_client_ui_clientui_25dbc716.open_menu", GLFW.GLFW_KEY_RIGHT_SHIFT, class_304.class_11900.field_62556));
        HudElementRegistry.addLast(class_2960.method_60655("orca_client_ui_clientui_25dbc716", "hud"), (context, tickCounter) -> HudOverlay.render(context));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // A loop rather than an if, so every press method_1436 reports is handled; each one
            // opens a new OrcaClientScreen.
            while (openMenu.method_1436()) {
                client.method_1507(new OrcaClientScreen());
            }
            // The game reads wasPressed itself before this listener runs, so presses are seen
            // through the held state.
            boolean attack = client.field_1690.field_1886.method_1434();
            // Only the change from up to down counts, so a button held for three ticks records one
            // left click.
            if (attack && !attackDown) {
                HudOverlay.recordLeftClick();
            }
            attackDown = attack;
            boolean use = client.field_1690.field_1904.method_1434();
            if (use && !useDown) {
                HudOverlay.recordRightClick();
            }
            useDown = use;
            tickToggleSprint(client);
        });
    }

    /**
     * The toggle_sprint module's Keybind setting, which the menu shows by key name.
     */
    static Setting.Keybind toggleSprintKeybind() {
        // Returns the first Keybind among the module's settings, or null if it has none.
        for (Setting<?> setting : MODULES.byId("toggle_sprint").settings) {
            if (setting instanceof Setting.Keybind keybind) {
                return keybind;
            }
        }
        return null;
    }

    private void tickToggleSprint(class_310 client) {
        Module module = MODULES.byId("toggle_sprint");
        int code = toggleSprintKeybind().get();
        // Codes from 1000 up are mouse buttons, so 1003 reads GLFW button 3. A negative code, such
        // as -1 for unbound, is never down. Other codes go through class_3675.method_15987.
        class_1041 window = client.method_22683();
        // Keys typed into an open screen, such as the one that binds this key, don't toggle it.
        boolean down = client.field_1755 == null && (code >= 1000
            ? GLFW.glfwGetMouseButton(window.method_4490(), code - 1000) == GLFW.GLFW_PRESS
            : code >= 0 && class_3675.method_15987(window, code));
        // Toggles only on the tick the key goes down, and saves at once so the new enabled state
        // is stored.
        if (down && !sprintKeyDown) {
            module.setEnabled(!module.enabled());
            settings.save();
        }
        sprintKeyDown = down;
        // Sprint is set on each tick while the module is on, a player exists and field_1894 is
        // held; nothing here sets it back to false.
        if (module.enabled() && client.field_1724 != null && client.field_1690.field_1894.method_1434()) {
            client.field_1724.method_5728(true);
        }
    }
}
