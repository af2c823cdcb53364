// Stand-in for Minecraft 1.20.1 (not the real game): fluid tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    /** WATER */
    public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(Registries.FLUID, ResourceLocation.fromNamespaceAndPath("minecraft", "water"));
    /** LAVA */
    public static final TagKey<Fluid> f_13132_ = TagKey.m_203882_(Registries.FLUID, ResourceLocation.fromNamespaceAndPath("minecraft", "lava"));

    private FluidTags() {
    }
}
