// Stand-in for Minecraft 1.20.1 (not the real game): a saved box of blocks (only its size is kept here).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructureTemplate {
    private Vec3i size = new Vec3i(0, 0, 0);

    void setSize(Vec3i size) {
        this.size = size;
    }

    /** getSize */
    public Vec3i m_163801_() {
        return size;
    }

    /** getSize: the size after rotating (x and z swap for a quarter turn) */
    public Vec3i m_163808_(Rotation rotation) {
        return rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90
                ? new Vec3i(size.m_123343_(), size.m_123342_(), size.m_123341_())
                : size;
    }

    /** getZeroPositionWithTransform: where the template's (0, 0, 0) lands when placed at pos with mirror and rotation */
    public BlockPos m_74583_(BlockPos pos, Mirror mirror, Rotation rotation) {
        int sizeX = size.m_123341_() - 1;
        int sizeZ = size.m_123343_() - 1;
        int mirrorX = mirror == Mirror.FRONT_BACK ? sizeX : 0;
        int mirrorZ = mirror == Mirror.LEFT_RIGHT ? sizeZ : 0;
        return switch (rotation) {
            case NONE -> pos.m_7918_(mirrorX, 0, mirrorZ);
            case CLOCKWISE_90 -> pos.m_7918_(sizeZ - mirrorZ, 0, mirrorX);
            case CLOCKWISE_180 -> pos.m_7918_(sizeX - mirrorX, 0, sizeZ - mirrorZ);
            case COUNTERCLOCKWISE_90 -> pos.m_7918_(mirrorZ, 0, sizeX - mirrorX);
        };
    }
}
