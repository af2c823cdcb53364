// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): what eating an item gives: nutrition, saturation, effects.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean isMeat;
    private final boolean canAlwaysEat;
    private final boolean fastFood;
    private final List<PossibleEffect> effects;

    FoodProperties(int nutrition, float saturationModifier, boolean isMeat, boolean canAlwaysEat, boolean fastFood, List<PossibleEffect> effects) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.isMeat = isMeat;
        this.canAlwaysEat = canAlwaysEat;
        this.fastFood = fastFood;
        this.effects = Collections.unmodifiableList(new ArrayList<>(effects));
    }

    /** getNutrition */
    public int m_38744_() {
        return nutrition;
    }

    public float getSaturationModifier() {
        return saturationModifier;
    }

    public boolean isMeat() {
        return isMeat;
    }

    public boolean canAlwaysEat() {
        return canAlwaysEat;
    }

    public boolean isFastFood() {
        return fastFood;
    }

    /** The effects eating may give, each with its chance. */
    public List<PossibleEffect> getEffects() {
        // This stub returns PossibleEffect records that hold the suppliers themselves, whereas
        // Forge's 1.20.1 class returns pairs of an effect instance, fetched from each supplier at
        // call time, and its chance.
        return effects;
    }

    public record PossibleEffect(Supplier<MobEffectInstance> effect, float probability) {
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean isMeat;
        private boolean canAlwaysEat;
        private boolean fastFood;
        private final List<PossibleEffect> effects = new ArrayList<>();

        /** nutrition */
        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationMod */
        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        /** meat */
        public Builder m_38757_() {
            this.isMeat = true;
            return this;
        }

        /** alwaysEat */
        public Builder m_38765_() {
            this.canAlwaysEat = true;
            return this;
        }

        /** fast */
        public Builder m_38766_() {
            this.fastFood = true;
            return this;
        }

        /** Forge: an effect made fresh each time, given with the chance. */
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(new PossibleEffect(effect, probability));
            return this;
        }

        /** build */
        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition, saturationModifier, isMeat, canAlwaysEat, fastFood, effects);
        }
    }
}
