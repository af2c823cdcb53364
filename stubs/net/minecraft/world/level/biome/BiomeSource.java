// Stand-in for Minecraft 1.20.1 (not the real game): where biomes are in a world.
package net.minecraft.world.level.biome;

public abstract class BiomeSource {
}
