/*
 * A block that carries a RandomNumberGeneratorBlockEntity: m_142194_ makes the entity for each
 * placed block, and m_142354_ passes the level's ticks to RandomNumberGeneratorBlockEntity.tick,
 * but only when pLevel.m_5776_() is false and the entity type is
 * ModBlockEntities.RANDOM_NUMBER_GENERATOR.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.raltetro.idiotsgardenmod.block.entity.ModBlockEntities;
import net.raltetro.idiotsgardenmod.block.entity.RandomNumberGeneratorBlockEntity;

public class RandomNumberGeneratorBlock extends BaseEntityBlock {
    public RandomNumberGeneratorBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new RandomNumberGeneratorBlockEntity(pPos, pState);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // MODEL draws the block's ordinary model; BaseEntityBlock on its own answers INVISIBLE.
        return RenderShape.MODEL;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // A null ticker means the entity is not ticked on that side; m_152132_ also gives null
        // when pBlockEntityType is some other type.
        return pLevel.m_5776_() ? null : m_152132_(pBlockEntityType,
                ModBlockEntities.RANDOM_NUMBER_GENERATOR.get(),
                (pLevel1, pPos, pState1, pBlockEntity) -> RandomNumberGeneratorBlockEntity.tick(pLevel1, pPos, pState1, pBlockEntity));
    }
}
