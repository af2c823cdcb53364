/*
 * Pickaxe that hands its tier, damage and speed modifiers and properties straight to PickaxeItem;
 * its only change is that m_8120_ answers false for every stack.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;

public class NoEnchantPickaxeItem extends PickaxeItem {
    public NoEnchantPickaxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }
}
