// Stand-in for Minecraft 1.20.1 (not the real game): how a template is placed (mirror, rotation, processors).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private BlockPos rotationPivot = BlockPos.f_121853_;
    /**
     * Processors are only collected here and nothing reads them, while Minecraft applies them to
     * each block as a template is placed.
     */
    private final List<StructureProcessor> processors = new ArrayList<>();

    /** setMirror */
    public StructurePlaceSettings m_74377_(Mirror mirror) {
        this.mirror = mirror;
        return this;
    }

    /** setRotation */
    public StructurePlaceSettings m_74379_(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    /** setRotationPivot */
    public StructurePlaceSettings m_74385_(BlockPos rotationPivot) {
        this.rotationPivot = rotationPivot;
        return this;
    }

    /** addProcessor */
    public StructurePlaceSettings m_74383_(StructureProcessor processor) {
        processors.add(processor);
        return this;
    }

    /** getRotation */
    public Rotation m_74404_() {
        return rotation;
    }
}
