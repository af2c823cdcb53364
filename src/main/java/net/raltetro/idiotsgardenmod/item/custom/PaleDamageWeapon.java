/*
 * Weapons implementing this derive pale damage as a fraction of target health, clamped to their
 * configured minimum and maximum.
 */
package net.raltetro.idiotsgardenmod.item.custom;

public interface PaleDamageWeapon {
    float getHealthRatio();

    float getMinPaleDamage();

    float getMaxPaleDamage();

    default float getPaleDamage(float targetHealth) {
        return Math.max(getMinPaleDamage(), Math.min(getMaxPaleDamage(), targetHealth * getHealthRatio()));
    }
}
