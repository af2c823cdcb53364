// Stand-in for Minecraft 1.20.1 (not the real game): keeps the camera and the item activation (totem-style) display.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.world.item.ItemStack;

public class GameRenderer {
    private static final int ITEM_ACTIVATION_TICKS = 40;
    private final Camera mainCamera = new Camera();
    private ItemStack itemActivationItem;
    private int itemActivationTicks;

    public Camera getMainCamera() {
        return mainCamera;
    }

    /** displayItemActivation */
    public void m_109113_(ItemStack stack) {
        this.itemActivationItem = stack;
        this.itemActivationTicks = ITEM_ACTIVATION_TICKS;
    }

    public ItemStack getItemActivationItem() {
        return itemActivationItem;
    }

    public int getItemActivationTicks() {
        return itemActivationTicks;
    }
}
