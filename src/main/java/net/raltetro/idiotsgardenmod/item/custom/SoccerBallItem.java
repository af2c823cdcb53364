/*
 * Makes a chargeable throwable: use starts holding the item with the BOW animation, and on release
 * the held time becomes a power from 0 to 1 and a throw velocity from 0.2 to 1.0. Where
 * level.m_5776_() is false, a SoccerBallEntity carrying the stack from createSpiningStack is
 * launched along the player's rotation. On both sides a sound plays, a stat is recorded and one
 * item is removed unless f_35937_ is set. EYEBALL items count as a repair material.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.entity.custom.SoccerBallEntity;
import net.raltetro.idiotsgardenmod.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class SoccerBallItem extends Item {
    private static final int MAX_CHARGE_TICKS = 20;
    private static final int USE_DURATION_TICKS = 72_000;
    public static final float MIN_THROW_VELOCITY = 0.2F;
    public static final float MAX_THROW_VELOCITY = 1.0F;

    public SoccerBallItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Use only starts holding and always reports success; all throwing happens in m_5551_ when
        // holding stops.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) {
            return;
        }

        // Charge is the use duration minus the remaining ticks: releasing with 71,990 left gives
        // 72,000 - 71,990 = 10 ticks.
        int chargeTicks = this.m_8105_(stack) - timeLeft;
        float power = getThrowPower(chargeTicks);
        // A charge of zero ticks or less yields power 0, so nothing is thrown and the item is
        // kept.
        if (power <= 0.0F) {
            return;
        }

        float velocity = getThrowVelocity(power);
        // Pitch grows with power: 0.4 divided by a random value from 0.8 to 1.2, plus up to 0.35
        // at full power.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F) + power * 0.35F);

        if (!level.m_5776_()) {
            SoccerBallEntity soccerBall = new SoccerBallEntity(level, player);
            soccerBall.m_37446_(SoccerBallEntity.createSpiningStack(stack));
            soccerBall.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, velocity, 1.0F);
            level.m_7967_(soccerBall);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // This removal sits outside the level.m_5776_() check, so it runs on both sides.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // 72,000 ticks lets holding last far longer than needed; power stops growing after
        // MAX_CHARGE_TICKS anyway.
        return USE_DURATION_TICKS;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
        return repairCandidate.m_150930_(ModItems.EYEBALL.get()) || super.m_6832_(stack, repairCandidate);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.idiotsgardenmod.soccer_ball.description")
                .m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }

    private static float getThrowPower(int chargeTicks) {
        if (chargeTicks <= 0) {
            return 0.0F;
        }

        // The charge fraction is capped at 1 and then eased with (c² + 2c) / 3: 5 ticks give c =
        // 0.25 and power (0.0625 + 0.5) / 3 = 0.1875; 20 or more ticks give 1.
        float charged = Math.min(chargeTicks, MAX_CHARGE_TICKS) / (float) MAX_CHARGE_TICKS;
        return Math.min((charged * charged + charged * 2.0F) / 3.0F, 1.0F);
    }

    private static float getThrowVelocity(float power) {
        // Linear mapping from power to speed: power 0.1875 gives 0.2 + 0.8 * 0.1875 = 0.35, and
        // power 1 gives 1.0.
        return MIN_THROW_VELOCITY + (MAX_THROW_VELOCITY - MIN_THROW_VELOCITY) * power;
    }
}
