// Stand-in for Minecraft 1.20.1 (not the real game): the player's own menu (2x2 grid, armour, inventory, offhand).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public static final int RESULT_SLOT = 0;
    public static final int CRAFT_SLOT_START = 1;
    public static final int CRAFT_SLOT_END = 5;
    public static final int ARMOR_SLOT_START = 5;
    public static final int ARMOR_SLOT_END = 9;
    public static final int INV_SLOT_START = 9;
    public static final int INV_SLOT_END = 36;
    public static final int USE_ROW_SLOT_START = 36;
    public static final int USE_ROW_SLOT_END = 45;
    public static final int SHIELD_SLOT = 45;

    public final boolean active;
    private final CraftingContainer craftSlots = new TransientCraftingContainer(2, 2);
    private final SimpleContainer resultSlots = new SimpleContainer(1);

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        m_38897_(new Slot(resultSlots, 0, 154, 28) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 2; column++) {
                m_38897_(new Slot(craftSlots, column + row * 2, 98 + column * 18, 18 + row * 18));
            }
        }
        for (int i = 0; i < 4; i++) {
            m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                m_38897_(new Slot(inventory, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            m_38897_(new Slot(inventory, column, 8 + column * 18, 142));
        }
        m_38897_(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    /** quickMoveStack: between the main inventory and the hotbar; grid, result and armour go to the inventory. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        boolean moved;
        if (index < INV_SLOT_START || index == SHIELD_SLOT) {
            moved = m_38903_(stack, INV_SLOT_START, USE_ROW_SLOT_END, false);
        } else if (index < INV_SLOT_END) {
            moved = m_38903_(stack, USE_ROW_SLOT_START, USE_ROW_SLOT_END, false);
        } else {
            moved = m_38903_(stack, INV_SLOT_START, INV_SLOT_END, false);
        }
        if (!moved) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_()) {
            slot.m_269060_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        if (stack.m_41613_() == original.m_41613_()) {
            return ItemStack.f_41583_;
        }
        slot.m_142406_(player, stack);
        return original;
    }

    /** removed: what is left in the 2x2 grid goes back to the player. */
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        for (int i = 0; i < craftSlots.m_6643_(); i++) {
            ItemStack stack = craftSlots.m_8016_(i);
            if (!stack.m_41619_() && !player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
            }
        }
    }
}
