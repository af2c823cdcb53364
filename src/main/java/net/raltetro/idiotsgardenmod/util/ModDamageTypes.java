/*
 * Resource keys for the mod's six damage types in the idiotsgardenmod namespace, and helpers that
 * turn a key into a DamageSource through the level's registry. The keys only name the types; each
 * type has to be present in the loaded data, because getHolderOrThrow throws when a key has no
 * entry.
 */
package net.raltetro.idiotsgardenmod.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ModDamageTypes {
    /**
     * Static fields are set in order as the class loads; register only builds a key and adds
     * nothing to any registry.
     */
    public static final ResourceKey<DamageType> TRICHOTHECENE = register("trichothecene");
    public static final ResourceKey<DamageType> WOUND = register("wound");
    public static final ResourceKey<DamageType> PALE = register("pale");
    public static final ResourceKey<DamageType> TOTEM_OF_DYING = register("totem_of_dying");
    public static final ResourceKey<DamageType> QUICKSILVER_POISON = register("quicksilver_poison");
    public static final ResourceKey<DamageType> FURRIFICATION = register("furrification");

    private static ResourceKey<DamageType> register(String name) {
        return ResourceKey.m_135785_(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", name));
    }

    public static DamageSource getDamageSource(Level level, ResourceKey<DamageType> key) {
        return new DamageSource(level.m_9598_().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key));
    }

    public static DamageSource getEntityDamageSource(Level level, ResourceKey<DamageType> key, Entity entity) {
        return new DamageSource(level.m_9598_().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key), entity);
    }
}
