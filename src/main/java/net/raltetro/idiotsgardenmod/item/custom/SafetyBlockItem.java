/*
 * A block item whose tooltip gets a gray description line, built from a translation key, ahead of
 * whatever BlockItem adds.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class SafetyBlockItem extends BlockItem {
    public SafetyBlockItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Added before the super call so the description comes first, above any lines BlockItem
        // appends.
        tooltip.add(Component.m_237115_("tooltip.idiotsgardenmod.safety_block.description").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
