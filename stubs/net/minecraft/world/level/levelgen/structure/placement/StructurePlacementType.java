// Stand-in for Minecraft 1.20.1 (not the real game): a registered kind of structure placement, known by its codec.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;

public interface StructurePlacementType<SP extends StructurePlacement> {
    Codec<SP> codec();
}
