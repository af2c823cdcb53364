// Stand-in for Minecraft 1.20.1 (not the real game): farmland, kept moist by water within four blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluids;

public class FarmBlock extends Block {
    /** MOISTURE */
    public static final IntegerProperty f_53243_ = IntegerProperty.create("moisture", 0, 7);

    public FarmBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_53243_, 0));
    }

    /** randomTick: moist next to water (or in rain); dries out, then turns to dirt when nothing grows on it */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int moisture = state.m_61143_(f_53243_);
        // Any rain in the level keeps the farmland wet in this stub, unlike Minecraft, which
        // counts only rain that falls on the block above it.
        if (isNearWater(level, pos) || level.isRaining()) {
            if (moisture < 7) {
                level.m_7731_(pos, state.m_61124_(f_53243_, 7), 2);
            }
        } else if (moisture > 0) {
            level.m_7731_(pos, state.m_61124_(f_53243_, moisture - 1), 2);
        } else if (!(level.m_8055_(pos.m_7494_()).m_60734_() instanceof CropBlock)) {
            level.m_7731_(pos, Blocks.f_50493_.m_49966_(), 3);
        }
    }

    private static boolean isNearWater(LevelReader level, BlockPos pos) {
        for (BlockPos near : BlockPos.m_121976_(pos.m_123341_() - 4, pos.m_123342_(), pos.m_123343_() - 4,
                pos.m_123341_() + 4, pos.m_123342_() + 1, pos.m_123343_() + 4)) {
            if (level.m_6425_(near).m_192917_(Fluids.f_76193_)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_53243_);
    }
}
