// Stand-in for Forge 47 (not the real Forge): slots of items exposed as a capability.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    /** Takes up to amount items from the slot; returns what was (or, simulating, would be) taken. */
    ItemStack extractItem(int slot, int amount, boolean simulate);
}
