// Stand-in for Minecraft 1.20.1 (not the real game): looks up biomes by position (not modelled here).
package net.minecraft.world.level.biome;

public class BiomeManager {
}
