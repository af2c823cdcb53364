// Stand-in for Minecraft 1.20.1 (not the real game): a chunk of a live level, a view onto the level's own blocks.
package net.minecraft.world.level.chunk;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk extends ChunkAccess {
    private final Level level;

    public LevelChunk(Level level, ChunkPos chunkPos) {
        super(chunkPos, level);
        this.level = level;
    }

    /** The level position of pos, whose x and z are taken within this chunk (& 15). */
    private BlockPos inLevel(BlockPos pos) {
        return new BlockPos(chunkPos.m_45604_() + (pos.m_123341_() & 15), pos.m_123342_(), chunkPos.m_45605_() + (pos.m_123343_() & 15));
    }

    /** getBlockState */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        return level.m_8055_(inLevel(pos));
    }

    /** getBlockEntity */
    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return level.m_7702_(inLevel(pos));
    }

    /** setBlockState: sets the level's block without neighbour updates */
    @Override
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) {
        BlockPos levelPos = inLevel(pos);
        BlockState old = level.m_8055_(levelPos);
        level.m_7731_(levelPos, state, isMoving ? 64 : 0);
        return old;
    }
}
