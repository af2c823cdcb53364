// Stand-in for Minecraft 1.20.1 (not the real game): read access to a level: blocks, light, heights, registries.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    /** registryAccess */
    RegistryAccess m_9598_();

    /** isEmptyBlock */
    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** Sky light reaches the position when no occluding block stands above it. */
    default boolean canSeeSky(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y < m_151558_(); y++) {
            if (m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).canOcclude()) {
                return false;
            }
        }
        return true;
    }

    /** getRawBrightness: sky light (15 under open sky, reduced by darkening) or the block's own light, whichever is higher */
    default int m_45524_(BlockPos pos, int darkening) {
        int sky = canSeeSky(pos) ? 15 - darkening : 0;
        return Math.max(0, Math.max(sky, getLightEmission(pos)));
    }

    /** containsAnyLiquid */
    default boolean m_46855_(AABB box) {
        int x0 = Mth.m_14107_(box.f_82288_);
        int x1 = (int) Math.ceil(box.f_82291_);
        int y0 = Mth.m_14107_(box.f_82289_);
        int y1 = (int) Math.ceil(box.f_82292_);
        int z0 = Mth.m_14107_(box.f_82290_);
        int z1 = (int) Math.ceil(box.f_82293_);
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                for (int z = z0; z < z1; z++) {
                    if (!m_6425_(new BlockPos(x, y, z)).m_76178_()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The y above the highest block of the kind the heightmap counts, in the column. */
    default int getHeight(Heightmap.Types type, int x, int z) {
        String kind = type.name();
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            BlockState state = m_8055_(new BlockPos(x, y, z));
            boolean counts;
            if (kind.startsWith("WORLD_SURFACE")) {
                counts = !state.m_60795_();
            } else if (kind.startsWith("OCEAN_FLOOR")) {
                counts = state.m_280555_();
            } else {
                counts = state.m_280555_() || !state.m_60819_().m_76178_();
                if (counts && kind.endsWith("NO_LEAVES")) {
                    counts = !state.m_204336_(TagKey.m_203882_(Registries.f_256747_, ResourceLocation.fromNamespaceAndPath("minecraft", "leaves")));
                }
            }
            if (counts) {
                return y + 1;
            }
        }
        return m_141937_();
    }

    /** getHeightmapPos */
    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), getHeight(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    /** Forge: whether the blocks around the centre are loaded (the stand-in keeps every block loaded). */
    default boolean isAreaLoaded(BlockPos center, int range) {
        return !isOutsideBuildHeight(center);
    }
}
