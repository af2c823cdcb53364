// Stand-in for Minecraft 1.20.1 (not the real game): a random number source.
package net.minecraft.util;

import net.minecraft.world.level.levelgen.LegacyRandomSource;

public interface RandomSource {
    /** create */
    static RandomSource m_216327_() {
        return new LegacyRandomSource(System.nanoTime());
    }

    /** create */
    static RandomSource m_216335_(long seed) {
        return new LegacyRandomSource(seed);
    }

    /** nextInt */
    int m_188503_(int bound);

    default int nextInt(int bound) {
        return m_188503_(bound);
    }

    /** nextLong */
    long m_188505_();

    /** nextBoolean */
    boolean m_188499_();

    /** nextFloat */
    float m_188501_();

    /** nextDouble */
    double m_188500_();
}
