// Stand-in for Minecraft 1.20.1 (not the real game): the GUI drawing context; drawing does nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** blit */
    public void m_280218_(ResourceLocation texture, int x, int y, int uOffset, int vOffset, int width, int height) {
    }

    /** blit */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float uOffset, float vOffset,
            int uWidth, int vHeight, int textureWidth, int textureHeight) {
    }

    /** fill */
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        // Returns the given x, whereas the game's drawString returns the x just past the drawn
        // text.
        return x;
    }

    /** drawString */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return x;
    }

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
    }
}
