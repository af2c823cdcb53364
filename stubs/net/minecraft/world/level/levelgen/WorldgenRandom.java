// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.level.levelgen;

public class WorldgenRandom extends LegacyRandomSource {
    public WorldgenRandom(long seed) {
        super(seed);
    }
}
