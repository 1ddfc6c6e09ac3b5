// Stand-in for Fabric API's KeyBindingHelper, for running the mod here.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    /**
     * The stand-in's class_304 already follows its key from construction on.
     */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
