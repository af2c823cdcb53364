// Stand-in for Minecraft 1.20.1 (not the real game): a crafting grid that lives as long as its menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final int width;
    private final int height;
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public List<ItemStack> getItems() {
        List<ItemStack> stacks = new ArrayList<>();
        for (int slot = 0; slot < m_6643_(); slot++) {
            stacks.add(m_8020_(slot));
        }
        return stacks;
    }

    /** setChanged: the menu works out its result again */
    @Override
    public void m_6596_() {
        menu.slotsChanged(this);
    }
}
