/*
 * Harmful tinted effects whose stack count is stored as amplifier plus one. Both static helpers
 * ignore non-wound effects and client-side levels. They replace the entity's current instance with
 * a new one that carries over its flags and curative items.
 */
package net.raltetro.idiotsgardenmod.effect;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class WoundEffect extends MobEffect {
    public WoundEffect(int color) {
        super(MobEffectCategory.HARMFUL, color);
    }

    public static boolean addWoundStack(LivingEntity entity, MobEffect effect, int stacks, int durationTicks) {
        return addWoundStack(entity, effect, stacks, durationTicks, Integer.MAX_VALUE);
    }

    /**
     * Adds stacks up to maxStacks and keeps the longer duration. Example: 2 stacks (amplifier 1),
     * add 2, cap 3, gives min(3, 4) = 3 stacks, stored as amplifier 2.
     */
    public static boolean addWoundStack(LivingEntity entity, MobEffect effect, int stacks, int durationTicks, int maxStacks) {
        if (!(effect instanceof WoundEffect) || entity.m_9236_().m_5776_() || stacks <= 0 || durationTicks <= 0 || maxStacks <= 0) {
            return false;
        }

        MobEffectInstance oldEffect = entity.m_21124_(effect);
        int oldDisplayAmplifier = oldEffect == null ? 0 : oldEffect.m_19564_() + 1;
        int newDisplayAmplifier = Math.min(maxStacks, oldDisplayAmplifier + stacks);
        int newDuration = oldEffect == null ? durationTicks : Math.max(oldEffect.m_19557_(), durationTicks);
        // Already capped and not extended: skip reapplying and play no sound.
        if (oldEffect != null && newDisplayAmplifier == oldDisplayAmplifier && newDuration == oldEffect.m_19557_()) {
            return false;
        }

        // The fifth flag is always false. The fourth and sixth are copied from the old instance,
        // defaulting to false and true for a new one.
        MobEffectInstance stackedEffect = new MobEffectInstance(
                effect,
                newDuration,
                newDisplayAmplifier - 1,
                oldEffect != null && oldEffect.m_19571_(),
                false,
                oldEffect == null || oldEffect.m_19575_()
        );
        // Without this copy the new instance would lose the curative items set on the old one.
        if (oldEffect != null) {
            stackedEffect.setCurativeItems(oldEffect.getCurativeItems());
        }

        // The sound plays only when m_7292_ reports success.
        boolean succeed = entity.m_7292_(stackedEffect);
        if (succeed) {
            playStackSound(entity, SoundEvents.f_144211_);
        }
        return succeed;
    }

    /**
     * Raises count and duration to at least the given floors, never lowering either, and plays no
     * sound. Example: 3 stacks and 100 ticks, called with (2, 200), stays at 3 stacks with
     * duration 200.
     */
    public static boolean ensureWoundStackAtLeast(LivingEntity entity, MobEffect effect, int stacks, int durationTicks) {
        if (!(effect instanceof WoundEffect) || entity.m_9236_().m_5776_() || stacks <= 0 || durationTicks <= 0) {
            return false;
        }

        MobEffectInstance oldEffect = entity.m_21124_(effect);
        int oldDisplayAmplifier = oldEffect == null ? 0 : oldEffect.m_19564_() + 1;
        int oldDuration = oldEffect == null ? 0 : oldEffect.m_19557_();
        // Returns false without reapplying when both floors are already met.
        if (oldDisplayAmplifier >= stacks && oldDuration >= durationTicks) {
            return false;
        }

        MobEffectInstance stackedEffect = new MobEffectInstance(
                effect,
                Math.max(oldDuration, durationTicks),
                Math.max(oldDisplayAmplifier, stacks) - 1,
                oldEffect != null && oldEffect.m_19571_(),
                false,
                oldEffect == null || oldEffect.m_19575_()
        );
        if (oldEffect != null) {
            stackedEffect.setCurativeItems(oldEffect.getCurativeItems());
        }

        return entity.m_7292_(stackedEffect);
    }

    /**
     * Passing null as the first argument plays the sound to every nearby player, at volume 4.0 and
     * pitch 1.0.
     */
    private static void playStackSound(LivingEntity entity, net.minecraft.sounds.SoundEvent sound) {
        entity.m_9236_().m_5594_(
                null,
                entity.m_20183_(),
                sound,
                SoundSource.PLAYERS,
                4.0f,
                1.0f
        );
    }
}
