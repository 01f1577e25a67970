// Stand-in for Minecraft's net.minecraft.client.gui.Font, drawn with a plain monospaced AWT font.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Font {
    private static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);
    private final Graphics2D measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    public int width(String text) {
        return measure.getFontMetrics(AWT).stringWidth(text);
    }

    /** Colours without alpha draw opaque; a shadow is the colour at a quarter brightness, one pixel down and right. */
    void draw(Graphics2D graphics, String text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        graphics.setFont(AWT);
        if (shadow) {
            graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
            graphics.drawString(text, x + 1, y + 8);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 7);
    }
}
