// Stand-in for Minecraft 1.20.1 (not the real game): a particle to show, with its options.
package net.minecraft.core.particles;

/**
 * This stub has only getType, unlike the game, whose options also write themselves to the network
 * and to a string.
 */
public interface ParticleOptions {
    ParticleType<?> getType();
}
