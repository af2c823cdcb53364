// Stand-in for Minecraft 1.20.1 (not the real game): a player's 36 main slots, 4 armor slots and offhand, with the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;

    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(INVENTORY_SIZE, ItemStack.f_41583_);
    /** armor */
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /** offhand */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** selected */
    public int f_35977_;
    /** player */
    public final Player f_35978_;
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    private int timesChanged;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public static boolean isHotbarSlot(int slot) {
        return slot >= 0 && slot < 9;
    }

    public ItemStack getSelected() {
        return isHotbarSlot(f_35977_) ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    /** getFreeSlot */
    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    private boolean hasRemainingSpaceForItem(ItemStack destination, ItemStack stack) {
        return !destination.m_41619_() && ItemStack.m_150942_(destination, stack) && destination.isStackable()
                && destination.m_41613_() < destination.m_41741_() && destination.m_41613_() < m_6893_();
    }

    /** getSlotWithRemainingSpace */
    public int m_36050_(ItemStack stack) {
        if (hasRemainingSpaceForItem(m_8020_(f_35977_), stack)) {
            return f_35977_;
        }
        if (hasRemainingSpaceForItem(m_8020_(SLOT_OFFHAND), stack)) {
            return SLOT_OFFHAND;
        }
        for (int i = 0; i < f_35974_.size(); i++) {
            if (hasRemainingSpaceForItem(f_35974_.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    /** The first main slot holding the same item with the same tags, or -1. */
    public int findSlotMatchingItem(ItemStack stack) {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (!f_35974_.get(i).m_41619_() && ItemStack.m_150942_(stack, f_35974_.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(ItemStack stack) {
        for (NonNullList<ItemStack> compartment : compartments) {
            for (ItemStack held : compartment) {
                if (!held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** add: puts the stack into the inventory, merging first; the stack shrinks by what fits */
    public boolean m_36054_(ItemStack stack) {
        return add(-1, stack);
    }

    public boolean add(int slot, ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        if (stack.isDamaged()) {
            if (slot == -1) {
                slot = m_36062_();
            }
            if (slot >= 0) {
                // Unlike Minecraft, which sets a pop time of 5 here and in addResource, no pickup
                // bounce is set on the stored stack.
                f_35974_.set(slot, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
            if (f_35978_.m_150110_().f_35937_) {
                stack.m_41764_(0);
                return true;
            }
            return false;
        }
        int before;
        do {
            before = stack.m_41613_();
            stack.m_41764_(slot == -1 ? addResource(stack) : addResource(slot, stack));
        } while (!stack.m_41619_() && stack.m_41613_() < before);
        if (stack.m_41613_() == before && f_35978_.m_150110_().f_35937_) {
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < before;
    }

    private int addResource(ItemStack stack) {
        int slot = m_36050_(stack);
        if (slot == -1) {
            slot = m_36062_();
        }
        return slot == -1 ? stack.m_41613_() : addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack) {
        int count = stack.m_41613_();
        ItemStack existing = m_8020_(slot);
        if (existing.m_41619_()) {
            int moved = Math.min(count, Math.min(stack.m_41741_(), m_6893_()));
            m_6836_(slot, stack.m_255036_(moved));
            return count - moved;
        }
        int moved = Math.min(count, Math.min(existing.m_41741_(), m_6893_()) - existing.m_41613_());
        if (moved <= 0) {
            return count;
        }
        existing.m_41769_(moved);
        return count - moved;
    }

    /** removeItem: takes out this exact stack object */
    public void m_36057_(ItemStack stack) {
        for (NonNullList<ItemStack> compartment : compartments) {
            for (int i = 0; i < compartment.size(); i++) {
                if (compartment.get(i) == stack) {
                    compartment.set(i, ItemStack.f_41583_);
                    return;
                }
            }
        }
    }

    public void dropAll() {
        for (NonNullList<ItemStack> compartment : compartments) {
            for (int i = 0; i < compartment.size(); i++) {
                ItemStack stack = compartment.get(i);
                if (!stack.m_41619_()) {
                    f_35978_.m_36176_(stack, true);
                    compartment.set(i, ItemStack.f_41583_);
                }
            }
        }
    }

    private NonNullList<ItemStack> compartmentOf(int slot) {
        int index = slot;
        for (NonNullList<ItemStack> compartment : compartments) {
            if (index < compartment.size()) {
                return compartment;
            }
            index -= compartment.size();
        }
        return null;
    }

    private int indexIn(int slot) {
        int index = slot;
        for (NonNullList<ItemStack> compartment : compartments) {
            if (index < compartment.size()) {
                return index;
            }
            index -= compartment.size();
        }
        return -1;
    }

    @Override
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    public int getContainerSize() {
        return m_6643_();
    }

    @Override
    public boolean m_7983_() {
        for (NonNullList<ItemStack> compartment : compartments) {
            for (ItemStack stack : compartment) {
                if (!stack.m_41619_()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        NonNullList<ItemStack> compartment = compartmentOf(slot);
        // A negative slot gives the empty stack here, and removal and setting ignore it below,
        // where Minecraft's versions throw an index out of bounds exception.
        return compartment == null || slot < 0 ? ItemStack.f_41583_ : compartment.get(indexIn(slot));
    }

    public ItemStack getItem(int slot) {
        return m_8020_(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        NonNullList<ItemStack> compartment = compartmentOf(slot);
        if (compartment == null || slot < 0) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = compartment.get(indexIn(slot));
        return stack.m_41619_() ? ItemStack.f_41583_ : stack.m_41620_(amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        NonNullList<ItemStack> compartment = compartmentOf(slot);
        if (compartment == null || slot < 0) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = compartment.get(indexIn(slot));
        compartment.set(indexIn(slot), ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        NonNullList<ItemStack> compartment = compartmentOf(slot);
        if (compartment != null && slot >= 0) {
            compartment.set(indexIn(slot), stack);
        }
    }

    @Override
    public void m_6596_() {
        timesChanged++;
    }

    @Override
    public boolean m_6542_(Player player) {
        return !f_35978_.m_213877_() && player.m_20238_(f_35978_.m_20182_()) <= 64.0D;
    }

    /** clearContent */
    @Override
    public void m_6211_() {
        for (NonNullList<ItemStack> compartment : compartments) {
            compartment.clear();
        }
    }

    /** Saves the non-empty slots: main 0-35, armor 100-103, offhand 150. */
    public ListTag save(ListTag list) {
        saveCompartment(list, f_35974_, 0);
        saveCompartment(list, f_35975_, 100);
        saveCompartment(list, f_35976_, 150);
        return list;
    }

    private static void saveCompartment(ListTag list, NonNullList<ItemStack> compartment, int firstSlot) {
        for (int i = 0; i < compartment.size(); i++) {
            if (!compartment.get(i).m_41619_()) {
                CompoundTag tag = new CompoundTag();
                // Written with putInt where Minecraft writes the Slot as a byte tag.
                tag.m_128405_("Slot", firstSlot + i);
                compartment.get(i).m_41739_(tag);
                list.add(tag);
            }
        }
    }

    public void load(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            // Read with getInt where Minecraft reads a byte and masks it to 0..255.
            int slot = tag.m_128451_("Slot");
            ItemStack stack = ItemStack.m_41712_(tag);
            if (stack.m_41619_()) {
                continue;
            }
            if (slot >= 0 && slot < f_35974_.size()) {
                f_35974_.set(slot, stack);
            } else if (slot >= 100 && slot < 100 + f_35975_.size()) {
                f_35975_.set(slot - 100, stack);
            } else if (slot >= 150 && slot < 150 + f_35976_.size()) {
                f_35976_.set(slot - 150, stack);
            }
        }
    }
}
