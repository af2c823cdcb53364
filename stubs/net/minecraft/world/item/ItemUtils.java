// Stand-in for Minecraft 1.20.1 (not the real game): helpers for using and filling items.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemUtils {
    /** startUsingInstantly: starts using the held item (drinking) and consumes the click. */
    public static InteractionResultHolder<ItemStack> m_150959_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    /** createFilledResult: one of the empty stack becomes the filled one (kept in the inventory when more remain). */
    public static ItemStack m_41813_(ItemStack empty, Player player, ItemStack filled) {
        boolean creative = player.m_150110_().f_35937_;
        if (creative) {
            boolean present = false;
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (ItemStack.m_150942_(stack, filled)) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                player.m_150109_().m_36054_(filled);
            }
            return empty;
        }
        empty.m_41774_(1);
        if (empty.m_41619_()) {
            return filled;
        }
        if (!player.m_150109_().m_36054_(filled)) {
            player.m_36176_(filled, false);
        }
        return empty;
    }
}
