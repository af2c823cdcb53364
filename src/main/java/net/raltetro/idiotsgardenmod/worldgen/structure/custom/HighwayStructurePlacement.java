/*
 * A structure placement that marks a chunk as a start when a highway route, derived from the world
 * seed, has a segment anchored in it. The codec combines the common placement fields with spacing,
 * separation and an optional segment length. After decoding, validate rejects any spacing that is
 * not above separation, which keeps the random origin offset in each region at least one chunk
 * wide. The base placement's salt, the level seed and these three values are passed to
 * HighwayPieces.isHighwayRouteChunk for each chunk checked.
 */
package net.raltetro.idiotsgardenmod.worldgen.structure.custom;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.Vec3i;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.raltetro.idiotsgardenmod.worldgen.structure.ModStructureTypes;

public class HighwayStructurePlacement extends StructurePlacement {
    /**
     * Decoded placements pass through validate, so a spacing-to-separation error fails the whole
     * decode rather than building an unusable placement.
     */
    public static final Codec<HighwayStructurePlacement> CODEC = ExtraCodecs.m_285994_(RecordCodecBuilder.mapCodec(
            instance -> m_227041_(instance)
                    .and(routeCodec(instance))
                    .apply(instance, HighwayStructurePlacement::new)),
            HighwayStructurePlacement::validate).codec();
    private final int spacing;
    private final int separation;
    private final int segmentLength;

    public HighwayStructurePlacement(
            Vec3i locateOffset,
            FrequencyReductionMethod frequencyReductionMethod,
            float frequency,
            int salt,
            Optional<ExclusionZone> exclusionZone,
            int spacing,
            int separation,
            int segmentLength
    ) {
        super(locateOffset, frequencyReductionMethod, frequency, salt, exclusionZone);
        this.spacing = spacing;
        this.separation = separation;
        this.segmentLength = segmentLength;
    }

    private static Products.P3<RecordCodecBuilder.Mu<HighwayStructurePlacement>, Integer, Integer, Integer> routeCodec(
            RecordCodecBuilder.Instance<HighwayStructurePlacement> instance
    ) {
        // Spacing must be 1 to 4096 chunks; segment_length may be 1 to 1500 blocks and defaults to
        // 21 when the field is absent.
        return instance.group(
                Codec.intRange(1, 4096).fieldOf("spacing").forGetter(HighwayStructurePlacement::spacing),
                ExtraCodecs.f_144628_.fieldOf("separation").forGetter(HighwayStructurePlacement::separation),
                Codec.intRange(1, 1500).optionalFieldOf("segment_length", HighwayPieces.DEFAULT_SEGMENT_LENGTH_BLOCKS)
                        .forGetter(HighwayStructurePlacement::segmentLength)
        );
    }

    private static DataResult<HighwayStructurePlacement> validate(HighwayStructurePlacement placement) {
        // Spacing equal to separation is refused as well, since it would leave no range for a
        // route's origin offset.
        return placement.spacing <= placement.separation
                ? DataResult.error(() -> "Spacing has to be larger than separation")
                : DataResult.success(placement);
    }

    public int spacing() {
        return this.spacing;
    }

    public int separation() {
        return this.separation;
    }

    public int segmentLength() {
        return this.segmentLength;
    }

    @Override
    protected boolean m_214090_(ChunkGeneratorStructureState structureState, int x, int z) {
        // Uses the configured spacing, separation and segment length with this placement's salt,
        // so the chunk test depends only on the seed and these values.
        return HighwayPieces.isHighwayRouteChunk(
                structureState.m_254887_(),
                x,
                z,
                this.spacing,
                this.separation,
                this.m_227075_(),
                this.segmentLength
        );
    }

    @Override
    public StructurePlacementType<?> m_203443_() {
        return ModStructureTypes.HIGHWAY_PLACEMENT.get();
    }
}
