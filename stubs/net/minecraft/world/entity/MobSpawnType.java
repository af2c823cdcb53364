// Stand-in for Minecraft 1.20.1 (not the real game): why a mob is being spawned.
package net.minecraft.world.entity;

/**
 * Vanilla has more spawn types, such as BREEDING and BUCKET.
 */
public enum MobSpawnType {
    NATURAL,
    CHUNK_GENERATION,
    SPAWNER,
    CONVERSION,
    TRIGGERED,
    SPAWN_EGG,
    COMMAND
}
