// Stand-in for Forge 47 (not the real Forge): a vanilla Container seen as an IItemHandler (how Forge exposes a container block entity's slots).
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(Container inv) {
        this.inv = inv;
    }

    @Override
    public int getSlots() {
        return inv.m_6643_();
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack stack = inv.m_8020_(slot);
        if (amount <= 0 || stack.m_41619_()) {
            return ItemStack.f_41583_;
        }
        int count = Math.min(stack.m_41613_(), amount);
        if (simulate) {
            ItemStack copy = stack.m_41777_();
            copy.m_41764_(count);
            return copy;
        }
        ItemStack taken = inv.m_7407_(slot, count);
        inv.m_6596_();
        return taken;
    }
}
