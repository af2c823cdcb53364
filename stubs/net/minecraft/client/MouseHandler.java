// Stand-in for Minecraft 1.20.1 (not the real game): mouse button presses, as the window reports them.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** The cursor moved to a GUI-scaled position. */
    public void onMove(double x, double y) {
        this.xpos = x;
        this.ypos = y;
    }

    /**
     * A button went down or up: InputEvent.MouseButton.Pre first (cancelled: the press goes nowhere), then the open
     * screen gets the click, else the key mappings bound to the button; InputEvent.MouseButton.Post last.
     */
    public void onPress(int button, int action, int modifiers) {
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, action, modifiers))) {
            return;
        }
        boolean down = action == GLFW.GLFW_PRESS;
        if (minecraft.f_91080_ != null) {
            if (down) {
                minecraft.f_91080_.mouseClicked(xpos, ypos, button);
            }
        } else {
            KeyMapping.set(InputConstants.Type.MOUSE.getOrCreate(button), down);
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Post(button, action, modifiers));
    }
}
