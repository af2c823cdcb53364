// Stand-in for Forge 47 (not the real Forge): the mod tool tiers, by name.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;

public class TierSortingRegistry {
    private static final Map<ResourceLocation, Tier> tiers = new LinkedHashMap<>();

    /** Registers a mod tier by name (after/before: the tiers it sorts between); returns the tier. */
    public static Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (tiers.containsKey(name)) {
            throw new IllegalStateException("Duplicate tier name " + name);
        }
        tiers.put(name, tier);
        return tier;
    }
}
