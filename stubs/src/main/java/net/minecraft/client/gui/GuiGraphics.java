// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: paints onto an image that can be saved as a PNG.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's GuiGraphics, which batches into render buffers under a pose stack, this stub
 * paints straight onto an AWT image and also records each drawn string.
 */
public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final List<String> texts = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        font.draw(graphics, text, x, y, color, shadow);
        return x + font.width(text);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        m_280056_(font, string, x - font.width(string) / 2, y, color, true);
    }

    /** The ARGB colour of one pixel. */
    public int pixel(int x, int y) {
        return image.getRGB(x, y);
    }

    /** Every string drawn, in order. */
    public List<String> texts() {
        return texts;
    }

    public void save(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }
}
