// Stand-in for Minecraft 26.1's GuiGraphics: draws into a frame with Java 2D under the pose's matrix.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import org.joml.Matrix3x2fStack;

public class GuiGraphics {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final Graphics2D g;

    public GuiGraphics(BufferedImage frame) {
        g = frame.createGraphics();
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    /**
     * A rectangle with x2 below x1 draws nothing here, whereas the real fill swaps the corners
     * first.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        paint(color).fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void outline(int x, int y, int width, int height, int color) {
        paint(color).drawRect(x, y, width - 1, height - 1);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        if (shadow) text(font, text, x + 1, y + 1, color & 0xFF000000 | (color & 0xFCFCFC) >> 2, false);
        paint(color).setFont(font.awt);
        g.drawString(text, x, y + g.getFontMetrics().getAscent());
    }

    private Graphics2D paint(int color) {
        g.setTransform(new AffineTransform(pose.get(new float[6])));
        g.setColor(new Color(color, true));
        return g;
    }
}
