/*
 * Food-style item that, after its base use-finishing logic has run, gives the entity one effect
 * chosen at random from a fixed table of sixteen, each lasting ten minutes. The roll and the
 * effect happen only when the level's f_46443_ flag is false. The stack returned by the base call
 * is passed back unchanged.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PieceOfCheeseCakeItem extends Item {
    /**
     * Duration in ticks: 20 × 60 × 10 = 12000, which is ten minutes at twenty ticks per second.
     */
    private static final int EFFECT_DURATION = 20 * 60 * 10;

    /**
     * The entries are suppliers rather than ready instances, so every use builds a new
     * MobEffectInstance instead of sharing one mutable object between entities. All entries use
     * EFFECT_DURATION.
     */
    private static final List<Supplier<MobEffectInstance>> RANDOM_EFFECTS = List.of(
            () -> new MobEffectInstance(MobEffects.f_19596_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19598_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19600_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19605_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19607_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19603_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19611_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19621_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19597_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19599_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19604_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19610_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19612_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19613_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19614_, EFFECT_DURATION),
            () -> new MobEffectInstance(MobEffects.f_19590_, EFFECT_DURATION));

    public PieceOfCheeseCakeItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Base handling runs first, and its result is what the caller gets back.
        ItemStack result = super.m_5922_(stack, level, entity);
        if (!level.f_46443_) {
            // The index is drawn from the entity's own random source with the list size, 16, as
            // bound, so each entry has the same chance.
            int index = entity.m_217043_().m_188503_(RANDOM_EFFECTS.size());
            entity.m_7292_(RANDOM_EFFECTS.get(index).get());
        }
        return result;
    }
}
