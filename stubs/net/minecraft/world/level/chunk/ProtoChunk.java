// Stand-in for Minecraft 1.20.1 (not the real game): a chunk being generated, its blocks in an array (null = air).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ProtoChunk extends ChunkAccess {
    /** The blocks by ((y - minY) * 16 + z) * 16 + x; null = air. */
    private final BlockState[] blocks;

    public ProtoChunk(ChunkPos chunkPos, LevelHeightAccessor levelHeightAccessor) {
        super(chunkPos, levelHeightAccessor);
        this.blocks = new BlockState[256 * levelHeightAccessor.m_141928_()];
    }

    private int index(BlockPos pos) {
        return ((pos.m_123342_() - m_141937_()) * 16 + (pos.m_123343_() & 15)) * 16 + (pos.m_123341_() & 15);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = isOutsideBuildHeight(pos) ? null : blocks[index(pos)];
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        // Always null here, unlike the game's ProtoChunk, which returns the block entities held in
        // the chunk.
        return null;
    }

    @Override
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) {
        if (isOutsideBuildHeight(pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        BlockState old = m_8055_(pos);
        blocks[index(pos)] = state.m_60795_() ? null : state;
        return old;
    }
}
