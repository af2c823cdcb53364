/*
 * Defines the resource key idiotsgardenmod:orange for a Level. It also provides a check that
 * compares a level's m_46472_() result against that key with equals, so every caller shares one
 * identity for the orange level.
 */
package net.raltetro.idiotsgardenmod.worldgen.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class ModDimensions {
    public static final ResourceKey<Level> ORANGE_LEVEL = ResourceKey.m_135785_(
            Registries.f_256858_,
            ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "orange")
    );

    public static boolean isOrangeLevel(Level level) {
        return level.m_46472_().equals(ORANGE_LEVEL);
    }
}
