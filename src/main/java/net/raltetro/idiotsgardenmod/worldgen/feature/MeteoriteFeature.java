/*
 * Generates a spherical meteorite 8 to 14 blocks across at the feature origin, but only if
 * DangerZone.isOutside accepts the origin and the whole cube around the sphere is empty. Every
 * block position inside the sphere is collected and shuffled with the context's random. The
 * shuffled list is then filled in order: a fixed count of one block, a fixed count of a second
 * block, a two-thirds share of random stone-type ores, and a filler block for the rest. The ores
 * come from a registry scan that is cached the first time it runs. Spawners then overwrite the
 * tail of the same list.
 */
package net.raltetro.idiotsgardenmod.worldgen.feature;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.worldgen.DangerZone;

public class MeteoriteFeature extends Feature<NoneFeatureConfiguration> {
    private static final int MIN_DIAMETER = 8;
    private static final int MAX_DIAMETER = 14;
    private static final int AIR_CLEARANCE = 3;
    private static final TagKey<Block> FORGE_ORES =
            TagKey.m_203882_(Registries.f_256747_, ResourceLocation.fromNamespaceAndPath("forge", "ores"));
    /**
     * Stays null until the first call to getStoneOreBlocks, which fills it; every later placement
     * reuses the same list.
     */
    private static List<Block> cachedStoneOres;

