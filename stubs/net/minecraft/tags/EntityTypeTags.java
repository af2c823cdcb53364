// Stand-in for Minecraft 1.20.1 (not the real game): entity type tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public interface EntityTypeTags {
    /** SKELETONS */
    TagKey<EntityType<?>> f_13120_ = TagKey.m_203882_(Registries.f_256939_, ResourceLocation.fromNamespaceAndPath("minecraft", "skeletons"));
}
