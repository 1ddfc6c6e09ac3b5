// Stand-in for Minecraft's class_640 (PlayerListEntry), for running the mod here.
package net.minecraft;

public class class_640 {
    public int latency;

    public int method_2959() {
        return latency;
    }
}
