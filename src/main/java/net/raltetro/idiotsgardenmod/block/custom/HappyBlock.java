/*
 * Plain block with no behaviour beyond Block's, built from the given properties.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import net.minecraft.world.level.block.Block;

public class HappyBlock extends Block {
    public HappyBlock(Properties pProperties) {
        super(pProperties);
    }
}
