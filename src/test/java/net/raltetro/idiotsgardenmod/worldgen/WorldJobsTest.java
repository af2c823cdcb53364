/*
 * Checks world generation and travel in a started game. It covers where the meteorite feature may
 * be placed and what it builds, and the orange dimension's land and void rings with their ring
 * index, mob scales and spawn lists. It also covers the orange portal's trip and its fall-back,
 * the highway set's placement and pieces, and the size of each worldgen data registry. start()
 * fetches the overworld and the orange level before each test. The helpers read from the server's
 * registries, the orange generator and heightmaps, and tickUntil advances the game until a
 * condition holds.
 */
package net.raltetro.idiotsgardenmod.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.fml.loading.Launcher;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.worldgen.dimension.ModDimensions;
import net.raltetro.idiotsgardenmod.worldgen.dimension.OrangeIslandChunkGenerator;
import net.raltetro.idiotsgardenmod.worldgen.structure.custom.HighwayPieces;
import net.raltetro.idiotsgardenmod.worldgen.structure.custom.HighwayStructure;
import net.raltetro.idiotsgardenmod.worldgen.structure.custom.HighwayStructurePlacement;

class WorldJobsTest {
    private Launcher game;
    private ServerLevel overworld;
    private ServerLevel orange;

    @BeforeEach
    void start() {
        game = Launcher.start();
        overworld = game.overworld();
        orange = game.level(ModDimensions.ORANGE_LEVEL);
    }

    // ---- W1 meteorite ----

    @Test
    void meteoriteIsPlacedInOpenAirOutsideTheDangerZoneAndRefusedInsideIt() {
        // (0, 200, 0) lies inside the danger zone and is refused; x = 2100 is past the 2000 edge,
        // so the same feature is placed there.
        assertFalse(placeMeteorite(new BlockPos(0, 200, 0)));
        BlockPos center = new BlockPos(2100, 200, 0);
        assertTrue(placeMeteorite(center));
        int diamonds = 0;
        int debris = 0;
        int spawners = 0;
        // Scans the 15 × 15 × 15 cube within 7 of the centre and counts three block kinds, and
        // each spawner must hold the same entity type. The counts go into the failure message so a
        // bad result shows what was built.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-7, -7, -7), center.offset(7, 7, 7))) {
            Block block = overworld.getBlockState(pos).m_60734_();
            diamonds += block == Blocks.f_50089_ ? 1 : 0;
            debris += block == Blocks.f_50722_ ? 1 : 0;
            if (block == Blocks.f_50085_) {
                spawners++;
                assertSame(EntityType.f_20509_, ((SpawnerBlockEntity) overworld.m_7702_(pos)).getEntityType());
            }
        }
        assertTrue(diamonds >= 20 && debris >= 10 && spawners >= 2 && spawners <= 4, diamonds + "/" + debris + "/" + spawners);

