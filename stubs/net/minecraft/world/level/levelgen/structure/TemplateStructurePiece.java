// Stand-in for Minecraft 1.20.1 (not the real game): a structure piece made from a structure template.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class TemplateStructurePiece extends StructurePiece {
    protected final String templateName;
    protected StructureTemplate template;
    /** placeSettings */
    protected StructurePlaceSettings f_73657_;
    protected BlockPos templatePosition;

    public TemplateStructurePiece(StructurePieceType type, int genDepth, StructureTemplateManager templateManager, ResourceLocation location,
                                  String templateName, StructurePlaceSettings placeSettings, BlockPos templatePosition) {
        // This stub passes no bounding box to the piece, while Minecraft gives the piece the
        // template's bounding box under these settings at this position.
        super(type, genDepth);
        this.templateName = templateName;
        this.templatePosition = templatePosition;
        this.template = templateManager.m_230359_(location);
        this.f_73657_ = placeSettings;
    }

    public TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureTemplateManager templateManager,
                                  Function<ResourceLocation, StructurePlaceSettings> settingsFactory) {
        super(type, tag);
        this.templateName = tag.m_128461_("Template");
        this.templatePosition = new BlockPos(tag.m_128451_("TPX"), tag.m_128451_("TPY"), tag.m_128451_("TPZ"));
        ResourceLocation location = ResourceLocation.parse(templateName);
        // As in the other constructor, no bounding box comes from the template here, unlike
        // Minecraft.
        this.template = templateManager.m_230359_(location);
        this.f_73657_ = settingsFactory.apply(location);
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.m_128405_("TPX", templatePosition.m_123341_());
        tag.m_128405_("TPY", templatePosition.m_123342_());
        tag.m_128405_("TPZ", templatePosition.m_123343_());
        tag.m_128359_("Template", templateName);
    }

    /** postProcess: templates hold no blocks in the stand-in, so nothing is placed and there are no data markers */
    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
    }

    /** handleDataMarker */
    protected abstract void m_213704_(String name, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box);
}
