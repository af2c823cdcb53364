/*
 * Moves damage between the two wooden bucket forms. Filling copies the current damage into a new
 * WATER_WOODEN_BUCKET stack. Emptying copies it back into a WOODEN_BUCKET stack and adds one point
 * of wear.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.item.ModItems;

final class WoodenBucketUtil {
    private WoodenBucketUtil() {
    }

    static ItemStack waterBucketWithDamage(ItemStack from) {
        ItemStack result = new ItemStack(ModItems.WATER_WOODEN_BUCKET.get());
        // Damage carries over unchanged and filling adds no wear; for example, damage 3 stays 3.
        result.m_41721_(from.m_41773_());
        return result;
    }

    static ItemStack emptyBucketAfterUse(ItemStack from, Player player, InteractionHand hand, Level level) {
        // When f_35937_ on m_150110_ is set, the filled stack comes back as is, with no empty
        // bucket and no wear.
        if (player.m_150110_().f_35937_) {
            return from;
        }

        ItemStack result = new ItemStack(ModItems.WOODEN_BUCKET.get());
        result.m_41721_(from.m_41773_());

        // Client side only predicts the wear; the server applies the real damage below.
        if (level.m_5776_()) {
            // With m_41776_ at 10, damage 9 gives nextDamage 10, so the client predicts a broken
            // bucket and returns the empty stack. Damage 4 simply becomes 5.
            int nextDamage = result.m_41773_() + 1;
            if (nextDamage >= result.m_41776_()) {
                return ItemStack.f_41583_;
            }
            result.m_41721_(nextDamage);
            return result;
        }

        // The server applies the point through m_41622_. Its callback plays a sound and calls
        // m_21190_ for the hand that held the bucket.
        result.m_41622_(1, player, broken -> {
            level.m_5594_(null, broken.m_20183_(), SoundEvents.f_12630_, SoundSource.PLAYERS, 0.8F, 1.0F);
            broken.m_21190_(hand);
        });

        return result;
    }
}
