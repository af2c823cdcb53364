/*
 * A container block whose items live in a RefrigeratorBlockEntity. The server ticks that entity
 * and right-clicking opens the menu supplied by the state. Placing a renamed item copies the name
 * onto the entity. Replacing the block with a different block spills its items, and comparators
 * read its fill level. When the block entity is absent or of another type, placing and removing do
 * nothing to contents and the comparator reads 0.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stats;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.raltetro.idiotsgardenmod.block.entity.ModBlockEntities;
import net.raltetro.idiotsgardenmod.block.entity.RefrigeratorBlockEntity;

import org.jetbrains.annotations.Nullable;

public class RefrigeratorBlock extends BaseEntityBlock {
    public RefrigeratorBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public RenderShape m_7514_(@Nonnull BlockState pState) {
        // The model render shape must be requested here, or the block would not be drawn.
        return RenderShape.MODEL;
    }

    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext pContext) {
        // Always places in the default state, so the placement context has no effect.
        return this.m_49966_();
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pPos, @Nonnull BlockState pState) {
        return new RefrigeratorBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, @Nonnull BlockState pState, @Nonnull BlockEntityType<T> pBlockEntityType) {
        // No ticker is created on the client. On the server, m_152132_ hands back the ticker only
        // when the requested type is the registered refrigerator type, and otherwise returns null.
        return pLevel.m_5776_() ? null : m_152132_(pBlockEntityType, ModBlockEntities.REFRIGERATOR.get(),
                (level, pos, state, entity) -> RefrigeratorBlockEntity.tick(level, pos, state, entity));
    }

    @Override
    @SuppressWarnings("deprecation")
    public InteractionResult m_6227_(@Nonnull BlockState pState, Level pLevel, @Nonnull BlockPos pPos, @Nonnull Player pPlayer, @Nonnull InteractionHand pHand, @Nonnull BlockHitResult pHit) {
        if (pLevel.m_5776_()) {
            // The client reports success so the hand animation plays, while the menu is opened
            // only on the server.
            return InteractionResult.SUCCESS;
        } else if (pPlayer.m_5833_()) {
            // Spectators consume the click without opening anything.
            return InteractionResult.CONSUME;
        } else {
            MenuProvider provider = pState.m_60750_(pLevel, pPos);
            if (provider != null) {
                // Opening the menu and recording the interaction statistic happen together, so the
                // statistic counts only successful opens.
                pPlayer.m_5893_(provider);
                pPlayer.m_36220_(Stats.f_12966_);
                return InteractionResult.CONSUME;
            }

            // PASS is returned when the state yields no menu provider, so other interaction
            // handling may still run.
            return InteractionResult.PASS;
        }
    }

    @Override
    public void m_6402_(@Nonnull Level pLevel, @Nonnull BlockPos pPos, @Nonnull BlockState pState, LivingEntity pPlacer, @Nonnull ItemStack pStack) {
        // Only stacks with a custom name are copied. An unnamed stack leaves the entity's name
        // unset.
        if (pStack.m_41788_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof RefrigeratorBlockEntity refrigeratorEntity) {
                refrigeratorEntity.m_58638_(pStack.m_41786_());
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(@Nonnull BlockState pState, Level pLevel, @Nonnull BlockPos pPos, @Nonnull BlockState pNewState, boolean pIsMoving) {
        // Runs only when the block becomes a different block. A state change within this same
        // block keeps the entity and its contents. The items are dropped and neighbours are told
        // the output signal changed, before super removes the block entity.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof RefrigeratorBlockEntity refrigeratorEntity) {
                Containers.m_19002_(pLevel, pPos, refrigeratorEntity);
                pLevel.m_46717_(pPos, pState.m_60734_());
            }
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @Override
    public boolean m_7278_(@Nonnull BlockState pState) {
        // Enables comparator output, which is read by the method below.
        return true;
    }

    @Override
    public int m_6782_(@Nonnull BlockState pState, Level pLevel, @Nonnull BlockPos pPos) {
        // Comparator strength is computed by AbstractContainerMenu from how full the container's
        // slots are. A missing or foreign block entity gives 0.
        return pLevel.m_7702_(pPos) instanceof RefrigeratorBlockEntity refrigeratorEntity ? AbstractContainerMenu.m_38938_(refrigeratorEntity) : 0;
    }
}
