/*
 * Digging tool that treats three block tags alike. m_8102_ returns the base speed f_40980_ for a
 * block in any of them, isCorrectToolForDrops accepts the same three with no tier check, and
 * canPerformAction allows the union of the default pickaxe, axe and shovel actions.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class MixedPaxelItem extends DiggerItem {

    public MixedPaxelItem(Tier pTier, Properties pProperties) {
        // 7 and -2.8 go to DiggerItem with only f_144282_, so the other two tags work only through
        // the overrides below.
        super(7F, -2.8F, pTier, BlockTags.f_144282_, pProperties);
    }

    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        if (pState.m_204336_(BlockTags.f_144282_) || pState.m_204336_(BlockTags.f_144280_) || pState.m_204336_(BlockTags.f_144283_))
            return f_40980_; // Returns base destroy speed.
        return super.m_8102_(pStack, pState);
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.m_204336_(BlockTags.f_144282_) || state.m_204336_(BlockTags.f_144280_) || state.m_204336_(BlockTags.f_144283_);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction) ||
                ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction) ||
                ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction);
    }
}
