// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla potion types the mod names, by their real ids.
package net.minecraft.world.item.alchemy;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Potions {
    /** The potions by id (the stand-in's core has no potion registry). */
    private static final Map<ResourceLocation, Potion> BY_ID = new LinkedHashMap<>();

    public static final Potion EMPTY = register("empty", new Potion("empty"));
    /** WATER */
    public static final Potion f_43599_ = register("water", new Potion("water"));
    /** POISON */
    public static final Potion f_43584_ = register("poison", new Potion("poison", new MobEffectInstance(MobEffects.f_19614_, 900)));

    private static Potion register(String name, Potion potion) {
        BY_ID.put(ResourceLocation.fromNamespaceAndPath("minecraft", name), potion);
        return potion;
    }

    /** The potion of an id; EMPTY when unknown. */
    public static Potion byId(ResourceLocation id) {
        return BY_ID.getOrDefault(id, EMPTY);
    }

    public static ResourceLocation getKey(Potion potion) {
        for (Map.Entry<ResourceLocation, Potion> entry : BY_ID.entrySet()) {
            if (entry.getValue() == potion) {
                return entry.getKey();
            }
        }
        return ResourceLocation.fromNamespaceAndPath("minecraft", "empty");
    }
}
