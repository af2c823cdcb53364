package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.effect.WoundEffect;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

public class RealKnifeItem extends SwordItem {
	/**
	 * Wound length in seconds, converted to ticks each time a stack is added.
	 */
	private static final int WOUND_DURATION_SECONDS = 18;

	public RealKnifeItem(Tier pTier, int pDamage, float pSpeed, Properties pProperties) {
		super(pTier, pDamage, pSpeed, pProperties);
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Check if attacker is a player
		if (!(attacker instanceof Player)) {
			// Only non-player attackers add a stack here. Players add theirs in onLeftClickEntity,
			// so one full-strength player hit never adds two.
			WoundEffect.addWoundStack(target, ModEffects.RED_WOUND.get(), 1,
					UnitConverter.SecondsToTicks(WOUND_DURATION_SECONDS));
		}

		// Call super to maintain normal behavior (damage, durability, etc.)
		return super.m_7579_(stack, target, attacker);
	}

	// Forge calls this before Player.attack resets the attack strength
	@Override
	public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
		// Check if player's attack strength is full (attack cooldown complete)
		float attackStrength = player.m_36403_(0.5F);
		// Only full-strength swings wound, so clicking again during the cooldown adds no stacks.
		if (entity instanceof LivingEntity target && attackStrength >= 1.0F) {
			WoundEffect.addWoundStack(target, ModEffects.RED_WOUND.get(), 1,
					UnitConverter.SecondsToTicks(WOUND_DURATION_SECONDS));
		}
		// Returning false lets the normal attack go ahead after the wound is added.
		return false;
	}

	@Override
	public boolean m_5812_(ItemStack pStack) {
		return true;
	}
}
