/*
 * A harmful mob effect with a fixed colour whose curative item list is empty, so no curative item
 * clears it.
 */
package net.raltetro.idiotsgardenmod.effect;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

public class DrunkEffect extends MobEffect {
    public DrunkEffect() {
        super(MobEffectCategory.HARMFUL, 0xB36A2E);
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        return List.of();
    }
}
