/*
 * Extends the base axe so that finishing a block with it may give the player the mod's
 * QUICKSILVER_POISON effect. The m_6813_ override filters who broke what, calls
 * causeQuicksilverPoisoning, then returns AxeItem's normal result.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

public class QuicksilverAxeItem extends AxeItem {

    /**
     * Set once in the constructor and passed through UnitConverter.SecondsToTicks each time the
     * effect is applied.
     */
    private final int quicksilverPoisonEffectDuration;

    public QuicksilverAxeItem(int quicksilverPoisonEffectDuration, Tier tier, int attackDamageIn, float attackSpeedIn,
                        Properties builderIn) {

        super(tier, attackDamageIn, attackSpeedIn, builderIn);

        this.quicksilverPoisonEffectDuration = quicksilverPoisonEffectDuration;

    }

    @Override
    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {

        // Poison only a Player, only when pLevel.f_46443_ is false, and only when pState.m_60800_
        // at pPos is nonzero.
        if (pEntityLiving instanceof Player && !pLevel.f_46443_ && pState.m_60800_(pLevel, pPos) != 0) {
            Player player = (Player) pEntityLiving;

            causeQuicksilverPoisoning(player);

        }
        // Runs whether or not poisoning was tried, so the return value is always the base class's.
        return super.m_6813_(pStack, pLevel, pState, pPos, pEntityLiving);
    }

    public void causeQuicksilverPoisoning(Player player) {

        Random rand = new Random();
        // nextInt(10) yields 0 to 9, so the effect lands on about one call in ten.
        int iValue = rand.nextInt(10);

        if (iValue == 0) {
            player.m_7292_(new MobEffectInstance(ModEffects.QUICKSILVER_POISON.get(), UnitConverter.SecondsToTicks(quicksilverPoisonEffectDuration)));
        }
    }
}
