// Stand-in for Minecraft 1.20.1 (not the real game): fired when a player places a block or uses an item on one.
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ItemUsedOnLocationTrigger {
    /** trigger: the stand-in's advancements have no criteria of this type, so nothing is granted. */
    public void m_285767_(ServerPlayer player, BlockPos pos, ItemStack stack) {
    }
}
