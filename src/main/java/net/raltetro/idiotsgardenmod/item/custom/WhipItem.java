/*
 * A sword-type item that, when its m_7579_ override is called with an attacker, adds one RED_WOUND
 * stack to that attacker and then defers to the SwordItem behaviour for the result.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.effect.WoundEffect;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

public class WhipItem extends SwordItem {
    /**
     * Given in seconds and converted to ticks by UnitConverter at each call.
     */
    private static final int WOUND_DURATION_SECONDS = 18;

    public WhipItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Runs before the superclass call, so the wound is added whatever the superclass returns.
        WoundEffect.addWoundStack(attacker, ModEffects.RED_WOUND.get(), 1,
                UnitConverter.SecondsToTicks(WOUND_DURATION_SECONDS));

        return super.m_7579_(stack, target, attacker);
    }

    /**
     * Returns true for every stack, regardless of its state.
     */
    @Override
    public boolean m_5812_(ItemStack stack) { return true; }
}
