/*
 * Lays out a menu over a 9-slot container: one row of container slots (menu indices 0–8), then 27
 * player inventory slots (9–35) and 9 hotbar slots (36–44). The two-argument constructor supplies
 * a fresh SimpleContainer; the other shows the container it is given. m_7648_ moves a stack
 * between the container range and the player range by menu index. m_6875_ and m_6877_ pass through
 * to the container's m_6542_ and m_5785_.
 */
package net.raltetro.idiotsgardenmod.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class CoupangBoxMenu extends AbstractContainerMenu {
    public static final int CONTAINER_SIZE = 9;

    private final Container container;

    public CoupangBoxMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(CONTAINER_SIZE));
    }

    public CoupangBoxMenu(int containerId, Inventory playerInventory, Container container) {
        super(ModMenuTypes.COUPANG_BOX.get(), containerId);
        m_38869_(container, CONTAINER_SIZE);
        this.container = container;

        // Paired with the container's m_5785_ in m_6877_; both receive the player.
        container.m_5856_(playerInventory.f_35978_);

        // 1줄 × 9칸 상자 슬롯
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(container, col, 8 + col * 18, 20));
        }

        // 플레이어 인벤토리 3줄
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Grid row r, column c maps to inventory index c + 9r + 9. For example, row 1,
                // column 2 gives 20, drawn at x=44, y=69.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9,
                        8 + col * 18, 51 + row * 18));
            }
        }

        // 핫바
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 109));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        // index is a menu slot index, 0–44 for this layout.
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) return result;

        ItemStack slotStack = slot.m_7993_();
        // result is a copy taken before m_38903_ runs, so the pre-move stack is what gets returned
        // while slotStack is checked afterward.
        result = slotStack.m_41777_();

        // Container slots (0–8) are sent to the player range, CONTAINER_SIZE up to
        // f_38839_.size(), with the flag true. Player slots are sent to 0..CONTAINER_SIZE with
        // false. A false return from m_38903_ ends the call with f_41583_.
        if (index < CONTAINER_SIZE) {
            if (!this.m_38903_(slotStack, CONTAINER_SIZE, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else {
            if (!this.m_38903_(slotStack, 0, CONTAINER_SIZE, false)) {
                return ItemStack.f_41583_;
            }
        }

        // When slotStack reports m_41619_, the slot is set to f_41583_; otherwise m_6654_ is
        // called on it.
        if (slotStack.m_41619_()) slot.m_269060_(ItemStack.f_41583_);
        else slot.m_6654_();

        return result;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.container.m_5785_(player);
    }
}
