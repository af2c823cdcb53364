// Stand-in for Minecraft 1.20.1 (not the real game): the game's noise generator, reduced to flat ground of the
// settings' block below sea level (the real noise terrain is not rebuilt).
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.blending.Blender;

public final class NoiseBasedChunkGenerator extends ChunkGenerator {
    private final Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.settings = settings;
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        // The game's noise generator returns its codec. Here encoding it through
        // ChunkGenerator.CODEC throws instead of giving a DataResult error.
        throw new UnsupportedOperationException("The stand-in noise generator has no codec");
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random, StructureManager structureManager, ChunkAccess chunk) {
        BlockState ground = settings.m_203334_().defaultBlock();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int top = Math.min(m_6337_(), chunk.m_151558_());
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = Math.max(m_142062_(), chunk.m_141937_()); y < top; y++) {
                    chunk.m_6978_(pos.m_122178_(x, y, z), ground, false);
                }
            }
        }
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        // The x, z and heightmap type are ignored: every column reports sea level, clamped to the
        // level's height range. The game samples the noise terrain.
        return Math.max(level.m_141937_(), Math.min(m_6337_(), level.m_151558_()));
    }

    @Override
    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor height, RandomState random) {
        BlockState ground = settings.m_203334_().defaultBlock();
        BlockState[] states = new BlockState[height.m_141928_()];
        for (int i = 0; i < states.length; i++) {
            int y = height.m_141937_() + i;
            states[i] = y >= m_142062_() && y < m_6337_() ? ground : Blocks.f_50016_.m_49966_();
        }
        return new NoiseColumn(height.m_141937_(), states);
    }

    @Override
    public void m_213679_(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {
    }

    @Override
    public void m_214194_(WorldGenRegion level, StructureManager structureManager, RandomState random, ChunkAccess chunk) {
    }

    @Override
    public void m_6929_(WorldGenRegion level) {
    }

    @Override
    public int m_6337_() {
        return settings.m_203334_().seaLevel();
    }

    @Override
    public int m_142062_() {
        return settings.m_203334_().minY();
    }

    @Override
    public int m_6331_() {
        return settings.m_203334_().height();
    }

    @Override
    public void m_213600_(List<String> info, RandomState random, BlockPos pos) {
    }
}
