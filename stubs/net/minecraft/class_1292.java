// Stand-in for Minecraft's class_1292 (StatusEffectUtil), for running the mod here.
package net.minecraft;

public class class_1292 {
    public static class_2561 method_5577(class_1293 effect, float multiplier, float tickRate) {
        if (effect.method_48559()) {
            return class_2561.method_43470("∞");
        }
        int seconds = (int) (effect.method_5584() * multiplier / tickRate);
        return class_2561.method_43470(seconds / 60 + ":" + String.format("%02d", seconds % 60));
    }
}
