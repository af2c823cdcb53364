// Stand-in for Minecraft 1.20.1 (not the real game): a 16-wide column of blocks at a chunk position.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ChunkAccess implements BlockGetter {
    protected final ChunkPos chunkPos;
    protected final LevelHeightAccessor levelHeightAccessor;

    public ChunkAccess(ChunkPos chunkPos, LevelHeightAccessor levelHeightAccessor) {
        this.chunkPos = chunkPos;
        this.levelHeightAccessor = levelHeightAccessor;
    }

    /** getPos */
    public ChunkPos m_7697_() {
        return chunkPos;
    }

    /** setBlockState: x and z are taken within the chunk (& 15); answers the state that was there */
    public abstract BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving);

    /** getMinBuildHeight */
    @Override
    public int m_141937_() {
        return levelHeightAccessor.m_141937_();
    }

    /** getHeight */
    @Override
    public int m_141928_() {
        return levelHeightAccessor.m_141928_();
    }
}
