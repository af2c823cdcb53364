// Stand-in for Minecraft 1.20.1 (not the real game): a kind of world-generation feature; place() puts it into a level.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> configCodec;

    public Feature(Codec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    /** place */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
