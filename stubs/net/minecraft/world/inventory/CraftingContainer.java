// Stand-in for Minecraft 1.20.1 (not the real game): the grid of a crafting table or the inventory's 2x2.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface CraftingContainer extends Container {
    int getWidth();

    int getHeight();

    List<ItemStack> getItems();
}
