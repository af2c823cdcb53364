// Stand-in for Minecraft 1.20.1 (not the real game): the shape settings of a noise world (only its height, block and sea level).
package net.minecraft.world.level.levelgen;

import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record NoiseGeneratorSettings(int minY, int height, BlockState defaultBlock, int seaLevel) {
    private static final Map<ResourceLocation, Holder<NoiseGeneratorSettings>> BUILT_IN = Map.of(
            ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"),
            Holder.direct(new NoiseGeneratorSettings(-64, 384, Blocks.f_50069_.m_49966_(), 63)));

    /** CODEC: built-in settings by id ("minecraft:overworld") */
    public static final Codec<Holder<NoiseGeneratorSettings>> f_64431_ = ExtraCodecs.stringResolverCodec(
            holder -> BUILT_IN.entrySet().stream().filter(e -> e.getValue() == holder).map(e -> e.getKey().toString()).findFirst().orElse(null),
            name -> {
                ResourceLocation id = ResourceLocation.m_135820_(name);
                return id == null ? null : BUILT_IN.get(id);
            });
}
