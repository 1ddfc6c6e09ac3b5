// Stand-in for Minecraft's class_327 (TextRenderer), for running the mod here.
package net.minecraft;

public class class_327 {
    /**
     * Every character is 6 px wide, as in the monospace font that class_332 draws.
     */
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
