// Stand-in for Minecraft 1.20.1 (not the real game): a trapdoor that opens, can be powered and may hold water.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class TrapDoorBlock extends Block {
    /**
     * Minecraft 1.20.1 also takes a BlockSetType here and adds a half property (top or bottom),
     * which this stub lacks.
     */
    public TrapDoorBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH).m_61124_(BlockStateProperties.f_61446_, false)
                .m_61124_(BlockStateProperties.f_61448_, false).m_61124_(BlockStateProperties.f_61362_, false));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return state.m_61143_(BlockStateProperties.f_61362_) ? Fluids.f_76193_.m_76145_() : super.getFluidState(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_, BlockStateProperties.f_61446_, BlockStateProperties.f_61448_,
                BlockStateProperties.f_61362_);
    }
}
