/*
 * Block backed by ElectricSheepBlockEntity whose data travels with its item in a "BlockEntityTag"
 * compound on the stack. Both the stack from m_7397_ and the single drop from m_49635_ are filled
 * by saveToItemTag, and m_6402_ reads that tag back into the entity on placement. The entity is
 * ticked through its static tick method only on levels where m_5776_() is false.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.raltetro.idiotsgardenmod.block.entity.ElectricSheepBlockEntity;
import net.raltetro.idiotsgardenmod.block.entity.ModBlockEntities;

public class ElectricSheepBlock extends BaseEntityBlock {
    public ElectricSheepBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new ElectricSheepBlockEntity(pPos, pState);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public <T extends net.minecraft.world.level.block.entity.BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        return pLevel.m_5776_() ? null : m_152132_(pBlockEntityType,
                ModBlockEntities.ELECTRIC_SHEEP.get(),
                (pLevel1, pPos, pState1, pBlockEntity) -> ElectricSheepBlockEntity.tick(pLevel1, pPos, pState1, pBlockEntity));
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, LivingEntity pPlacer, ItemStack pStack) {
        super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);

        // The tag is loaded only when m_5776_() is false, and a stack without "BlockEntityTag"
        // leaves the new entity in its default state.
        if (!pLevel.m_5776_()) {
            if (pLevel.m_7702_(pPos) instanceof ElectricSheepBlockEntity blockEntity) {
                CompoundTag tag = pStack.m_41737_("BlockEntityTag");

                if (tag != null) {
                    blockEntity.m_142466_(tag);
                    blockEntity.m_6596_();
                }
            }
        }
    }

    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        // A plain stack with no tag is returned when there is no ElectricSheepBlockEntity at the
        // position.
        ItemStack item = new ItemStack(this);

        if (pLevel.m_7702_(pPos) instanceof ElectricSheepBlockEntity be) {
            // m_41698_ supplies the "BlockEntityTag" compound that saveToItemTag writes into, the
            // same key m_6402_ reads back on placement.
            CompoundTag tag = item.m_41698_("BlockEntityTag");
            be.saveToItemTag(tag);
        }

        return item;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState pState, LootParams.Builder pParams) {
        ItemStack stack = new ItemStack(this);
        // The drop list always holds exactly one stack of this block, and entity data is attached
        // only when the loot parameters supply an ElectricSheepBlockEntity.
        BlockEntity be = pParams.m_287159_(LootContextParams.f_81462_);

        if (be instanceof ElectricSheepBlockEntity blockEntity) {
            CompoundTag tag = stack.m_41698_("BlockEntityTag");
            blockEntity.saveToItemTag(tag);
        }

        return Collections.singletonList(stack);
    }
}
