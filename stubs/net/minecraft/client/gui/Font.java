// Stand-in for Minecraft 26.1's Font: a small AWT font, measured as GuiGraphics draws it.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

public class Font {
    /**
     * AWT SansSerif metrics, not the game's own font widths.
     */
    final java.awt.Font awt = new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 9);

    public int width(String text) {
        return (int) Math.ceil(awt.getStringBounds(text, new FontRenderContext(null, false, false)).getWidth());
    }
}