        // a block within the sphere's reach plus 3 refuses it
        BlockPos other = new BlockPos(2100, 200, 100);
        // The second origin is 100 blocks along Z from the first, far outside the scanned cube,
        // and the block set 9 below it is what should refuse the placement.
        overworld.m_46597_(other.below(9), Blocks.f_50069_.m_49966_());
        assertFalse(placeMeteorite(other));
    }

    /** The meteorite's configured feature, read from the data, placed as the game places features. */
    private boolean placeMeteorite(BlockPos origin) {
        // The feature is read from the server's data registry, so the data file's settings are
        // tested too. Seed 7 is fixed for every call, which makes the placements and the counts
        // above repeat from run to run.
        ConfiguredFeature<?, ?> meteorite = game.server().registryAccess().registryOrThrow(Registries.f_256911_).get(mod("meteorite"));
        return meteorite.m_224953_(overworld, overworld.getGenerator(), RandomSource.m_216335_(7L), origin);
    }

    private static ResourceLocation mod(String path) {
        return ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", path);
    }

    // ---- W2 orange dimension ----

    @Test
    void orangeLevelHasACentralIslandThenRingsOfVoidAndLand() {
        // A column with land tops out at 63, and a column over void reports the level's minimum
        // height. The centre and x = 99 are land, (0, 120) is void, (100, 100) about 141 out is
        // land again, and (150, 150) about 212 out is void.
        assertEquals(63, surface(0, 0));
        assertEquals(63, surface(99, 0));
        assertEquals(orange.m_141937_(), surface(0, 120));
        assertEquals(63, surface(100, 100));
        assertEquals(orange.m_141937_(), surface(150, 150));
        // The top block of the central island at y 62 is the same block kind the portal platform
        // is checked for below.
        assertSame(Blocks.f_50440_, orange.getBlockState(new BlockPos(0, 62, 0)).m_60734_());
    }

    private int surface(int x, int z) {
        return orange.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z);
    }

    @Test
    void ringIndexGrowsEveryNinetyBlocksPastTheCentralIsland() {
        // (189, 0) and (0, -190) fall in rings 2 and 3, so a ring edge lies between 189 and 190
        // blocks out; (200, 200), about 283 out, is in ring 4. At 300 blocks out the health scale
        // is 2.5 and the attack scale 1.75.
        assertEquals(1, OrangeIslandChunkGenerator.getIslandRingIndex(new BlockPos(0, 0, 100)));
        assertEquals(2, OrangeIslandChunkGenerator.getIslandRingIndex(new BlockPos(189, 0, 0)), "the first outer island");
        assertEquals(3, OrangeIslandChunkGenerator.getIslandRingIndex(new BlockPos(0, 0, -190)));
        assertEquals(4, OrangeIslandChunkGenerator.getIslandRingIndex(new BlockPos(200, 0, 200)));
        assertEquals(2.5D, OrangeIslandChunkGenerator.getMobHealthScale(new BlockPos(0, 0, 300)));
        assertEquals(1.75D, OrangeIslandChunkGenerator.getMobAttackScale(new BlockPos(0, 0, 300)));
    }

    @Test
    void monstersSpawnOnLandByTheListOfTheirRing() {
        OrangeIslandChunkGenerator generator = (OrangeIslandChunkGenerator) orange.getGenerator();
        // Spawn lists follow position: one type on the central island, none over the void at x =
        // 120, no creatures even on land, and different monster lists at x = 160 and x = 960.
        assertEquals(Set.of(EntityType.f_20501_), mobs(generator, MobCategory.MONSTER, 0));
        assertEquals(Set.of(), mobs(generator, MobCategory.MONSTER, 120));
        assertEquals(Set.of(), mobs(generator, MobCategory.CREATURE, 0));
        assertEquals(Set.of(EntityType.f_20524_, EntityType.f_20558_), mobs(generator, MobCategory.MONSTER, 160));
        assertEquals(Set.of(EntityType.f_20501_, EntityType.f_20495_, EntityType.f_20526_), mobs(generator, MobCategory.MONSTER, 960));
    }

    private static Set<EntityType<?>> mobs(OrangeIslandChunkGenerator generator, MobCategory category, int x) {
        // The first two arguments are null. The entity types of the returned entries are collected
        // into a set, so weights and duplicates do not count.
        return generator.m_223133_(null, null, category, new BlockPos(x, 64, 0)).unwrap().stream()
                .map(data -> data.f_48404_).collect(Collectors.toSet());
    }

    // ---- W3 teleporter ----

    @Test
    void portalTakesThePlayerToAPlatformWhenTheCentreIsOpenAirAndFallingOutReturnsThem() {
        ServerPlayer player = game.login("Steve");
        // Every block of the orange column at x 0, z 0 is set to air, so the arrival point is open
        // air and the portal has to build the platform checked below.
        for (int y = orange.m_141937_(); y < orange.m_151558_(); y++) {
            orange.m_46597_(new BlockPos(0, y, 0), Blocks.f_50016_.m_49966_());
        }
        // The portal rule is off by default and is switched on first; the portal block then goes
        // at the player's feet so the following ticks carry them through.
        overworld.m_46469_().getRule(ModGameRules.ENABLE_ORANGE_PORTAL).set(true);
        overworld.m_46597_(player.blockPosition(), ModBlocks.ORANGE_PORTAL.get().m_49966_());
        assertTrue(tickUntil(40, () -> player.level() == orange));
        // The player arrives at (0, 81, 0), and a platform block at (4, 80, -4) shows the platform
        // reaches at least 4 blocks out on both axes, one level under the feet.
        assertEquals(new BlockPos(0, 81, 0), player.blockPosition());
        assertSame(Blocks.f_50440_, orange.getBlockState(new BlockPos(4, 80, -4)).m_60734_());

        // within the 60-tick cooldown a fall sends the player back to the orange spawn
        player.m_8999_(orange, 0.5D, orange.m_141937_() - 17, 0.5D, 0.0F, 0.0F);
        game.tick(1);
        assertSame(orange, player.level());
        assertEquals(81, player.blockPosition().m_123342_());

        // Once those 60 ticks have passed, the same fall takes the player out of the dimension, to
        // the overworld position from m_220360_().m_7494_().
        game.tick(60);
        player.m_8999_(orange, 0.5D, orange.m_141937_() - 17, 0.5D, 0.0F, 0.0F);
        game.tick(1);
        assertSame(overworld, player.level());
        assertEquals(overworld.m_220360_().m_7494_(), player.blockPosition());
    }

    private boolean tickUntil(int maxTicks, java.util.function.BooleanSupplier done) {
        // The condition is checked before each tick, so one that already holds costs no tick; the
        // final check tells the caller whether it held within maxTicks.
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
            game.tick(1);
        }
        return done.getAsBoolean();
    }

    // ---- W4 highway ----

    @Test
    void highwaySetFromTheDataPlansStraightRoadsOfFiveHundredToFifteenHundredBlocks() {
        StructureSet set = game.server().registryAccess().registryOrThrow(Registries.f_256998_).get(mod("highway"));
        // The set is read from the data registry, and its placement spacing must equal
        // HighwayPieces.ROUTE_SPACING_CHUNKS.
        HighwayStructurePlacement placement = (HighwayStructurePlacement) set.placement();
        assertEquals(HighwayPieces.ROUTE_SPACING_CHUNKS, placement.spacing());
        // Seed 12345 is the same one the generation contexts below are built with.
        ChunkGeneratorStructureState state = new ChunkGeneratorStructureState(12345L);
        int startX = 0;
        int startZ = 0;
        search:
        for (startX = 0; startX < 57; startX++) {
            for (startZ = 0; startZ < 57; startZ++) {
                if (placement.isStructureChunk(state, startX, startZ)) {
                    break search;
                }
            }
        }
        int alongZ = 0;
        int alongX = 0;
        // Counts structure chunks within 100 chunks each way along both axes. The road runs along
        // one of them, so the larger count is its length in chunks.
        for (int i = -100; i <= 100; i++) {
            alongZ += placement.isStructureChunk(state, startX, startZ + i) ? 1 : 0;
            alongX += placement.isStructureChunk(state, startX + i, startZ) ? 1 : 0;
        }
        // 500 / 21 ≈ 23.8 rounds up to 24 and 1500 / 21 ≈ 71.4 rounds down to 71, which gives the
        // bounds checked below.
        int road = Math.max(alongX, alongZ);
        // one chunk per 21-block segment: 24 to 71 segments
        assertTrue(road >= 24 && road <= 71, "road chunks: " + road);

        // the pieces of the road's chunks: 21-block segments end to end in one line at one height, 500 to 1500 blocks
        boolean alongZAxis = alongZ >= alongX;
        List<BlockPos> roads = new ArrayList<>();
        for (int i = -100; i <= 100; i++) {
            // Ties go to the Z axis. Z-axis roads use the HIGHWAY_Z template unrotated and X-axis
            // roads use it turned CLOCKWISE_90, so the filter keeps only segments running along
            // the chosen axis.
            ChunkPos chunk = alongZAxis ? new ChunkPos(startX, startZ + i) : new ChunkPos(startX + i, startZ);
            HighwayPieces.planPiecesForChunk(new Structure.GenerationContext(overworld.getGenerator(), new RandomState(),
                            new StructureTemplateManager(), 12345L, chunk, overworld)).stream()
                    .filter(p -> p.location().equals(HighwayPieces.HIGHWAY_Z) && p.rotation() == (alongZAxis ? Rotation.NONE : Rotation.CLOCKWISE_90))
                    .forEach(p -> roads.add(p.position()));
        }
        assertTrue(roads.size() >= 24 && roads.size() <= 71, "road segments: " + roads.size());
        // Segments are gathered in chunk order from -100 upward. Each must sit at the same height
        // and cross coordinate as the one before it, and exactly 21 further along the axis.
        for (int i = 1; i < roads.size(); i++) {
            BlockPos last = roads.get(i - 1);
            BlockPos pos = roads.get(i);
            assertEquals(last.m_123342_(), pos.m_123342_());
            assertEquals(alongZAxis ? last.m_123341_() : last.m_123343_(), alongZAxis ? pos.m_123341_() : pos.m_123343_());
            assertEquals(21, alongZAxis ? pos.m_123343_() - last.m_123343_() : pos.m_123341_() - last.m_123341_());
        }

        // This JSON, with spacing and separation both 21, must fail to parse; the check reads
        // error() rather than expecting an exception.
        assertTrue(HighwayStructurePlacement.CODEC.parse(JsonOps.INSTANCE,
                JsonParser.parseString("{\"salt\": 1, \"spacing\": 21, \"separation\": 21}")).error().isPresent());
    }

    // ---- world generation data ----

    @Test
    void everyWorldGenerationFileResolvesIntoItsRegistry() {
        // Names without a namespace parse as minecraft ones, so these are the vanilla worldgen
        // registries, while forge:biome_modifier names the Forge one.
        assertEquals(12, registry("worldgen/configured_feature").size());
        assertEquals(12, registry("worldgen/placed_feature").size());
        assertEquals(15, registry("forge:biome_modifier").size());
        assertEquals(1, registry("worldgen/structure_set").size());
        assertInstanceOf(HighwayStructure.class, registry("worldgen/structure").get(mod("highway")));
    }

    private Registry<?> registry(String name) {
        // registryOrThrow throws when the server's registry access has no registry under the key,
        // which fails the calling test.
        return game.server().registryAccess().registryOrThrow(ResourceKey.createRegistryKey(ResourceLocation.parse(name)));
    }
}
