/*
 * Plans and builds straight highways made of repeated template segments for world generation. Each
 * route is derived from the world seed, a grid region and a salt, so every chunk can recompute the
 * same routes on its own. findCandidateRoutesForSegmentChunk gathers the routes whose region lies
 * at or behind the chunk, and hasSegmentAnchorInChunk keeps those with a segment starting inside
 * it. addRoutePiecesForChunk then turns those segments, plus some supports, into PiecePlan records
 * that HighwayPiece places. A route's road height is sampled once from the terrain and kept in a
 * shared cache, so every chunk of one route places its road at the same Y.
 */
package net.raltetro.idiotsgardenmod.worldgen.structure.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.raltetro.idiotsgardenmod.worldgen.structure.ModStructureTypes;

public class HighwayPieces {
    /**
     * Bounds on a route's total length in blocks; with 21-block segments a route gets 24 to 71
     * segments, from 504 to 1491 blocks.
     */
    public static final int MIN_LENGTH_BLOCKS = 500;
    public static final int MAX_LENGTH_BLOCKS = 1500;
    /**
     * Routes are laid on a grid of 57-chunk regions, and each route's origin falls in the first 57
     * - 21 = 36 chunks of its region on each axis.
     */
    public static final int ROUTE_SPACING_CHUNKS = 57;
    public static final int ROUTE_SEPARATION_CHUNKS = 21;
    public static final int ROUTE_SALT = 518429367;
    public static final int DEFAULT_SEGMENT_LENGTH_BLOCKS = 21;

