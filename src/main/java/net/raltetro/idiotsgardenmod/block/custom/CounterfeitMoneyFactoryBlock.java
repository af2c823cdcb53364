/*
 * Block backed by CounterfeitMoneyFactoryBlockEntity, which holds the container contents and is
 * ticked through its static tick method. Using the block opens the menu supplied by its state, and
 * placing it from a stack can copy the stack's m_41786_() value into the entity. Replacing it with
 * a different block passes the entity's contents to Containers.m_19002_, and m_6782_ reports a
 * number derived from those same contents.
 */
package net.raltetro.idiotsgardenmod.block.custom;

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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.raltetro.idiotsgardenmod.block.entity.CounterfeitMoneyFactoryBlockEntity;
import net.raltetro.idiotsgardenmod.block.entity.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

public class CounterfeitMoneyFactoryBlock extends BaseEntityBlock {

    public CounterfeitMoneyFactoryBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_();
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new CounterfeitMoneyFactoryBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends net.minecraft.world.level.block.entity.BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
                                                                                                         BlockEntityType<T> pBlockEntityType) {
        // On levels where m_5776_() is true no ticker is returned; otherwise m_152132_ gets the
        // requested type, the factory's registered type and a lambda that forwards to
        // CounterfeitMoneyFactoryBlockEntity.tick.
        return pLevel.m_5776_() ? null : m_152132_(pBlockEntityType,
                ModBlockEntities.COUNTERFEIT_MONEY_FACTORY.get(),
                (pLevel1, pPos, pState1, pBLockEntity) -> CounterfeitMoneyFactoryBlockEntity.tick(pLevel1, pPos, pState1, pBLockEntity));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // When m_5776_() is true this returns SUCCESS without opening anything, so the menu is
        // opened only in the other branch.
        if (pLevel.m_5776_()) {
            return InteractionResult.SUCCESS;
        } else if (pPlayer.m_5833_()) {
            return InteractionResult.CONSUME;
        } else {
            MenuProvider menuprovider = pState.m_60750_(pLevel, pPos);
            // A null provider means there is nothing to open, so the interaction passes instead of
            // being consumed.
            if (menuprovider != null) {
                pPlayer.m_5893_(menuprovider);
                // Each successful open also awards Stats.f_12966_ to the player.
                pPlayer.m_36220_(Stats.f_12966_);
                return InteractionResult.CONSUME;
            } else {
                return InteractionResult.PASS;
            }
        }
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        // Only stacks with m_41788_() true hand their m_41786_() value to the entity through
        // m_58638_; other placements leave the entity as created.
        if (pStack.m_41788_()) {
            BlockEntity blockentity = pLevel.m_7702_(pPos);
            if (blockentity instanceof CounterfeitMoneyFactoryBlockEntity) {
                ((CounterfeitMoneyFactoryBlockEntity)blockentity).m_58638_(pStack.m_41786_());
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Runs only when the new state belongs to a different block, so state changes that keep
        // this block keep the stored contents.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            BlockEntity blockentity = pLevel.m_7702_(pPos);
            if (blockentity instanceof CounterfeitMoneyFactoryBlockEntity) {
                Containers.m_19002_(pLevel, pPos, (CounterfeitMoneyFactoryBlockEntity)blockentity);
                pLevel.m_46717_(pPos, pState.m_60734_());
            }

            // The super call comes last, so the block entity is still reachable from pLevel while
            // its contents are handled above.
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState pState) {
        return true;
    }

    @Override
    public int m_6782_(BlockState pBlockState, Level pLevel, BlockPos pPos) {
        BlockEntity blockentity = pLevel.m_7702_(pPos);
        // Any other block entity, or none at all, yields 0.
        return blockentity instanceof CounterfeitMoneyFactoryBlockEntity factory
                ? AbstractContainerMenu.m_38938_(factory) : 0;
    }
}
