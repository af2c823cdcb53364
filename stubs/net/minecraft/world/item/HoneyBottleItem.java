// Stand-in for Minecraft 1.20.1 (not the real game): a drinkable bottle; cures poison and gives the bottle back.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HoneyBottleItem extends Item {
    public HoneyBottleItem(Item.Properties properties) {
        super(properties);
    }

    /** finishUsingItem */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        super.m_5922_(stack, level, entity);
        // Unlike vanilla, the consume-item advancement trigger is not fired here; only the use
        // statistic is awarded.
        if (entity instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        if (!level.m_5776_()) {
            entity.m_21195_(MobEffects.f_19614_);
        }
        if (stack.m_41619_()) {
            return new ItemStack(Items.f_42590_);
        }
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            ItemStack bottle = new ItemStack(Items.f_42590_);
            if (!player.m_150109_().m_36054_(bottle)) {
                player.m_36176_(bottle, false);
            }
        }
        return stack;
    }

    /** getUseDuration */
    @Override
    public int m_8105_(ItemStack stack) {
        return 40;
    }

    /** getUseAnimation */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    /** getDrinkingSound */
    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11970_;
    }

    /** getEatingSound */
    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11970_;
    }

    /** use */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }
}
