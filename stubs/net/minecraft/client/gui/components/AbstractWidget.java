// Stand-in for Minecraft 1.20.1 (not the real game): a positioned GUI widget that can be clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    /** width */
    protected int f_93618_;
    /** height */
    protected int f_93619_;
    public boolean active = true;
    public boolean visible = true;
    private int x;
    private int y;
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    /** render */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The game's render also updates the hovered flag before drawing, but this stub keeps no
        // hover state.
        if (visible) {
            m_87963_(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    /** renderWidget */
    protected abstract void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    /** getX */
    public int m_252754_() {
        return x;
    }

    /** getY */
    public int m_252907_() {
        return y;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (active && visible && button == 0 && clicked(mouseX, mouseY)) {
            // No click sound plays here, unlike the game, which plays the button sound before
            // onClick.
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    protected boolean clicked(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }

    public void onClick(double mouseX, double mouseY) {
    }
}
