// Stand-in for Minecraft 1.20.1 (not the real game): ordinary fire (it does not spread or burn out here).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends BaseFireBlock {
    public FireBlock(Properties properties) {
        super(properties);
    }

    /** Fire stays on a solid block or next to something that burns. */
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        if (level.m_8055_(pos.m_7495_()).m_280555_()) {
            return true;
        }
        for (Direction direction : Direction.values()) {
            if (level.m_8055_(pos.m_121945_(direction)).ignitedByLava()) {
                return true;
            }
        }
        return false;
    }
}
