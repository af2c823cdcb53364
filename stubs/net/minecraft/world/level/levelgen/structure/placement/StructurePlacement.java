// Stand-in for Minecraft 1.20.1 (not the real game): the rule for which chunks a structure set may start in.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.List;
import java.util.Optional;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public abstract class StructurePlacement {
    private static final Codec<Vec3i> OFFSET_CODEC = Codec.intRange(-16, 16).listOf().flatXmap(
            list -> list.size() == 3
                    ? DataResult.success(new Vec3i(list.get(0), list.get(1), list.get(2)))
                    : DataResult.error(() -> "Offset must be a list of 3 integers: " + list),
            offset -> DataResult.success(List.of(offset.m_123341_(), offset.m_123342_(), offset.m_123343_())));

    private final Vec3i locateOffset;
    private final FrequencyReductionMethod frequencyReductionMethod;
    private final float frequency;
    private final int salt;
    private final Optional<ExclusionZone> exclusionZone;

    protected StructurePlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt,
                                 Optional<ExclusionZone> exclusionZone) {
        this.locateOffset = locateOffset;
        this.frequencyReductionMethod = frequencyReductionMethod;
        this.frequency = frequency;
        this.salt = salt;
        this.exclusionZone = exclusionZone;
    }

    /** placementCodec: the fields every placement has */
    protected static <S extends StructurePlacement> Products.P5<RecordCodecBuilder.Mu<S>, Vec3i, FrequencyReductionMethod, Float, Integer, Optional<ExclusionZone>> m_227041_(
            RecordCodecBuilder.Instance<S> instance) {
        return instance.group(
                OFFSET_CODEC.optionalFieldOf("locate_offset", new Vec3i(0, 0, 0)).forGetter(StructurePlacement::locateOffset),
                FrequencyReductionMethod.CODEC.optionalFieldOf("frequency_reduction_method", FrequencyReductionMethod.DEFAULT)
                        .forGetter(StructurePlacement::frequencyReductionMethod),
                Codec.floatRange(0.0F, 1.0F).optionalFieldOf("frequency", 1.0F).forGetter(StructurePlacement::frequency),
                ExtraCodecs.f_144628_.fieldOf("salt").forGetter(StructurePlacement::m_227075_),
                ExclusionZone.CODEC.optionalFieldOf("exclusion_zone").forGetter(StructurePlacement::exclusionZone));
    }

    protected Vec3i locateOffset() {
        return locateOffset;
    }

    protected FrequencyReductionMethod frequencyReductionMethod() {
        return frequencyReductionMethod;
    }

    protected float frequency() {
        return frequency;
    }

    /** salt */
    protected int m_227075_() {
        return salt;
    }

    protected Optional<ExclusionZone> exclusionZone() {
        return exclusionZone;
    }

    /** isPlacementChunk */
    protected abstract boolean m_214090_(ChunkGeneratorStructureState structureState, int x, int z);

    /** Whether a structure of the set may start in the chunk: the placement's rule (frequency and exclusion zones are not modelled). */
    public boolean isStructureChunk(ChunkGeneratorStructureState structureState, int x, int z) {
        return m_214090_(structureState, x, z);
    }

    /** type */
    public abstract StructurePlacementType<?> m_203443_();

    public enum FrequencyReductionMethod {
        /**
         * Only default is defined in this stub; Minecraft also has legacy_type_1, legacy_type_2
         * and legacy_type_3, so data naming those is not resolved here.
         */
        DEFAULT("default");

        public static final Codec<FrequencyReductionMethod> CODEC = ExtraCodecs.stringResolverCodec(method -> method.name, name -> {
            for (FrequencyReductionMethod method : values()) {
                if (method.name.equals(name)) {
                    return method;
                }
            }
            return null;
        });

        private final String name;

        FrequencyReductionMethod(String name) {
            this.name = name;
        }
    }

    /** Keeps this placement chunkCount chunks away from starts of otherSet. */
    public record ExclusionZone(Holder<StructureSet> otherSet, int chunkCount) {
        public static final Codec<ExclusionZone> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                StructureSet.CODEC.fieldOf("other_set").forGetter(ExclusionZone::otherSet),
                Codec.intRange(1, 16).fieldOf("chunk_count").forGetter(ExclusionZone::chunkCount)
        ).apply(instance, ExclusionZone::new));
    }
}
