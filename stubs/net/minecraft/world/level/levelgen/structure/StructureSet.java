// Stand-in for Minecraft 1.20.1 (not the real game): structures sharing one placement (only the placement is kept here).
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

public record StructureSet(StructurePlacement placement) {
    /** A structure set by id: the loaded sets are not looked up here, so every id is unknown. */
    public static final Codec<Holder<StructureSet>> CODEC = ExtraCodecs.stringResolverCodec(holder -> null, name -> null);
}
