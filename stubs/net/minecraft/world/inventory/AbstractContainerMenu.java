// Stand-in for Minecraft 1.20.1 (not the real game): an open menu: its slots, mirrored data and the carried stack.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    /** checkContainerSize */
    protected static void m_38869_(Container container, int minSize) {
        int size = container.m_6643_();
        if (size < minSize) {
            throw new IllegalArgumentException("Container size " + size + " is smaller than expected " + minSize);
        }
    }

    /** checkContainerDataCount */
    protected static void m_38886_(ContainerData data, int minCount) {
        int count = data.m_6499_();
        if (count < minCount) {
            throw new IllegalArgumentException("Container data count " + count + " is smaller than expected " + minCount);
        }
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData data) {
        dataSlots.add(data);
    }

    public ItemStack getCarried() {
        return carried;
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack: shift-click of the slot at index; returns what moved, EMPTY when nothing more can. */
    public abstract ItemStack m_7648_(Player player, int index);

    /** A left (button 0) or right (1) click on a slot with the carried stack, or a shift-click (QUICK_MOVE). */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = f_38839_.get(slotId);
        ItemStack here = slot.m_7993_();
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = slot.mayPickup(player) ? m_7648_(player, slotId) : ItemStack.f_41583_;
            while (!moved.m_41619_() && slot.m_7993_().m_150930_(moved.m_41720_())) {
                moved = m_7648_(player, slotId);
            }
        } else if (here.m_41619_()) {
            carried = slot.safeInsert(carried, button == 0 ? carried.m_41613_() : 1);
        } else if (carried.m_41619_()) {
            carried = slot.safeTake(button == 0 ? here.m_41613_() : (here.m_41613_() + 1) / 2, player);
        } else if (slot.m_5857_(carried)) {
            if (ItemStack.m_150942_(here, carried)) {
                carried = slot.safeInsert(carried, button == 0 ? carried.m_41613_() : 1);
            } else if (carried.m_41613_() <= slot.getMaxStackSize(carried) && slot.mayPickup(player)) {
                slot.m_269060_(carried);
                carried = here;
            }
        } else if (ItemStack.m_150942_(here, carried)) {
            carried.m_41769_(slot.safeTake(Math.min(here.m_41613_(), carried.m_41741_() - carried.m_41613_()), player).m_41613_());
        }
        slot.m_6654_();
    }

    /** slotsChanged: a container of this menu changed (a crafting grid recomputes its result). */
    public void slotsChanged(Container container) {
    }

    /** broadcastChanges: nothing to send; the client in this JVM reads getDataValues each tick. */
    public void m_38946_() {
    }

    /** sendAllDataToRemote: nothing to send; the client in this JVM reads getDataValues each tick. */
    public void m_150429_() {
    }

    /** The data values in order, as the server sends them to the client. */
    public int[] getDataValues() {
        return dataSlots.stream().flatMapToInt(data -> IntStream.range(0, data.m_6499_()).map(data::m_6413_)).toArray();
    }

    /** setData: a data value the server sent (client side). */
    public void setData(int id, int value) {
        for (ContainerData data : dataSlots) {
            if (id < data.m_6499_()) {
                data.m_8050_(id, value);
                return;
            }
            id -= data.m_6499_();
        }
    }

    /** removed: the carried stack goes back to the player. */
    public void m_6877_(Player player) {
        if (!carried.m_41619_()) {
            if (!player.m_150109_().m_36054_(carried)) {
                player.m_36176_(carried, false);
            }
            carried = ItemStack.f_41583_;
        }
    }

    /** moveItemStackTo: merges into slots [start, end) (backwards when reverse), then fills empty ones. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.isStackable()) {
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (!target.m_41619_() && ItemStack.m_150942_(stack, target)) {
                    int total = target.m_41613_() + stack.m_41613_();
                    int max = Math.min(slot.getMaxStackSize(), stack.m_41741_());
                    if (total <= max) {
                        stack.m_41764_(0);
                        target.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (target.m_41613_() < max) {
                        stack.m_41774_(max - target.m_41613_());
                        target.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (target.m_41619_() && slot.m_5857_(stack)) {
                    int max = slot.getMaxStackSize(stack);
                    if (stack.m_41613_() > max) {
                        slot.m_269060_(stack.m_41620_(max));
                    } else {
                        slot.m_269060_(stack.m_41620_(stack.m_41613_()));
                    }
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }

    /** getRedstoneSignalFromContainer: 0..15 by how full the container is. */
    public static int m_38938_(@Nullable Container container) {
        if (container == null) {
            return 0;
        }
        float fullness = 0.0F;
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            ItemStack stack = container.m_8020_(slot);
            if (!stack.m_41619_()) {
                fullness += stack.m_41613_() / (float) Math.min(container.m_6893_(), stack.m_41741_());
            }
        }
        fullness /= container.m_6643_();
        return (int) Math.floor(fullness * 14.0F) + (fullness > 0.0F ? 1 : 0);
    }
}
