// Stand-in for Minecraft's class_1041 (Window), for running the mod here.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    public int width = 960;
    public int height = 540;
    /**
     * GLFW key codes held down, which class_3675.method_15987 answers from.
     */
    public final Set<Integer> held = new HashSet<>();

    /**
     * Non-zero, as LWJGL checks; GLFW is never initialised here, so it answers "released" for it.
     */
    public long method_4490() {
        return 1L;
    }
}
