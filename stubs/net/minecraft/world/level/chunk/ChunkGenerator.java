// Stand-in for Minecraft 1.20.1 (not the real game): makes the terrain of chunks. The game's structure, feature and
// biome passes are not rebuilt: their default bodies here do nothing.
package net.minecraft.world.level.chunk;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class ChunkGenerator {
    /** A generator by its "type" (an id in the chunk generator registry) and that type's own fields. */
    public static final Codec<ChunkGenerator> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<ChunkGenerator> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> typeCodec(ops, map)).flatMap(codec -> codec.parse(ops, input).map(generator -> generator));
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ChunkGenerator value) {
            return encode(ops, value.m_6909_(), value);
        }

        private <T> DataResult<Codec<? extends ChunkGenerator>> typeCodec(DynamicOps<T> ops, Map<String, T> map) {
            T type = map.get("type");
            if (type == null) {
                return DataResult.error(() -> "No key type in " + map.keySet());
            }
            return ops.getStringValue(type).flatMap(name -> {
                ResourceLocation id = ResourceLocation.m_135820_(name);
                Codec<? extends ChunkGenerator> codec = id == null ? null : BuiltInRegistries.CHUNK_GENERATOR.get(id);
                return codec != null ? DataResult.success(codec) : DataResult.error(() -> "Unknown chunk generator type: " + name);
            });
        }

        @SuppressWarnings("unchecked")
        private <T, G extends ChunkGenerator> DataResult<T> encode(DynamicOps<T> ops, Codec<G> codec, ChunkGenerator value) {
            ResourceLocation id = BuiltInRegistries.CHUNK_GENERATOR.getKey(codec);
            if (id == null) {
                return DataResult.error(() -> "Unregistered chunk generator codec of " + value);
            }
            return codec.encodeStart(ops, (G) value).flatMap(fields -> ops.getMap(fields)).map(fields -> {
                Map<String, T> map = new LinkedHashMap<>();
                map.put("type", ops.createString(id.toString()));
                map.putAll(fields);
                return ops.createMap(map);
            });
        }
    };

    protected final BiomeSource biomeSource;

    public ChunkGenerator(BiomeSource biomeSource) {
        this.biomeSource = biomeSource;
    }

    /** codec */
    protected abstract Codec<? extends ChunkGenerator> m_6909_();

    /** createState */
    public ChunkGeneratorStructureState m_255169_(HolderLookup<StructureSet> structureSets, RandomState randomState, long seed) {
        // The structure sets and random state are ignored, so the state carries only the seed. The
        // game's generator builds its structure placements here.
        return new ChunkGeneratorStructureState(seed);
    }

    /** createBiomes: biomes are not kept per chunk here */
    public CompletableFuture<ChunkAccess> m_213908_(Executor executor, RandomState randomState, Blender blender, StructureManager structureManager, ChunkAccess chunk) {
        // Returns the chunk unchanged. The game's generator fills the chunk's biomes from its
        // biome source here.
        return CompletableFuture.completedFuture(chunk);
    }

    /** fillFromNoise */
    public abstract CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random, StructureManager structureManager, ChunkAccess chunk);

    /** applyCarvers */
    public abstract void m_213679_(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step);

    /** buildSurface */
    public abstract void m_214194_(WorldGenRegion level, StructureManager structureManager, RandomState random, ChunkAccess chunk);

    /** spawnOriginalMobs */
    public abstract void m_6929_(WorldGenRegion level);

    /** applyBiomeDecoration: the game's feature pass (not rebuilt) */
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
    }

    /** createStructures: the game's structure pass (not rebuilt) */
    public void m_255037_(RegistryAccess registryAccess, ChunkGeneratorStructureState structureState, StructureManager structureManager, ChunkAccess chunk, StructureTemplateManager structureTemplateManager) {
    }

    /** createReferences: the game's structure pass (not rebuilt) */
    public void m_223076_(WorldGenLevel level, StructureManager structureManager, ChunkAccess chunk) {
    }

    /** getMobsAt: biomes carry no spawn lists here */
    public WeightedRandomList<MobSpawnSettings.SpawnerData> m_223133_(Holder<Biome> biome, StructureManager structureManager, MobCategory category, BlockPos pos) {
        // The same fixed list is returned for every biome, category and position. The game's
        // generator consults structure spawn overrides and the biome's spawn settings.
        return MobSpawnSettings.f_151796_;
    }

    /** getSeaLevel */
    public abstract int m_6337_();

    /** getMinY */
    public abstract int m_142062_();

    /** getGenDepth */
    public abstract int m_6331_();

    /** getSpawnHeight */
    public int m_142051_(LevelHeightAccessor level) {
        return 64;
    }

    /** getBaseHeight: the y above the top block of the column */
    public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random);

    /** getBaseColumn */
    public abstract NoiseColumn m_214184_(int x, int z, LevelHeightAccessor height, RandomState random);

    /** getFirstOccupiedHeight */
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        return m_214096_(x, z, type, level, random) - 1;
    }

    /** addDebugScreenInfo */
    public abstract void m_213600_(List<String> info, RandomState random, BlockPos pos);
}
