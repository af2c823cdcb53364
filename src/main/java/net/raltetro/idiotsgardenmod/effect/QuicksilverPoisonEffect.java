/*
 * A harmful effect that sometimes damages its holder with the mod's quicksilver poison damage
 * source and plays a sound at its position. It acts only where the level's m_5776_ is false.
 */
package net.raltetro.idiotsgardenmod.effect;

import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;

public class QuicksilverPoisonEffect extends MobEffect {
    public QuicksilverPoisonEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if(!pLivingEntity.m_9236_().m_5776_()) {
            Random rand = new Random();
            // Acting only on 0 gives about one hit in 75 calls; the amplifier changes neither the
            // odds nor the 2.5 damage.
            int iValue = rand.nextInt(75); // 0~74 중 랜덤값

            // The m_21223_ check skips entities already at zero.
            if (pLivingEntity.m_21223_() > 0.0F && iValue == 0) { // iValue가 0일 경우에만 실행
                pLivingEntity.m_6469_(ModDamageTypes.getDamageSource(pLivingEntity.m_9236_(), ModDamageTypes.QUICKSILVER_POISON), 2.5F);
                pLivingEntity.m_9236_().m_5594_(null, pLivingEntity.m_20183_(), SoundEvents.f_11822_, SoundSource.PLAYERS, 0.7F, 1.0F);
            }
        }

        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
