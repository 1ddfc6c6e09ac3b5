// Stand-in for Minecraft's class_310 (MinecraftClient), for running the mod here.
package net.minecraft;

/**
 * Fields such as fps are plain values set from outside here, where the game measures its own frame
 * rate.
 */
public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    // The stand-in game's state, which Main sets from its commands.
    public class_642 server;
    public class_634 network;
    public int fps = 60;
    private final class_1041 window = new class_1041();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_642 method_1558() {
        return server;
    }

    public class_634 method_1562() {
        return network;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.width, window.height);
        }
    }

    public int method_47599() {
        return fps;
    }

    public class_1041 method_22683() {
        return window;
    }
}