    public MeteoriteFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos center = context.m_159777_();
        if (!DangerZone.isOutside(center)) return false;
        // The bounded draw yields 0..6, so the diameter is 8..14 inclusive, and the radius can be
        // a half value such as 4.5.
        int diameter = MIN_DIAMETER + random.m_188503_(MAX_DIAMETER - MIN_DIAMETER + 1);
        double radius = diameter / 2.0D;
        // Example: diameter 8 gives radius 4 and a half-width of 7, so every block of the 15-wide
        // cube must be empty or nothing is placed.
        if (!hasAirClearance(level, center, (int) Math.ceil(radius) + AIR_CLEARANCE)) return false;
        List<BlockPos> positions = collectSpherePositions(center, radius);
        shuffle(positions, random);
        // Both counts grow with size: diameter 8 gives 20 and 10, and diameter 14 gives 30 and 15.
        int diamondCount = 20 + Math.round((diameter - MIN_DIAMETER) * 1.66666666667F);
        int debrisCount = 10 + Math.round((diameter - MIN_DIAMETER) * 0.83333333333F);
        // Two thirds of the sphere becomes ore. Diameter 8 yields 257 positions, so 171 are ore,
        // 141 of those are random ores, and 86 are left for the filler loop.
        int totalOreCount = Math.round(positions.size() * 0.66666666667F);
        int randomOreCount = Math.max(0, totalOreCount - diamondCount - debrisCount);
        List<Block> orePool = getStoneOreBlocks();
        // index carries across all four loops, so each shuffled position is written once and the
        // groups never overlap. Every loop also stops at the end of the list if the counts exceed
        // the sphere size.
        int index;
        for (index = 0; index < positions.size() && index < diamondCount; index++) {
            level.m_7731_(positions.get(index), Blocks.f_50089_.m_49966_(), 2);
        }
        int placedDebris = 0;
        for (; index < positions.size() && placedDebris < debrisCount; index++, placedDebris++) {
            level.m_7731_(positions.get(index), Blocks.f_50722_.m_49966_(), 2);
        }
        int placedOre = 0;
        for (; index < positions.size() && placedOre < randomOreCount; index++, placedOre++) {
            level.m_7731_(positions.get(index), orePool.get(random.m_188503_(orePool.size())).m_49966_(), 2);
        }
        for (; index < positions.size(); index++) {
            level.m_7731_(positions.get(index), Blocks.f_50069_.m_49966_(), 2);
        }
        // This must run after the fill loops because it overwrites positions those loops already
        // set.
        placePhantomSpawners(level, positions, diameter, random);
        return true;
    }

    private static boolean hasAirClearance(WorldGenLevel level, BlockPos center, int radius) {
        // The check covers the whole cube, not just the sphere, and it returns false at the first
        // block that is not empty.
        for (BlockPos pos : BlockPos.m_121940_(
                center.m_7918_(-radius, -radius, -radius),
                center.m_7918_(radius, radius, radius))) {
            if (!level.m_46859_(pos)) return false;
        }
        return true;
    }

    private static List<BlockPos> collectSpherePositions(BlockPos center, double radius) {
        int intRadius = (int) Math.ceil(radius);
        double radiusSq = radius * radius;
        List<BlockPos> positions = new ArrayList<>();
        for (int x = -intRadius; x <= intRadius; x++) {
            for (int y = -intRadius; y <= intRadius; y++) {
                for (int z = -intRadius; z <= intRadius; z++) {
                    // Example: radius 4.5 gives a bound of 20.25, so the offset (4,2,0) with a sum
                    // of 20 is kept but (4,2,1) with a sum of 21 is dropped.
                    if (x * x + y * y + z * z <= radiusSq) {
                        positions.add(center.m_7918_(x, y, z));
                    }
                }
            }
        }
        return positions;
    }

    // Fisher-Yates shuffle driven by the world-gen random
    private static void shuffle(List<BlockPos> positions, RandomSource random) {
        for (int i = positions.size() - 1; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            BlockPos tmp = positions.get(i);
            positions.set(i, positions.get(j));
            positions.set(j, tmp);
        }
    }

    private static List<Block> getStoneOreBlocks() {
        // Every registered block is scanned only once. List.copyOf then freezes the result,
        // including the fallback, and all later calls share it.
        if (cachedStoneOres == null) {
            List<Block> ores = new ArrayList<>();
            for (Block block : ForgeRegistries.BLOCKS.getValues()) {
                if (isStoneBasedOre(block)) ores.add(block);
            }
            // The fallback keeps orePool from being empty, which the bounded draw in the
            // random-ore loop depends on.
            if (ores.isEmpty()) {
                ores.addAll(List.of(
                        Blocks.f_49997_,
                        Blocks.f_152505_,
                        Blocks.f_49996_,
                        Blocks.f_49995_,
                        Blocks.f_50173_,
                        Blocks.f_50059_,
                        Blocks.f_50264_,
                        ModBlocks.SPHALERITE_ORE.get()
                ));
            }
            cachedStoneOres = List.copyOf(ores);
        }
        return cachedStoneOres;
    }

    private static boolean isStoneBasedOre(Block block) {
        // The first two blocks get their own fixed counts in the fill, and the three mod blocks
        // are kept out of the random pool.
        if (block == Blocks.f_50089_ ||
                block == Blocks.f_50722_ ||
                block == ModBlocks.RED_DIAMOND_ORE.get() ||
                block == ModBlocks.DEEPSLATE_RED_DIAMOND_ORE.get() ||
                block == ModBlocks.KRW_10000_BILL_ORE.get()) {
            return false;
        }
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        if (id == null) return false;
        String path = id.m_135815_();
        // A block counts as ore if it is tagged forge:ores or if its registry path ends in _ore or
        // contains _ore_.
        boolean ore = block.m_49966_().m_204336_(FORGE_ORES) || path.endsWith("_ore") || path.contains("_ore_");
        if (!ore) return false;
        // A path containing any of these substrings is rejected, even if the block carries the ore
        // tag.
        return !path.contains("deepslate") && !path.contains("nether") && !path.contains("netherrack") &&
                !path.contains("end") && !path.contains("blackstone") && !path.contains("basalt");
    }

    // Spawners take the last positions of the shuffled list
    private static void placePhantomSpawners(WorldGenLevel level, List<BlockPos> positions, int diameter, RandomSource random) {
        // Diameters 8 to 10 give 2 spawners, 11 to 12 give 3, and 13 to 14 give 4.
        int spawnerCount = diameter < 11 ? 2 : diameter < 13 ? 3 : 4;
        int offset = 0;
        for (int placed = 0; offset < positions.size() && placed < spawnerCount; placed++, offset++) {
            // Counting back from the end hits positions the fill loops gave the filler block, as
            // long as the filler run is at least spawnerCount long; for diameter 8 it is 86.
            BlockPos pos = positions.get(positions.size() - 1 - offset);
            level.m_7731_(pos, Blocks.f_50085_.m_49966_(), 2);
            // The entity type is set only when the placed block actually has a spawner block
            // entity behind it.
            if (level.m_7702_(pos) instanceof SpawnerBlockEntity spawner) {
                spawner.m_252803_(EntityType.f_20509_, random);
            }
        }
    }
}
