// Stand-in for Minecraft's class_746 (ClientPlayerEntity), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_746 {
    // The player's state, which Main sets from its commands.
    public class_2338 pos;
    /**
     * Facing and velocity are plain fields set from outside here, where the game derives facing
     * from yaw and updates velocity each tick.
     */
    public class_2350 facing = new class_2350("north");
    public class_243 velocity = new class_243(0, 0, 0);
    public final List<class_1293> effects = new ArrayList<>();
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final UUID uuid = UUID.randomUUID();
    private boolean sprinting;

    public class_746(class_2338 pos) {
        this.pos = pos;
    }

    public class_2338 method_24515() {
        return pos;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2350 method_5735() {
        return facing;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public Collection<class_1293> method_6026() {
        return effects;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }
}
