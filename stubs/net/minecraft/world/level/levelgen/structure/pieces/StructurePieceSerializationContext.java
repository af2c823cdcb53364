// Stand-in for Minecraft 1.20.1 (not the real game): what saving and loading structure pieces needs.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** @param f_226956_ structureTemplateManager */
public record StructurePieceSerializationContext(StructureTemplateManager f_226956_) {
}
