// Stand-in for Minecraft 1.20.1 (not the real game): fire, which sets entities inside it alight.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BaseFireBlock extends Block {
    private static final VoxelShape DOWN_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);

    protected BaseFireBlock(Properties properties) {
        super(properties);
    }

    /** getState: the fire to place at a position */
    public static BlockState m_49245_(BlockGetter level, BlockPos pos) {
        return Blocks.FIRE.m_49966_();
    }

    /** canBePlacedAt: the position is free and fire would stay there (nether portals are not lit here) */
    public static boolean m_49255_(Level level, BlockPos pos, Direction direction) {
        return level.m_8055_(pos).m_60795_() && m_49245_(level, pos).canSurvive(level, pos);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return DOWN_AABB;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        entity.m_20254_(8);
    }
}
