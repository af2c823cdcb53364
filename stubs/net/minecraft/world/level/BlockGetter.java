// Stand-in for Minecraft 1.20.1 (not the real game): read access to blocks, block entities and fluids.
package net.minecraft.world.level;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
    /** getBlockEntity */
    @Nullable
    BlockEntity m_7702_(BlockPos pos);

    /** getBlockEntity of the given type */
    @SuppressWarnings("unchecked")
    default <T extends BlockEntity> Optional<T> m_141902_(BlockPos pos, BlockEntityType<T> type) {
        BlockEntity blockEntity = m_7702_(pos);
        return blockEntity != null && blockEntity.getType() == type ? Optional.of((T) blockEntity) : Optional.empty();
    }

    /** getBlockState */
    BlockState m_8055_(BlockPos pos);

    /** getFluidState */
    default FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    default int getLightEmission(BlockPos pos) {
        return m_8055_(pos).getLightEmission();
    }

    /** clip: walks the blocks along the segment and returns the first block (or picked fluid) it hits */
    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 delta = to.m_82546_(from);
        int x = Mth.m_14107_(from.f_82479_);
        int y = Mth.m_14107_(from.f_82480_);
        int z = Mth.m_14107_(from.f_82481_);
        int endX = Mth.m_14107_(to.f_82479_);
        int endY = Mth.m_14107_(to.f_82480_);
        int endZ = Mth.m_14107_(to.f_82481_);
        int stepX = (int) Math.signum(delta.f_82479_);
        int stepY = (int) Math.signum(delta.f_82480_);
        int stepZ = (int) Math.signum(delta.f_82481_);
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : stepX / delta.f_82479_;
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : stepY / delta.f_82480_;
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : stepZ / delta.f_82481_;
        double tMaxX = tDeltaX * (stepX > 0 ? 1.0D - (from.f_82479_ - x) : from.f_82479_ - x);
        double tMaxY = tDeltaY * (stepY > 0 ? 1.0D - (from.f_82480_ - y) : from.f_82480_ - y);
        double tMaxZ = tDeltaZ * (stepZ > 0 ? 1.0D - (from.f_82481_ - z) : from.f_82481_ - z);
        // After 4096 visited blocks the walk stops and falls through to a miss. The game's block
        // traversal has no such cap and follows the segment to its end.
        for (int guard = 0; guard < 4096; guard++) {
            BlockHitResult hit = clipAt(context, new BlockPos(x, y, z));
            if (hit != null) {
                return hit;
            }
            if ((x == endX && y == endY && z == endZ) || Math.min(tMaxX, Math.min(tMaxY, tMaxZ)) > 1.0D) {
                break;
            }
            if (tMaxX < tMaxY && tMaxX < tMaxZ) {
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY < tMaxZ) {
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
        Direction facing = Math.abs(delta.f_82479_) >= Math.abs(delta.f_82480_) && Math.abs(delta.f_82479_) >= Math.abs(delta.f_82481_)
                ? (delta.f_82479_ > 0 ? Direction.WEST : Direction.EAST)
                : Math.abs(delta.f_82480_) >= Math.abs(delta.f_82481_)
                        ? (delta.f_82480_ > 0 ? Direction.DOWN : Direction.UP)
                        : (delta.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH);
        return BlockHitResult.miss(to, facing, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    /** The hit of the clip on one block position (block shape or picked fluid, whichever is nearer), or null. */
    private BlockHitResult clipAt(ClipContext context, BlockPos pos) {
        BlockState state = m_8055_(pos);
        FluidState fluid = m_6425_(pos);
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        BlockHitResult blockHit = AABB.clip(context.getBlockShape(state, this, pos).toAabbs(), from, to, pos);
        BlockHitResult fluidHit = context.canPick(fluid)
                ? AABB.clip(List.of(new AABB(0, 0, 0, 1, fluid.getOwnHeight(), 1)), from, to, pos)
                : null;
        if (blockHit == null) {
            return fluidHit;
        }
        if (fluidHit == null) {
            return blockHit;
        }
        return from.m_82557_(blockHit.m_82450_()) <= from.m_82557_(fluidHit.m_82450_()) ? blockHit : fluidHit;
    }
}
