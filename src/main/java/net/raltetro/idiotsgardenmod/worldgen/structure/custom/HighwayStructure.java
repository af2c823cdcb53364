/*
 * A structure whose chunk start comes from the highway planner: it asks for the pieces in the
 * current chunk, returns no stub when there are none, and otherwise starts at the first planned
 * piece and hands all plans to the piece builder.
 */
package net.raltetro.idiotsgardenmod.worldgen.structure.custom;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.raltetro.idiotsgardenmod.worldgen.structure.ModStructureTypes;

public class HighwayStructure extends Structure {
    /**
     * The codec reads only the common structure settings; every route value comes from the
     * planner's constants.
     */
    public static final Codec<HighwayStructure> CODEC = m_226607_(HighwayStructure::new);

    public HighwayStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> m_214086_(GenerationContext context) {
        List<HighwayPieces.PiecePlan> plans = HighwayPieces.planPiecesForChunk(context);
        if (plans.isEmpty()) {
            return Optional.empty();
        }

        BlockPos position = plans.get(0).position();
        return Optional.of(new GenerationStub(
                position,
                builder -> HighwayPieces.addPieces(builder, context.f_226625_(), plans)
        ));
    }

    @Override
    public StructureType<?> m_213658_() {
        return ModStructureTypes.HIGHWAY.get();
    }
}