    /**
     * Upper clamp for the computed road height, so routes over tall terrain never rise above this
     * Y.
     */
    private static final int MAX_ROAD_Y = 110;
    public static final ResourceLocation HIGHWAY_Z = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "highway_z");
    public static final ResourceLocation HIGHWAY_SUPPORT_Z = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "highway_support_z");
    /**
     * Evaluates to ceil(1500 / 16) + 16 = 94 + 16 = 110 chunks.
     */
    private static final int ROUTE_SEARCH_RADIUS_CHUNKS =
            Mth.m_14167_((float) MAX_LENGTH_BLOCKS / 16.0F) + 16;
    private static final int ROAD_Y_CACHE_LIMIT = 2048;
    // Access-ordered map used as a bounded LRU cache of computed road heights.
    private static final Map<RouteHeightKey, Integer> ROAD_Y_CACHE = Collections.synchronizedMap(new LinkedHashMap<>(ROAD_Y_CACHE_LIMIT, 0.75F, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<RouteHeightKey, Integer> eldest) {
            // Returning true after an insert drops the least recently accessed entry, so at most
            // 2048 heights are kept; the synchronized wrapper is needed because in access order
            // even get() reorders the map.
            return size() > ROAD_Y_CACHE_LIMIT;
        }
    });

    /**
     * Position is the template's placement position, already adjusted for the rotation, not the
     * segment's minimum corner.
     */
    public record PiecePlan(ResourceLocation location, BlockPos position, Rotation rotation) {}

    /**
     * Returns no plans when either template is absent or has a zero dimension, so the structure is
     * skipped rather than placing empty pieces.
     */
    public static List<PiecePlan> planPiecesForChunk(Structure.GenerationContext context) {
        StructureTemplate highwayTemplate = context.f_226625_().m_230359_(HIGHWAY_Z);
        StructureTemplate supportTemplate = context.f_226625_().m_230359_(HIGHWAY_SUPPORT_Z);
        if (!hasUsableSize(highwayTemplate) || !hasUsableSize(supportTemplate)) {
            return List.of();
        }

        ChunkPos currentChunk = context.f_226628_();
        List<PiecePlan> plans = new ArrayList<>();
        // The template's unrotated Z size is the segment length; a 90-degree rotation swaps X and
        // Z, so this matches getSegmentLength for both rotations a route can have.
        int templateSegmentLength = highwayTemplate.m_163801_().m_123343_();

        for (HighwayRoute route : findCandidateRoutesForSegmentChunk(
                context.f_226627_(),
                currentChunk.f_45578_,
                currentChunk.f_45579_,
                ROUTE_SPACING_CHUNKS,
                ROUTE_SEPARATION_CHUNKS,
                ROUTE_SALT,
                templateSegmentLength)) {
            if (route.hasSegmentAnchorInChunk(currentChunk.f_45578_, currentChunk.f_45579_, templateSegmentLength)) {
                addRoutePiecesForChunk(plans, context, highwayTemplate, supportTemplate, route, currentChunk);
            }
        }

        return plans;
    }

    public static void addPieces(
            StructurePiecesBuilder builder,
            StructureTemplateManager templateManager,
            List<PiecePlan> plans
    ) {
        for (PiecePlan plan : plans) {
            builder.m_142679_(new HighwayPiece(templateManager, plan.location(), plan.position(), plan.rotation()));
        }
    }

    /**
     * Runs the same route test as planPiecesForChunk but with caller-supplied grid values and no
     * templates, so placement can decide on a chunk before any template is loaded.
     */
    public static boolean isHighwayRouteChunk(
            long seed,
            int chunkX,
            int chunkZ,
            int spacing,
            int separation,
            int salt,
            int segmentLength
    ) {
        for (HighwayRoute route : findCandidateRoutesForSegmentChunk(seed, chunkX, chunkZ, spacing, separation, salt, segmentLength)) {
            if (route.hasSegmentAnchorInChunk(chunkX, chunkZ, segmentLength)) {
                return true;
            }
        }
        return false;
    }

    private static void addRoutePiecesForChunk(
            List<PiecePlan> plans,
            Structure.GenerationContext context,
            StructureTemplate highwayTemplate,
            StructureTemplate supportTemplate,
            HighwayRoute route,
            ChunkPos currentChunk
    ) {
        Rotation rotation = route.rotation();
        Vec3i rotatedHighwaySize = highwayTemplate.m_163808_(rotation);
        Vec3i rotatedSupportSize = supportTemplate.m_163808_(rotation);

        // The route's random length is drawn from this segment length, so the count matches the
        // one hasSegmentAnchorInChunk used to accept the chunk.
        int segmentLength = getSegmentLength(rotatedHighwaySize, rotation);
        int segmentCount = route.getSegmentCount(segmentLength);
        if (segmentLength <= 0 || segmentCount <= 0) {
            return;
        }

        // Example with 21-block segments: the chunk at offset 3 spans blocks 48..63, so first =
        // (48 + 20) / 21 = 3 and last = 63 / 21 = 3, giving the segment that starts at block 63.
        int firstSegmentIndex = getFirstSegmentIndexInChunk(route, currentChunk, segmentLength);
        int lastSegmentIndex = getLastSegmentIndexInChunk(route, currentChunk, segmentLength);
        if (firstSegmentIndex > lastSegmentIndex) {
            return;
        }

        // Every segment of a route shares this Y, taken from the cache, so neighbouring chunks
        // join up at the same height.
        BlockPos routeStart = new BlockPos(
                route.originChunkX() * 16,
                getRoadY(context, route, rotatedHighwaySize, segmentLength, segmentCount),
                route.originChunkZ() * 16
        );

        for (int index = firstSegmentIndex; index <= lastSegmentIndex; index++) {
            BlockPos anchor = getSegmentAnchor(routeStart, rotation, segmentLength, index);
            // Converts the segment's minimum corner into the position the rotated template is
            // placed from, so the rotated footprint still begins at the anchor.
            plans.add(new PiecePlan(HIGHWAY_Z, highwayTemplate.m_74583_(anchor, Mirror.NONE, rotation), rotation));

            // Supports are only considered under every other segment.
            if (index % 2 == 0 && shouldPlaceSupport(context, anchor, rotatedHighwaySize, rotatedSupportSize.m_123342_())) {
                // The support hangs under the segment's horizontal centre, with its top meeting
                // the segment's lowest layer.
                BlockPos supportAnchor = getCenteredSupportAnchor(anchor, rotatedHighwaySize, rotatedSupportSize);
                plans.add(new PiecePlan(HIGHWAY_SUPPORT_Z, supportTemplate.m_74583_(supportAnchor, Mirror.NONE, rotation), rotation));
            }
        }
    }

    /**
     * Ceiling division of the chunk's first block offset along the route picks the first segment
     * whose anchor is at or after that block; the max keeps the index from going below the route's
     * first segment.
     */
    private static int getFirstSegmentIndexInChunk(HighwayRoute route, ChunkPos currentChunk, int segmentLength) {
        int offsetMin = getChunkOffsetFromRouteStart(route, currentChunk) * 16;
        int first = (offsetMin + segmentLength - 1) / segmentLength;
        return Math.max(0, first);
    }

    private static int getLastSegmentIndexInChunk(HighwayRoute route, ChunkPos currentChunk, int segmentLength) {
        return getLastSegmentIndexInChunk(route, currentChunk, segmentLength, route.getSegmentCount(segmentLength));
    }

    /**
     * Capped at segmentCount - 1 so chunks past the route's end yield first > last and place
     * nothing.
     */
    private static int getLastSegmentIndexInChunk(HighwayRoute route, ChunkPos currentChunk, int segmentLength, int segmentCount) {
        int offsetMax = getChunkOffsetFromRouteStart(route, currentChunk) * 16 + 15;
        int last = offsetMax / segmentLength;
        return Math.min(segmentCount - 1, last);
    }

    /**
     * Distance in chunks along the route's axis: Z for Rotation.NONE, X for the other rotation.
     */
    private static int getChunkOffsetFromRouteStart(HighwayRoute route, ChunkPos currentChunk) {
        return route.rotation() == Rotation.NONE
                ? currentChunk.f_45579_ - route.originChunkZ()
                : currentChunk.f_45578_ - route.originChunkX();
    }

    private static boolean hasUsableSize(StructureTemplate template) {
        Vec3i size = template.m_163801_();
        return size.m_123341_() > 0 && size.m_123342_() > 0 && size.m_123343_() > 0;
    }

    private static int getSegmentLength(Vec3i rotatedHighwaySize, Rotation rotation) {
        return rotation == Rotation.NONE ? rotatedHighwaySize.m_123343_() : rotatedHighwaySize.m_123341_();
    }

    /**
     * Samples surface height at the centre of the first, middle and last segments, takes the
     * median and clamps it between sea level minus 2 and 110. Example: heights 90, 64 and 72 sort
     * to 64, 72, 90, giving 72.
     */
    private static int findRoadY(
            Structure.GenerationContext context,
            HighwayRoute route,
            Vec3i rotatedHighwaySize,
            int segmentLength,
            int segmentCount
    ) {
        List<Integer> heights = new ArrayList<>();
        BlockPos routeStart = new BlockPos(route.originChunkX() * 16, 0, route.originChunkZ() * 16);

        // Anchors are built at Y 0 because only their X and Z matter for the heightmap lookup.
        for (int segmentIndex : getRoadHeightSampleIndices(segmentCount)) {
            BlockPos anchor = getSegmentAnchor(routeStart, route.rotation(), segmentLength, segmentIndex);
            BlockPos samplePos = getCenterSample(anchor, rotatedHighwaySize);
            heights.add(context.f_226622_().m_223235_(
                    samplePos.m_123341_(),
                    samplePos.m_123343_(),
                    Heightmap.Types.WORLD_SURFACE_WG,
                    context.f_226629_(),
                    context.f_226624_()
            ));
        }

        // Only reached when segmentCount is zero or less, since any positive count yields at least
        // one sample.
        if (heights.isEmpty()) {
            return getMinRoadY(context);
        }

        Collections.sort(heights);
        return Mth.m_14045_(getMedianHeight(heights), getMinRoadY(context), MAX_ROAD_Y);
    }

    /**
     * Returns the cached height for this route when present, otherwise computes it through
     * findRoadY and stores it. The key holds every input that decides the result, so different
     * seeds, lengths or height limits never share an entry.
     */
    private static int getRoadY(
            Structure.GenerationContext context,
            HighwayRoute route,
            Vec3i rotatedHighwaySize,
            int segmentLength,
            int segmentCount
    ) {
        int minRoadY = getMinRoadY(context);
        RouteHeightKey key = new RouteHeightKey(
                context.f_226627_(),
                route.originChunkX(),
                route.originChunkZ(),
                route.rotation(),
                segmentLength,
                segmentCount,
                minRoadY,
                MAX_ROAD_Y
        );
        Integer cached = ROAD_Y_CACHE.get(key);
        if (cached != null) {
            return cached;
        }

        int roadY = findRoadY(context, route, rotatedHighwaySize, segmentLength, segmentCount);
        ROAD_Y_CACHE.put(key, roadY);
        return roadY;
    }

    /**
     * Expects a sorted list; for an even count it averages the two middle values with integer
     * division, so 64 and 71 give 67.
     */
    private static int getMedianHeight(List<Integer> sortedHeights) {
        int middle = sortedHeights.size() / 2;
        if (sortedHeights.size() % 2 == 1) {
            return sortedHeights.get(middle);
        }

        return (sortedHeights.get(middle - 1) + sortedHeights.get(middle)) / 2;
    }

    /**
     * Two blocks below the generator's sea level, the lowest height a road may take.
     */
    private static int getMinRoadY(Structure.GenerationContext context) {
        return context.f_226622_().m_6337_() - 2;
    }

    /**
     * At most three segments are sampled: both ends and the middle, e.g. a 24-segment route
     * samples 0, 12 and 23.
     */
    private static List<Integer> getRoadHeightSampleIndices(int segmentCount) {
        if (segmentCount <= 0) {
            return List.of();
        }

        if (segmentCount == 1) {
            return List.of(0);
        }

        if (segmentCount == 2) {
            return List.of(0, 1);
        }

        return List.of(0, segmentCount / 2, segmentCount - 1);
    }

    /**
     * Lists every route that could have a segment in this chunk. With 21-block segments the
     * longest span is 92 chunks, so radius = ceil(92 / 57) + 1 = 3: up to four regions down the
     * chunk's column and three to its left along its row, seven routes in all. Routes are returned
     * whether or not they reach the chunk.
     */
    private static List<HighwayRoute> findCandidateRoutesForSegmentChunk(
            long seed,
            int chunkX,
            int chunkZ,
            int spacing,
            int separation,
            int salt,
            int segmentLength
    ) {
        int maxRouteSpanChunks = getMaxRouteSpanChunks(segmentLength);
        int regionX = Math.floorDiv(chunkX, spacing);
        int regionZ = Math.floorDiv(chunkZ, spacing);
        int radius = Mth.m_14167_((float) maxRouteSpanChunks / (float) spacing) + 1;
        List<HighwayRoute> routes = new ArrayList<>();

        // Routes only extend in the positive direction, so only regions behind this chunk can reach it.
        for (int z = regionZ - radius; z <= regionZ; ++z) {
            routes.add(createRoute(seed, regionX, z, spacing, separation, salt));
        }

        for (int x = regionX - radius; x <= regionX; ++x) {
            // The chunk's own region was already added by the loop over Z, so skipping it avoids a
            // duplicate route.
            if (x == regionX) {
                continue;
            }

            routes.add(createRoute(seed, x, regionZ, spacing, separation, salt));
        }

        return routes;
    }

    /**
     * Distance in chunks from a route's first anchor to its last anchor at the greatest segment
     * count; for 21 blocks, 70 * 21 / 16 = 91.875, rounded up to 92.
     */
    private static int getMaxRouteSpanChunks(int segmentLength) {
        if (segmentLength <= 0) {
            return 0;
        }

        int maxSegments = MAX_LENGTH_BLOCKS / segmentLength;
        return Mth.m_14167_((float) Math.max(0, maxSegments - 1) * segmentLength / 16.0F);
    }

    /**
     * A new random is seeded from the seed, region and salt on each call, so the same region
     * always yields the same route, whichever chunk asks.
     */
    private static HighwayRoute createRoute(long seed, int regionX, int regionZ, int spacing, int separation, int salt) {
        WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
        random.m_190058_(seed, regionX, regionZ, salt);
        // Keeps the random bound at least 1, even when separation is not below spacing.
        int bound = Math.max(1, spacing - separation);
        int originChunkX = regionX * spacing + random.m_188503_(bound);
        int originChunkZ = regionZ * spacing + random.m_188503_(bound);
        // The random draws a coin flip here: Rotation.NONE runs the road along Z, CLOCKWISE_90
        // along X.
        Rotation rotation = random.m_188499_() ? Rotation.NONE : Rotation.CLOCKWISE_90;
        // Only the length seed is stored; the segment count is drawn from it later, so it can be
        // drawn again for any segment length.
        return new HighwayRoute(originChunkX, originChunkZ, rotation, random.m_188505_());
    }

    /**
     * Steps segmentIndex * segmentLength blocks from the route start, toward positive Z for
     * Rotation.NONE and toward positive X otherwise.
     */
    public static BlockPos getSegmentAnchor(BlockPos routeStart, Rotation rotation, int segmentLength, int segmentIndex) {
        int offset = segmentLength * segmentIndex;
        return rotation == Rotation.NONE
                ? routeStart.m_122020_(offset)
                : routeStart.m_122030_(offset);
    }

    /**
     * Returns five points at the anchor's Y: the footprint centre and its four corners, e.g. a 7
     * by 21 footprint at 0,0 gives centre 3,10 and corners up to 6,20.
     */
    public static List<BlockPos> getFootprintSamples(BlockPos anchor, Vec3i size) {
        int minX = anchor.m_123341_();
        int minZ = anchor.m_123343_();
        int maxX = anchor.m_123341_() + Math.max(0, size.m_123341_() - 1);
        int maxZ = anchor.m_123343_() + Math.max(0, size.m_123343_() - 1);
        int midX = (minX + maxX) / 2;
        int midZ = (minZ + maxZ) / 2;

        return List.of(
                new BlockPos(midX, anchor.m_123342_(), midZ),
                new BlockPos(minX, anchor.m_123342_(), minZ),
                new BlockPos(maxX, anchor.m_123342_(), minZ),
                new BlockPos(minX, anchor.m_123342_(), maxZ),
                new BlockPos(maxX, anchor.m_123342_(), maxZ)
        );
    }

    /**
     * Centre of the footprint, rounding down on even sizes: a width of 8 gives an offset of 3.
     */
    private static BlockPos getCenterSample(BlockPos anchor, Vec3i size) {
        return new BlockPos(
                anchor.m_123341_() + Math.max(0, size.m_123341_() - 1) / 2,
                anchor.m_123342_(),
                anchor.m_123343_() + Math.max(0, size.m_123343_() - 1) / 2
        );
    }

    /**
     * Places a support only when the gap between the road and the highest terrain under the
     * footprint exceeds a third of the support's height but stays below its full height. For a
     * support 12 tall, gaps 5 through 11 qualify, while 4 (4 * 3 = 12 is not greater) and 12 do
     * not.
     */
    private static boolean shouldPlaceSupport(
            Structure.GenerationContext context,
            BlockPos anchor,
            Vec3i rotatedHighwaySize,
            int supportHeight
    ) {
        // Starting from the level's minimum Y makes the max pick the tallest sampled surface.
        int highestTerrainY = context.f_226629_().m_141937_();

        for (BlockPos samplePos : getFootprintSamples(anchor, rotatedHighwaySize)) {
            highestTerrainY = Math.max(highestTerrainY, context.f_226622_().m_223235_(
                    samplePos.m_123341_(),
                    samplePos.m_123343_(),
                    Heightmap.Types.WORLD_SURFACE_WG,
                    context.f_226629_(),
                    context.f_226624_()
            ));
        }

        int clearance = anchor.m_123342_() - highestTerrainY;
        return clearance * 3 > supportHeight && clearance < supportHeight;
    }

    /**
     * Offsets by half the width difference on X and Z, and lowers by the support's height, so a
     * 3-wide support under a 7-wide road sits 2 blocks in.
     */
    private static BlockPos getCenteredSupportAnchor(BlockPos highwayAnchor, Vec3i rotatedHighwaySize, Vec3i rotatedSupportSize) {
        return new BlockPos(
                highwayAnchor.m_123341_() + (rotatedHighwaySize.m_123341_() - rotatedSupportSize.m_123341_()) / 2,
                highwayAnchor.m_123342_() - rotatedSupportSize.m_123342_(),
                highwayAnchor.m_123343_() + (rotatedHighwaySize.m_123343_() - rotatedSupportSize.m_123343_()) / 2
        );
    }

    /**
     * Cache key for road heights; a record, so equal inputs give equal keys and hash codes.
     */
    private record RouteHeightKey(
            long seed,
            int originChunkX,
            int originChunkZ,
            Rotation rotation,
            int segmentLength,
            int segmentCount,
            int minRoadY,
            int maxRoadY
    ) {}

    /**
     * A straight route described by its origin chunk, its direction and a seed for its length.
     */
    private record HighwayRoute(int originChunkX, int originChunkZ, Rotation rotation, long lengthSeed) {
        /**
         * Returns zero when one segment is longer than the maximum route or when no whole count
         * fits in the length bounds. Otherwise the count is drawn from a random seeded by
         * lengthSeed, so the same route and segment length always give the same count.
         */
        int getSegmentCount(int segmentLength) {
            if (segmentLength <= 0 || segmentLength > MAX_LENGTH_BLOCKS) {
                return 0;
            }

            int minSegments = Mth.m_14167_((float) MIN_LENGTH_BLOCKS / (float) segmentLength);
            int maxSegments = MAX_LENGTH_BLOCKS / segmentLength;
            if (maxSegments < minSegments) {
                return 0;
            }

            return minSegments + RandomSource.m_216335_(this.lengthSeed).m_188503_(maxSegments - minSegments + 1);
        }

        /**
         * Rejects chunks off the route's line or before its origin, then checks that at least one
         * segment anchor lands within the chunk's 16 blocks along the route; a 21-block segment
         * skips some chunks entirely.
         */
        boolean hasSegmentAnchorInChunk(int chunkX, int chunkZ, int segmentLength) {
            int segmentCount = getSegmentCount(segmentLength);
            if (segmentCount <= 0) {
                return false;
            }

            if (this.rotation == Rotation.NONE) {
                if (chunkX != this.originChunkX || chunkZ < this.originChunkZ) {
                    return false;
                }
            } else if (chunkZ != this.originChunkZ || chunkX < this.originChunkX) {
                return false;
            }

            ChunkPos currentChunk = new ChunkPos(chunkX, chunkZ);
            return getFirstSegmentIndexInChunk(this, currentChunk, segmentLength)
                    <= getLastSegmentIndexInChunk(this, currentChunk, segmentLength, segmentCount);
        }
    }

    /**
     * A template piece that places one highway or support template at a fixed position and
     * rotation.
     */
    public static class HighwayPiece extends TemplateStructurePiece {
        public HighwayPiece(
                StructureTemplateManager templateManager,
                ResourceLocation location,
                BlockPos pos,
                Rotation rotation
        ) {
            // The generation depth is 0, and the template's location string is used as the piece's
            // template name.
            super(ModStructureTypes.HIGHWAY_PIECE.get(), 0, templateManager, location, location.toString(), makeSettings(rotation), pos);
        }

        /**
         * Rebuilds a piece from saved data; the rotation is read from the "Rot" key that the save
         * method below writes, so the two keys must match.
         */
        public HighwayPiece(StructureTemplateManager templateManager, CompoundTag tag) {
            super(
                    ModStructureTypes.HIGHWAY_PIECE.get(),
                    tag,
                    templateManager,
                    location -> makeSettings(Rotation.valueOf(tag.m_128461_("Rot")))
            );
        }

        /**
         * Placement settings with no mirror, the given rotation pivoting on the template's origin,
         * and a block-ignore processor.
         */
        private static StructurePlaceSettings makeSettings(Rotation rotation) {
            return new StructurePlaceSettings()
                    .m_74377_(Mirror.NONE)
                    .m_74379_(rotation)
                    .m_74385_(BlockPos.f_121853_)
                    .m_74383_(BlockIgnoreProcessor.f_74046_);
        }

        @Override
        protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
            super.m_183620_(context, tag);
            // Stores the rotation by enum name so that the loading constructor can read it back.
            tag.m_128359_("Rot", this.f_73657_.m_74404_().name());
        }

        /**
         * Data markers in the templates are ignored; nothing is placed for them.
         */
        @Override
        protected void m_213704_(
                String name,
                BlockPos pos,
                ServerLevelAccessor level,
                RandomSource random,
                BoundingBox box
        ) {
        }

        @Override
        public void m_213694_(
                WorldGenLevel level,
                StructureManager structureManager,
                ChunkGenerator generator,
                RandomSource random,
                BoundingBox box,
                ChunkPos chunkPos,
                BlockPos pos
        ) {
            // Placement is left entirely to the template piece's own logic.
            super.m_213694_(level, structureManager, generator, random, box, chunkPos, pos);
        }
    }
}
