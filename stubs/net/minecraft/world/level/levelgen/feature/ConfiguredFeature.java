// Stand-in for Minecraft 1.20.1 (not the real game): a feature with the configuration the data gives it.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * @param f_65377_ feature
 * @param f_65378_ config
 */
public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F f_65377_, FC f_65378_) {
    /** place: the feature at origin with this configuration (the generator is not read here) */
    public boolean m_224953_(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return f_65377_.m_142674_(new FeaturePlaceContext<>(level, random, origin, f_65378_));
    }
}
