// Stand-in for Minecraft 1.20.1 (not the real game): damage type tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public interface DamageTypeTags {
    /** IS_FIRE */
    TagKey<DamageType> f_268745_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("minecraft", "is_fire"));
    TagKey<DamageType> IS_FIRE = f_268745_;
    /** IS_EXPLOSION */
    TagKey<DamageType> f_268415_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("minecraft", "is_explosion"));
}
