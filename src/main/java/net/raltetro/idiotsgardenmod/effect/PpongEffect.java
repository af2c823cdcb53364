/*
 * A neutral mob effect with a fixed colour and no behaviour beyond the base class.
 */
package net.raltetro.idiotsgardenmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PpongEffect extends MobEffect {
    public PpongEffect() {
        super(MobEffectCategory.NEUTRAL, 0x8B5CF6);
    }
}
