/*
 * Builds a dimension with a central land disk surrounded by alternating rings of void and land. A
 * wrapped NoiseBasedChunkGenerator builds ordinary terrain, and each column is then reshaped. Once
 * the delegate's chunk-filling future completes, shapeOrangeTerrain empties columns outside the
 * pattern and relayers the rest as grass over dirt over stone. The height and column queries apply
 * the same pattern, so they agree with the placed blocks. Distance from the origin also gives a
 * ring index, which drives the monster spawn list, the mob health and attack scales, and the debug
 * line.
 */
package net.raltetro.idiotsgardenmod.worldgen.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.Mth;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.raltetro.idiotsgardenmod.worldgen.ModChunkGenerators;

public class OrangeIslandChunkGenerator extends ChunkGenerator {
	/**
	 * Saves and loads the generator as two fields, "biome" and "settings", each read back from the
	 * matching instance field, and rebuilds it through the two-argument constructor.
	 */
	public static final Codec<OrangeIslandChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
		instance.group(
			Biome.f_47431_.fieldOf("biome").forGetter(generator -> generator.biome),
			NoiseGeneratorSettings.f_64431_.fieldOf("settings").forGetter(generator -> generator.settings)
		).apply(instance, instance.stable(OrangeIslandChunkGenerator::new))
	);

	private static final int CENTRAL_ISLAND_RADIUS = 100;
	private static final int VOID_RING_WIDTH = 40;
	private static final int ISLAND_RING_WIDTH = 50;
	/**
	 * One void band followed by one land band, so the pattern repeats every 90 blocks beyond the
	 * central radius.
	 */
	private static final int RING_CYCLE = VOID_RING_WIDTH + ISLAND_RING_WIDTH;
	private static final BlockState AIR = Blocks.f_50016_.m_49966_();
	private static final BlockState GRASS = Blocks.f_50440_.m_49966_();
	private static final BlockState DIRT = Blocks.f_50493_.m_49966_();
	private static final BlockState STONE = Blocks.f_50069_.m_49966_();
	private static final BlockState END_STONE = Blocks.f_50259_.m_49966_();

	private final Holder<Biome> biome;
	private final Holder<NoiseGeneratorSettings> settings;
	/**
	 * Does all noise, structure and spawn work; this class only filters or overrides its results
	 * per column.
	 */
	private final NoiseBasedChunkGenerator delegate;

	public OrangeIslandChunkGenerator(Holder<Biome> biome, Holder<NoiseGeneratorSettings> settings) {
		super(new FixedBiomeSource(biome));
		this.biome = biome;
		this.settings = settings;
		// Both the parent and the delegate get a FixedBiomeSource over the same biome holder, so
		// they report the same single biome.
		this.delegate = new NoiseBasedChunkGenerator(new FixedBiomeSource(biome), settings);
	}

	@Override
	protected Codec<? extends ChunkGenerator> m_6909_() {
		return ModChunkGenerators.ORANGE_ISLANDS.get();
	}

	@Override
	public ChunkGeneratorStructureState m_255169_(HolderLookup<StructureSet> structureSetLookup, RandomState randomState, long seed) {
		return this.delegate.m_255169_(structureSetLookup, randomState, seed);
	}

	@Override
	public CompletableFuture<ChunkAccess> m_213908_(Executor executor, RandomState randomState, Blender blender, StructureManager structureManager, ChunkAccess chunk) {
		return this.delegate.m_213908_(executor, randomState, blender, structureManager, chunk);
	}

	@Override
	public CompletableFuture<ChunkAccess> m_213974_(Executor executor, Blender blender, RandomState random, StructureManager structureManager, ChunkAccess chunk) {
		// The reshaping runs only after the delegate's future completes, on the chunk it returns.
		return this.delegate.m_213974_(executor, blender, random, structureManager, chunk)
			.thenApply(this::shapeOrangeTerrain);
	}

	/**
	 * Visits all 256 columns, turning local indices into world X/Z by adding the chunk's minimum
	 * block coordinates. One mutable position is reused across every column in this call.
	 */
	private ChunkAccess shapeOrangeTerrain(ChunkAccess chunk) {
		ChunkPos chunkPos = chunk.m_7697_();
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

		for (int localX = 0; localX < 16; localX++) {
			for (int localZ = 0; localZ < 16; localZ++) {
				int x = chunkPos.m_45604_() + localX;
				int z = chunkPos.m_45605_() + localZ;

				if (!isIslandAt(x, z)) {
					clearColumn(chunk, mutablePos, localX, localZ);
				} else {
					naturalizeColumn(chunk, mutablePos, localX, localZ);
				}
			}
		}

		return chunk;
	}

	/**
	 * Sets every block that fails m_60795_ to AIR, from the chunk's lowest Y up to, but not
	 * including, its upper bound; blocks that pass the check are left as they are.
	 */
	private static void clearColumn(ChunkAccess chunk, BlockPos.MutableBlockPos mutablePos, int localX, int localZ) {
		for (int y = chunk.m_141937_(); y < chunk.m_151558_(); y++) {
			BlockState state = chunk.m_8055_(mutablePos.m_122178_(localX, y, localZ));

			if (state.m_60795_()) {
				continue;
			}

			chunk.m_6978_(mutablePos, AIR, false);
		}
	}

	/**
	 * Columns with no qualifying top block (the MIN_VALUE sentinel) are left untouched.
	 */
	private static void naturalizeColumn(ChunkAccess chunk, BlockPos.MutableBlockPos mutablePos, int localX, int localZ) {
		int topY = findTopSolidY(chunk, mutablePos, localX, localZ);

		if (topY == Integer.MIN_VALUE) {
			return;
		}

		for (int y = chunk.m_141937_(); y < chunk.m_151558_(); y++) {
			mutablePos.m_122178_(localX, y, localZ);
			BlockState state = chunk.m_8055_(mutablePos);

			// Above the top, only states that fail m_60795_ and whose m_60819_ is not m_76178_ are
			// cleared; other blocks there stay.
			if (y > topY) {
				if (!state.m_60795_() && !state.m_60819_().m_76178_()) {
					chunk.m_6978_(mutablePos, AIR, false);
				}
				continue;
			}

			int depth = topY - y;
			// With topY = 64: Y 64 becomes GRASS, Y 61 to 63 become DIRT, and Y 60 and below
			// become STONE.
			BlockState replacement = depth == 0 ? GRASS : depth <= 3 ? DIRT : STONE;

			// Blocks that already match the replacement are written only when their m_60819_ is
			// not m_76178_, and then they become AIR.
			if (!state.m_60713_(replacement.m_60734_())) {
				chunk.m_6978_(mutablePos, replacement, false);
			} else if (!state.m_60819_().m_76178_()) {
				chunk.m_6978_(mutablePos, AIR, false);
			}
		}
	}

	/**
	 * Scans downward from the top and returns the highest Y that passes all three checks, or
	 * Integer.MIN_VALUE as a sentinel when none does.
	 */
	private static int findTopSolidY(ChunkAccess chunk, BlockPos.MutableBlockPos mutablePos, int localX, int localZ) {
		for (int y = chunk.m_151558_() - 1; y >= chunk.m_141937_(); y--) {
			BlockState state = chunk.m_8055_(mutablePos.m_122178_(localX, y, localZ));

			if (!state.m_60795_() && state.m_60819_().m_76178_() && state.m_280555_()) {
				return y;
			}
		}

		return Integer.MIN_VALUE;
	}

	// Central island, then repeating rings of void followed by land.
	private static boolean isIslandAt(int x, int z) {
		// Uses doubles so that squaring large coordinates cannot overflow int.
		double distance = Math.sqrt((double)x * x + (double)z * z);

		if (distance <= CENTRAL_ISLAND_RADIUS) {
			return true;
		}

		// Example: distance 130 gives (130 - 100) % 90 = 30, which is below 40, so void; distance
		// 150 gives 50, so land.
		double ringPosition = (distance - CENTRAL_ISLAND_RADIUS) % RING_CYCLE;
		return ringPosition >= VOID_RING_WIDTH;
	}

	/**
	 * The central disk is ring 1. Beyond it, each 90-block cycle adds one, and its void band
	 * counts toward the same index. For example, distance 150 gives floor(50 / 90) = 0, so ring 2,
	 * and distance 250 gives floor(150 / 90) = 1, so ring 3.
	 */
	public static int getIslandRingIndex(BlockPos pos) {
		double distance = Math.sqrt((double)pos.m_123341_() * pos.m_123341_() + (double)pos.m_123343_() * pos.m_123343_());

		if (distance <= CENTRAL_ISLAND_RADIUS) {
			return 1;
		}

		int cycle = Mth.m_14107_((distance - CENTRAL_ISLAND_RADIUS) / RING_CYCLE);
		return Math.max(1, cycle + 2);
	}

	public static double getMobHealthScale(BlockPos pos) {
		// Ring 3 gives 1 + 2 × 0.5 = 2.0.
		return 1.0D + (getIslandRingIndex(pos) - 1) * 0.5D;
	}

	public static double getMobAttackScale(BlockPos pos) {
		// Ring 3 gives 1 + 2 × 0.25 = 1.5.
		return 1.0D + (getIslandRingIndex(pos) - 1) * 0.25D;
	}

	/**
	 * Ignores the heightmap type. Void columns report the level's minimum Y, and island columns
	 * report one above the delegate column's top qualifying block.
	 */
	@Override
	public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
		if (!isIslandAt(x, z)) {
			return level.m_141937_();
		}

		int topY = findTopSolidY(this.delegate.m_214184_(x, z, level, random), level);
		return topY == Integer.MIN_VALUE ? level.m_141937_() : topY + 1;
	}

	@Override
	public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor height, RandomState random) {
		// Void columns are returned as all AIR, with one entry per block of the level's height,
		// starting at its minimum Y.
		if (!isIslandAt(x, z)) {
			BlockState[] states = new BlockState[height.m_141928_()];

			for (int i = 0; i < states.length; i++) {
				states[i] = AIR;
			}

			return new NoiseColumn(height.m_141937_(), states);
		}

		NoiseColumn source = this.delegate.m_214184_(x, z, height, random);
		BlockState[] states = new BlockState[height.m_141928_()];
		// Rebuilds the column with the same depth layering as naturalizeColumn, so a column query
		// matches the reshaped chunk. Everything above the top, or the whole column when no top
		// exists, becomes AIR.
		int topY = findTopSolidY(source, height);

		for (int i = 0; i < states.length; i++) {
			int y = height.m_141937_() + i;

			if (topY == Integer.MIN_VALUE || y > topY) {
				states[i] = AIR;
				continue;
			}

			int depth = topY - y;
			states[i] = depth == 0 ? GRASS : depth <= 3 ? DIRT : STONE;
		}

		return new NoiseColumn(height.m_141937_(), states);
	}

	/**
	 * Same downward scan as the chunk version, but it reads states from a NoiseColumn within the
	 * given height bounds.
	 */
	private static int findTopSolidY(NoiseColumn source, LevelHeightAccessor height) {
		for (int y = height.m_151558_() - 1; y >= height.m_141937_(); y--) {
			BlockState state = source.m_183556_(y);

			if (!state.m_60795_() && state.m_60819_().m_76178_() && state.m_280555_()) {
				return y;
			}
		}

		return Integer.MIN_VALUE;
	}

	@Override
	public WeightedRandomList<MobSpawnSettings.SpawnerData> m_223133_(Holder<Biome> biome, StructureManager structureManager, MobCategory category, BlockPos pos) {
		// Only the MONSTER category over land columns gets a list; every other case returns
		// f_151796_.
		if (category != MobCategory.MONSTER || !isIslandAt(pos.m_123341_(), pos.m_123343_())) {
			return MobSpawnSettings.f_151796_;
		}

		// Spawn entries are chosen by ring index through OrangeMobRingManager.
		return OrangeMobRingManager.getSpawnerData(getIslandRingIndex(pos));
	}

	/**
	 * Left empty, so this step adds nothing to the chunk.
	 */
	@Override
	public void m_213679_(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structureManager, ChunkAccess chunk, GenerationStep.Carving step) {
	}

	/**
	 * Left empty, so this step does not change the chunk.
	 */
	@Override
	public void m_214194_(WorldGenRegion level, StructureManager structureManager, RandomState random, ChunkAccess chunk) {
	}

	@Override
	public void m_6929_(WorldGenRegion level) {
		this.delegate.m_6929_(level);
	}

	@Override
	public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
		this.delegate.m_213609_(level, chunk, structureManager);
	}

	@Override
	public void m_255037_(RegistryAccess registryAccess, ChunkGeneratorStructureState structureState, StructureManager structureManager, ChunkAccess chunk, StructureTemplateManager structureTemplateManager) {
		this.delegate.m_255037_(registryAccess, structureState, structureManager, chunk, structureTemplateManager);
	}

	@Override
	public void m_223076_(WorldGenLevel level, StructureManager structureManager, ChunkAccess chunk) {
		this.delegate.m_223076_(level, structureManager, chunk);
	}

	@Override
	public int m_6337_() {
		return this.delegate.m_6337_();
	}

	@Override
	public int m_142062_() {
		return this.delegate.m_142062_();
	}

	@Override
	public int m_6331_() {
		return this.delegate.m_6331_();
	}

	@Override
	public int m_142051_(LevelHeightAccessor level) {
		return this.delegate.m_142051_(level);
	}

	@Override
	public void m_213600_(List<String> info, RandomState random, BlockPos pos) {
		this.delegate.m_213600_(info, random, pos);
		info.add("Orange ring: " + getIslandRingIndex(pos));
	}
}
