// Stand-in for Minecraft 1.20.1 (not the real game): a world-generation random over a legacy random source.
package net.minecraft.world.level.levelgen;

public class WorldgenRandom extends LegacyRandomSource {
    private final LegacyRandomSource randomSource;

    public WorldgenRandom(LegacyRandomSource randomSource) {
        super(0L);
        this.randomSource = randomSource;
    }

    @Override
    public void setSeed(long seed) {
        randomSource.setSeed(seed);
    }

    /** setLargeFeatureWithSalt */
    public void m_190058_(long levelSeed, int regionX, int regionZ, int salt) {
        setSeed(regionX * 341873128712L + regionZ * 132897987541L + levelSeed + salt);
    }

    @Override
    public int m_188503_(int bound) {
        return randomSource.m_188503_(bound);
    }

    @Override
    public long m_188505_() {
        return randomSource.m_188505_();
    }

    @Override
    public boolean m_188499_() {
        return randomSource.m_188499_();
    }

    @Override
    public float m_188501_() {
        return randomSource.m_188501_();
    }

    @Override
    public double m_188500_() {
        return randomSource.m_188500_();
    }
}
