/*
 * A block item for the given block whose only change from BlockItem is that m_142095_ returns
 * false for every instance.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class CoupangBoxBlockItem extends BlockItem {
    public CoupangBoxBlockItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    @Override
    public boolean m_142095_() {
        return false;
    }
}
