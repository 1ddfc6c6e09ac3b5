// Stand-in for Minecraft's class_8921 (TickManager), for running the mod here.
package net.minecraft;

public class class_8921 {
    private final float tickRate = 20.0f;

    public float method_54748() {
        return tickRate;
    }
}
