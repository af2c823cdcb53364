// Stand-in for Minecraft 1.20.1 (not the real game): keeps the camera and the item activation (totem-style) display;
// posts the level's render stages.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    private ItemStack itemActivationItem;

    /** renderLevel: a frame of the level; nothing is drawn, RenderLevelStageEvent is posted at each stage. */
    public void renderLevel() {
        LevelRenderer.newFrame();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), mainCamera));
        }
    }

    /** displayItemActivation */
    public void m_109113_(ItemStack stack) {
        this.itemActivationItem = stack;
    }

    public ItemStack getItemActivationItem() {
        return itemActivationItem;
    }
}
