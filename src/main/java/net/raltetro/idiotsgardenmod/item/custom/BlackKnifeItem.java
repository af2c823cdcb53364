/*
 * A sword that adds BLACK_WOUND stacks to living targets, one per qualifying hit, each lasting
 * WOUND_DURATION_SECONDS and limited to MAX_BLACK_WOUND_STACKS. Two paths feed
 * WoundEffect.addWoundStack. onLeftClickEntity handles player attacks and adds a stack only at
 * full attack strength. m_7579_ adds one only for non-player attackers, so a player's hit is never
 * counted twice.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.effect.WoundEffect;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

import org.jetbrains.annotations.NotNull;

public class BlackKnifeItem extends SwordItem {
    private static final int WOUND_DURATION_SECONDS = 18;
    /**
     * Passed to addWoundStack as the stack limit for this effect.
     */
    private static final int MAX_BLACK_WOUND_STACKS = 3;

    public BlackKnifeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack pStack, LivingEntity pTarget, @NotNull LivingEntity pAttacker) {
        // Wounds only on fully charged player attacks (onLeftClickEntity); non-player attackers always wound
        if (!(pAttacker instanceof Player)) {
            // Players are skipped here because onLeftClickEntity already decided their wound;
            // adding one here too would double each player hit.
            WoundEffect.addWoundStack(
                    pTarget,
                    ModEffects.BLACK_WOUND.get(),
                    1,
                    UnitConverter.SecondsToTicks(WOUND_DURATION_SECONDS),
                    MAX_BLACK_WOUND_STACKS
            );
        }

        // The SwordItem result is returned, so its own handling of the hit still applies.
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    // Forge calls this before Player.attack resets the attack strength
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // Attack strength must be full: a swing made at half charge reads below 1.0 and adds
        // nothing. Non-living entities are skipped.
        if (entity instanceof LivingEntity target && player.m_36403_(0.5F) >= 1.0F) {
            WoundEffect.addWoundStack(target, ModEffects.BLACK_WOUND.get(), 1,
                    UnitConverter.SecondsToTicks(WOUND_DURATION_SECONDS), MAX_BLACK_WOUND_STACKS);
        }
        // Returning false lets the normal attack go on after the wound is added.
        return false;
    }

    @Override
    public boolean m_5812_(@NotNull ItemStack stack) {
        // True for every stack, regardless of its state.
        return true;
    }
}
