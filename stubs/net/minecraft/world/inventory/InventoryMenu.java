// Stand-in for Minecraft 1.20.1 (not the real game): the player's own menu (2x2 grid, armour, inventory, offhand).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class InventoryMenu extends AbstractContainerMenu {
    public static final int RESULT_SLOT = 0;
    public static final int INV_SLOT_START = 9;
    public static final int INV_SLOT_END = 36;
    public static final int USE_ROW_SLOT_START = 36;
    public static final int USE_ROW_SLOT_END = 45;
    public static final int SHIELD_SLOT = 45;

    public final boolean active;
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final SimpleContainer resultSlots = new SimpleContainer(1);
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        this.owner = owner;
        m_38897_(new ResultSlot(owner, craftSlots, resultSlots, 0, 154, 28));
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

    /** The grid changed: on the server the result slot shows what the first matching crafting recipe assembles. */
    @Override
    public void slotsChanged(Container container) {
        Level level = owner.m_9236_();
        if (!level.m_5776_()) {
            resultSlots.m_6836_(0, level.m_7465_().m_44015_(RecipeType.f_44107_, craftSlots, level)
                    .map(recipe -> recipe.m_5874_(craftSlots, level.m_9598_())).orElse(ItemStack.f_41583_));
        }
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
            // Every stack goes to the inventory from its start, whereas the game's menu moves the
            // crafted result in reverse, from the hotbar's end.
            moved = m_38903_(stack, INV_SLOT_START, USE_ROW_SLOT_END, false);
        } else if (index < INV_SLOT_END) {
            // The game's menu first sends wearable armour to an empty armour slot and offhand
            // items to slot 45, but here inventory stacks only go to the hotbar.
            moved = m_38903_(stack, USE_ROW_SLOT_START, USE_ROW_SLOT_END, false);
        } else {
            moved = m_38903_(stack, INV_SLOT_START, INV_SLOT_END, false);
        }
        if (!moved) {
            return ItemStack.f_41583_;
        }
        if (index == RESULT_SLOT) {
            slot.m_40234_(stack, original);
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
        // The grid is returned on either side and the result slot is left filled, whereas the
        // game's menu empties the result and returns the grid only on the server.
        for (int i = 0; i < craftSlots.m_6643_(); i++) {
            ItemStack stack = craftSlots.m_8016_(i);
            if (!stack.m_41619_() && !player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
            }
        }
    }
}
