/*
 * A hoe that adds nothing to HoeItem; the tier, the damage and speed modifiers and the properties
 * pass straight through.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Tier;

public class MoneyHoeItem extends HoeItem {
    public MoneyHoeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }
}
