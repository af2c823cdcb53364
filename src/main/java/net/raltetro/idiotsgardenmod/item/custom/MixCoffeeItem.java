/*
 * Drinkable item that reuses HoneyBottleItem behaviour with its own food values: FOOD is built
 * once, and the constructor attaches it to the given properties.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.HoneyBottleItem;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

public class MixCoffeeItem extends HoneyBottleItem {
    /**
     * Each effect has chance 1F, so all four always apply. Durations convert 30, 240, 240 and 360
     * seconds to ticks, with amplifiers 2, 3, the default and 1.
     */
    public static final FoodProperties FOOD = new FoodProperties.Builder()
            .m_38760_(8)
            .m_38758_(1.6F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, UnitConverter.SecondsToTicks(30), 2), 1F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, UnitConverter.SecondsToTicks(4 * 60), 3), 1F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, UnitConverter.SecondsToTicks(4 * 60)), 1F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19598_, UnitConverter.SecondsToTicks(6 * 60), 1), 1F)
            .m_38765_()
            .m_38767_();

    public MixCoffeeItem(Properties pProperties) {
        super(pProperties.m_41489_(FOOD));
    }
}
