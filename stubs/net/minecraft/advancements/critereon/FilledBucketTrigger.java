// Stand-in for Minecraft 1.20.1 (not the real game): fired when a player fills a bucket.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class FilledBucketTrigger {
    /** trigger: the stand-in's advancements have no criteria of this type, so nothing is granted. */
    public void m_38772_(ServerPlayer player, ItemStack stack) {
    }
}
