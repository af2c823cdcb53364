// Stand-in for Forge 47 (not the real Forge): posts the Forge events of game actions.
package net.minecraftforge.event;

import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;

public class ForgeEventFactory {
    /** Posts FillBucketEvent: a fail result when cancelled, else null (the bucket does its own work). */
    public static InteractionResultHolder<ItemStack> onBucketUse(Player player, Level level, ItemStack stack, HitResult target) {
        if (MinecraftForge.EVENT_BUS.post(new FillBucketEvent(player))) {
            return InteractionResultHolder.m_19100_(stack);
        }
        return null;
    }
}
