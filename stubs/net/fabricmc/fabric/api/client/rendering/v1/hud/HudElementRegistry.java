// Stand-in for Fabric API's HudElementRegistry, for running the mod here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;
import net.minecraft.client.main.Main;

public interface HudElementRegistry {
    static void addLast(class_2960 id, HudElement element) {
        Main.HUD.add(element);
    }
}
