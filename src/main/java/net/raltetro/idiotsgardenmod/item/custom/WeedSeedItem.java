/*
 * A block item that only hands its block and properties to ItemNameBlockItem.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.block.Block;

public class WeedSeedItem extends ItemNameBlockItem {
    public WeedSeedItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }
}
