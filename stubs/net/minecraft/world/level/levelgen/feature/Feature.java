// Stand-in for Minecraft 1.20.1 (not the real game): a kind of world-generation feature; place() puts it into a level.
package net.minecraft.world.level.levelgen.feature;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    static {
        // The vanilla features the mod's data names, by id only: no world is generated here, so they place nothing and
        // read none of their configuration.
        for (String name : List.of("ore", "random_patch", "simple_block")) {
            BuiltInRegistries.FEATURE.register(ResourceLocation.fromNamespaceAndPath("minecraft", name),
                    new Feature<>(NoneFeatureConfiguration.f_67815_) {
                        @Override
                        public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
                            return false;
                        }
                    });
        }
    }

    private final Codec<FC> configCodec;

    public Feature(Codec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    /** configuredCodec: this feature configured by the "config" its own codec reads */
    public Codec<ConfiguredFeature<FC, Feature<FC>>> m_65787_() {
        return configCodec.fieldOf("config").codec().flatXmap(
                config -> DataResult.success(new ConfiguredFeature<>(this, config)),
                configured -> DataResult.success(configured.f_65378_()));
    }

    /** place */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
