// Stand-in for Minecraft 1.20.1 (not the real game): a chunk being generated, its blocks in a map (absent = air).
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ProtoChunk extends ChunkAccess {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public ProtoChunk(ChunkPos chunkPos, LevelHeightAccessor levelHeightAccessor) {
        super(chunkPos, levelHeightAccessor);
    }

    private static BlockPos local(BlockPos pos) {
        return new BlockPos(pos.m_123341_() & 15, pos.m_123342_(), pos.m_123343_() & 15);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(local(pos));
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return null;
    }

    @Override
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) {
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_141937_() + m_141928_()) {
            return Blocks.f_50016_.m_49966_();
        }
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) {
            blocks.remove(local(pos));
        } else {
            blocks.put(local(pos), state);
        }
        return old;
    }
}
