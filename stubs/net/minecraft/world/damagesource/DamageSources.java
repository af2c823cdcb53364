// Stand-in for Minecraft 1.20.1 (not the real game): makes damage sources from the damage type registry of a level.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.registryOrThrow(Registries.DAMAGE_TYPE);
    }

    private DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(damageTypes.getHolderOrThrow(key));
    }

    private DamageSource source(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
        return new DamageSource(damageTypes.getHolderOrThrow(key), directEntity, causingEntity);
    }

    /** generic */
    public DamageSource m_269264_() {
        // Each call builds a new source; the game makes the fixed-type sources (generic, magic,
        // wither, lava, starve, lightning and others) once in its constructor and returns the same
        // object.
        return source(DamageTypes.GENERIC);
    }

    /** magic */
    public DamageSource m_269425_() {
        return source(DamageTypes.MAGIC);
    }

    /** wither */
    public DamageSource m_269251_() {
        return source(DamageTypes.WITHER);
    }

    /** lava */
    public DamageSource m_269233_() {
        return source(DamageTypes.LAVA);
    }

    public DamageSource starve() {
        return source(DamageTypes.STARVE);
    }

    public DamageSource lightningBolt() {
        return source(DamageTypes.f_268450_);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob, mob);
    }

    /** playerAttack */
    public DamageSource m_269075_(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player, player);
    }

    /** thrown */
    public DamageSource m_269390_(Entity projectile, Entity thrower) {
        return source(DamageTypes.THROWN, projectile, thrower);
    }

    public DamageSource trident(Entity trident, Entity thrower) {
        return source(DamageTypes.TRIDENT, trident, thrower);
    }
}
