/*
 * A sword item with no behaviour of its own: every argument goes straight to SwordItem.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class AngryEritSwordItem extends SwordItem {
    public AngryEritSwordItem(Tier tier, int attackDamageIn, float attackSpeedIn, Properties builderIn) {
        super(tier, attackDamageIn, attackSpeedIn, builderIn);
    }
}
