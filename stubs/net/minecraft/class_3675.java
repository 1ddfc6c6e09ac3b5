// Stand-in for Minecraft's class_3675 (InputUtil), for running the mod here.
package net.minecraft;

public class class_3675 {
    public static boolean method_15987(class_1041 window, int code) {
        return window.held.contains(code);
    }
}
