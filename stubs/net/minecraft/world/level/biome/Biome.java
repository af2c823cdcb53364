// Stand-in for Minecraft 1.20.1 (not the real game): a biome; biomes carry no data here and are known by id.
package net.minecraft.world.level.biome;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ExtraCodecs;

public final class Biome {
    private static final Map<ResourceLocation, Holder<Biome>> BY_ID = new ConcurrentHashMap<>();

    /** CODEC: a biome holder by its id ("minecraft:plains"); one holder per id */
    public static final Codec<Holder<Biome>> f_47431_ = ExtraCodecs.stringResolverCodec(
            holder -> BY_ID.entrySet().stream().filter(e -> e.getValue() == holder).map(e -> e.getKey().toString()).findFirst().orElse(null),
            name -> {
                ResourceLocation id = ResourceLocation.m_135820_(name);
                return id == null ? null : BY_ID.computeIfAbsent(id, key -> Holder.direct(new Biome()));
            });

    private Biome() {
    }

    public enum Precipitation {
        NONE,
        RAIN,
        SNOW
    }
}
