// Stand-in for JEI's API (not the real JEI): something of a fixed size that JEI draws.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphics;

public interface IDrawable {
    int getWidth();

    int getHeight();

    default void draw(GuiGraphics guiGraphics) {
        draw(guiGraphics, 0, 0);
    }

    void draw(GuiGraphics guiGraphics, int xOffset, int yOffset);
}
