// Stand-in for Minecraft 1.20.1 (not the real game): anything that stands for an item (items, blocks).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    /** asItem */
    Item m_5456_();

    default Item asItem() {
        return m_5456_();
    }
}
