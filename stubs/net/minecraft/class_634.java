// Stand-in for Minecraft's class_634 (ClientPlayNetworkHandler), for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    public final Map<UUID, class_640> players = new HashMap<>();

    public class_640 method_2871(UUID uuid) {
        return players.get(uuid);
    }
}
