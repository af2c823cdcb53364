/*
 * A harmful effect that attaches a modifier with a fixed UUID to Attributes.f_22279_.
 * MULTIPLY_TOTAL with -0.05 scales that attribute by 0.95 while active.
 */
package net.raltetro.idiotsgardenmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class UrineSmellEffect extends MobEffect {
    public UrineSmellEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFE45C);
        this.m_19472_(Attributes.f_22279_, "3F2BB17A-1234-4F9F-A8F0-000000000039", -0.05, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
