// Stand-in for Minecraft 1.20.1 (not the real game): the item renderer; drawing does nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;

public class ItemRenderer {
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;

    public ItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModels) {
        // The game hands in the client's shared renderer; this stub builds its own.
        this.blockEntityRenderer = new BlockEntityWithoutLevelRenderer(blockEntityRenderDispatcher, entityModels);
    }

    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() {
        return blockEntityRenderer;
    }
}
