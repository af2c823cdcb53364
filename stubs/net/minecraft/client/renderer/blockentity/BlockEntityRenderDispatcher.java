// Stand-in for Minecraft 1.20.1 (not the real game): the block entity renderers (none draw in the stand-in).
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
