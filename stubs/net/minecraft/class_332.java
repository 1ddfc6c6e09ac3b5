// Stand-in for Minecraft's class_332 (DrawContext), for running the mod here: it draws into an image
// at twice the GUI size, and records each string drawn with its on-screen position.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private static final int SCALE = 2;
    public final BufferedImage image;
    /**
     * One line a string drawn and not clipped away: text X Y "...".
     */
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D graphics;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(int width, int height) {
        image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        // A 10 pt monospace font advances 6 px a character, as class_327 measures.
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        apply(color);
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        apply(0);
        graphics.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_44380() {
        graphics.setClip(null);
    }

    /**
     * There are no item models here: a blank box stands in for the item.
     */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFF808080);
    }

    /**
     * There are no textures here: a blank box stands in for the sprite.
     */
    public void method_71501(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, float alpha) {
        method_25294(x, y, x + width, y + height, Math.round(alpha * 255) << 24 | 0x808080);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if (text.isEmpty()) {
            return;
        }
        if (shadow) {
            drawString(text, x + 1, y + 1, color & 0xFF000000 | (color & 0xFCFCFC) >> 2);
        }
        drawString(text, x, y, color);
        if (graphics.hitClip(x, y, 1, 1)) {
            Vector2f at = matrices.transformPosition(x, y, new Vector2f());
            texts.add("text " + Math.round(at.x) + " " + Math.round(at.y) + " \"" + text + "\"");
        }
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        method_51433(textRenderer, text, x, y, color, true);
    }

    private void drawString(String text, int x, int y, int color) {
        apply(color);
        graphics.drawString(text, x, y + 7);
    }

    private void apply(int color) {
        graphics.setColor(new Color(color, true));
        graphics.setTransform(new AffineTransform(SCALE * matrices.m00, SCALE * matrices.m01, SCALE * matrices.m10, SCALE * matrices.m11, SCALE * matrices.m20, SCALE * matrices.m21));
    }
}
