// Stand-in for Minecraft's class_1293 (StatusEffectInstance), for running the mod here.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;

    /**
     * A duration of -1 ticks is infinite.
     */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }

    public int method_5578() {
        return amplifier;
    }

    public int method_5584() {
        return duration;
    }

    public boolean method_48559() {
        return duration == -1;
    }

    /**
     * One game tick passes; returns false once the effect has run out.
     */
    public boolean tick() {
        return method_48559() || --duration > 0;
    }

    /**
     * Sooner-ending effects first, infinite ones last.
     */
    public int method_5587(class_1293 other) {
        return Integer.compare(method_48559() ? Integer.MAX_VALUE : duration, other.method_48559() ? Integer.MAX_VALUE : other.duration);
    }
}
