// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): a drinkable bucket that cures effects and leaves the bucket.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MilkBucketItem extends Item {
    public MilkBucketItem(Item.Properties properties) {
        super(properties);
    }

    /** finishUsingItem: cures the effects that list this item as a cure (Forge's curative items). */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.m_5776_()) {
            entity.curePotionEffects(stack);
        }
        if (entity instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return stack.m_41619_() ? new ItemStack(Items.f_42446_) : stack;
    }

    /** getUseDuration */
    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    /** getUseAnimation */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    /** use */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }
}
