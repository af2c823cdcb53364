/*
 * A small plant that survives only on a fixed set of blocks and block tags, uses a reduced centred
 * outline, and sends each living entity inside it to the coral event code for contact effects.
 * Those effects run on the server only.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.raltetro.idiotsgardenmod.event.PosionFireCoralEvents;

import org.jetbrains.annotations.NotNull;

public class PosionFireCoralBlock extends BushBlock {
    /**
     * The box spans 2 to 14 on X and Z and 0 to 10 on Y, in sixteenths of a block. That makes it
     * centred, 12 pixels wide and shorter than a full block.
     */
    private static final VoxelShape SHAPE = m_49796_(2, 0, 2, 14, 10, 14);

    public PosionFireCoralBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected boolean m_6266_(@Nonnull BlockState pState, @Nonnull BlockGetter pLevel, @Nonnull BlockPos pPos) {
        // The state checked here is the block the coral stands on, not the coral. It passes if
        // that block matches either of two tags or is one of three specific blocks. Any other
        // support fails the check.
        return pState.m_204336_(BlockTags.f_13061_) || pState.m_204336_(BlockTags.f_144274_) ||
                pState.m_60713_(Blocks.f_49994_) || pState.m_60713_(Blocks.f_152544_) || pState.m_60713_(Blocks.f_50129_);
    }

    @Override
    public @NotNull VoxelShape m_5940_(@Nonnull BlockState pState, @Nonnull BlockGetter pLevel, @Nonnull BlockPos pPos, @Nonnull CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, @Nonnull BlockPos pPos, @Nonnull Entity pEntity) {
        // Client-side calls and non-living entities such as dropped items are skipped, so effects
        // are applied once, on the server, to living entities only.
        if (!pLevel.m_5776_() && pEntity instanceof LivingEntity livingEntity) {
            PosionFireCoralEvents.applyContactEffects(livingEntity);
        }
        super.m_7892_(pState, pLevel, pPos, pEntity);
    }
}
