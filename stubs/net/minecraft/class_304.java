// Stand-in for Minecraft's class_304 (KeyBinding), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private boolean pressed;
    private int timesPressed;

    /**
     * code: a GLFW key code, or 1000 + a mouse button in this stand-in.
     */
    public class_304(String translationKey, int code, class_11900 category) {
        this.code = code;
        ALL.add(this);
    }

    /**
     * The game's input: every binding on this key or button follows it.
     */
    public static void onKey(int code, boolean pressed) {
        for (class_304 binding : ALL) {
            if (binding.code == code) {
                binding.method_23481(pressed);
            }
        }
    }

    public boolean method_1434() {
        return pressed;
    }

    /**
     * Takes one press that has not been taken yet.
     */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void method_23481(boolean pressed) {
        if (pressed && !this.pressed) {
            timesPressed++;
        }
        this.pressed = pressed;
    }

    public record class_11900(class_2960 comp_4879) {
        public static final class_11900 field_62555 = method_74698(class_2960.method_60655("minecraft", "movement"));
        public static final class_11900 field_62556 = method_74698(class_2960.method_60655("minecraft", "misc"));
        public static final class_11900 field_62558 = method_74698(class_2960.method_60655("minecraft", "gameplay"));

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
