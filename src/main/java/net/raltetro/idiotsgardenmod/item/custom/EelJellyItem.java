/*
 * Keeps the superclass result of m_5922_ and, for a Player where m_5776_ is false, applies damage
 * based on the player's m_21223_ value. It then adds a MobEffectInstance whose duration is 15
 * seconds converted to ticks by UnitConverter.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

public class EelJellyItem extends Item {
    public EelJellyItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        ItemStack result = super.m_5922_(pStack, pLevel, pLivingEntity);

        if (!pLevel.m_5776_() && pLivingEntity instanceof Player player) {
            // Deals 90% of the player's current health
            float damage = Math.max(0.0F, player.m_21223_() * 0.9F);
            if (damage > 0.0F) {
                player.m_6469_(pLevel.m_269111_().m_269425_(), damage);
            }

            // The effect is added even when no damage was applied.
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19614_,
                    UnitConverter.SecondsToTicks(15.0F)
            ));
        }

        return result;
    }
}
