/*
 * Builds the menu for a 7-slot machine container plus two synced data values. It has three input
 * slots (0–2), a catalyst slot (3) that only accepts ModItems.FILTER, and three output slots (4–6)
 * that refuse placed stacks, followed by 27 player inventory slots (7–33) and 9 hotbar slots
 * (34–42). getProgressScaled turns the data pair into an arrow width. m_7648_ routes a stack by
 * menu index: container slots go to the player, filters go to the catalyst slot, and other items
 * go to the inputs, or between grid and hotbar when that fails.
 */
package net.raltetro.idiotsgardenmod.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class FilteringMachineMenu extends AbstractContainerMenu {
    public static final int INPUT_SLOT_COUNT = 3;
    public static final int CATALYST_SLOT = 3;
    public static final int OUTPUT_SLOT_START = 4;
    public static final int OUTPUT_SLOT_COUNT = 3;
    /**
     * Equals 3 inputs + 1 catalyst + 3 outputs; the slot constants above and below assume this
     * order.
     */
    public static final int CONTAINER_SIZE = 7;
    private static final int DATA_COUNT = 2;

    private static final int PLAYER_INVENTORY_START = 7;
    /**
     * End bounds are exclusive. 7..34 covers the 27 grid slots and 34..43 the 9 hotbar slots, so
     * HOTBAR_END is one past the last menu index, 42.
     */
    private static final int PLAYER_INVENTORY_END = 34;
    private static final int HOTBAR_START = 34;
    private static final int HOTBAR_END = 43;

    private static final int PROGRESS_ARROW_WIDTH = 24;

    private final Container container;
    private final ContainerData data;

    public FilteringMachineMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(CONTAINER_SIZE), new SimpleContainerData(DATA_COUNT));
    }

    public FilteringMachineMenu(int containerId, Inventory playerInventory, Container container, ContainerData data) {
        super(ModMenuTypes.FILTERING_MACHINE.get(), containerId);
        m_38869_(container, CONTAINER_SIZE);
        // Holds DATA_COUNT values: index 0 is progress and index 1 its maximum, as
        // getProgressScaled reads them.
        m_38886_(data, DATA_COUNT);
        this.container = container;
        this.data = data;

        container.m_5856_(playerInventory.f_35978_);

        this.m_38897_(new Slot(container, 0, 53, 17));
        this.m_38897_(new Slot(container, 1, 53, 35));
        this.m_38897_(new Slot(container, 2, 53, 53));
        this.m_38897_(new Slot(container, CATALYST_SLOT, 80, 58) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Accepts only stacks that pass m_150930_ against the filter item; m_7648_ matches
                // this by sending filters to CATALYST_SLOT.
                return stack.m_150930_(ModItems.FILTER.get());
            }
        });

        this.addOutputSlot(container, OUTPUT_SLOT_START, 107, 17);
        this.addOutputSlot(container, OUTPUT_SLOT_START + 1, 107, 35);
        this.addOutputSlot(container, OUTPUT_SLOT_START + 2, 107, 53);

        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.m_38897_(new Slot(playerInventory, column + row * 9 + 9,
                        8 + column * 18, 84 + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column) {
            this.m_38897_(new Slot(playerInventory, column, 8 + column * 18, 142));
        }

        // Called after all slots are added, with the same ContainerData that getProgressScaled
        // reads.
        this.m_38884_(data);
    }

    private void addOutputSlot(Container container, int slotIndex, int x, int y) {
        this.m_38897_(new Slot(container, slotIndex, x, y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Output slots refuse every stack on m_5857_, so items can only be taken out of
                // them.
                return false;
            }
        });
    }

    public int getProgressScaled() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        if (progress <= 0 || maxProgress <= 0) return 0;
        // Scales progress to 0..24 with integer division: progress 50 of 200 gives 50*24/200 = 6.
        // Non-positive progress or maximum returns 0 before the division, so a maximum of 0 is
        // never divided by.
        return progress * PROGRESS_ARROW_WIDTH / maxProgress;
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) return result;

        ItemStack slotStack = slot.m_7993_();
        result = slotStack.m_41777_();

        // Output slots (4–6) are sent across the whole player range 7..43 with the flag true. Then
        // m_40234_ receives the moved stack and the pre-move copy.
        if (index >= OUTPUT_SLOT_START && index < PLAYER_INVENTORY_START) {
            if (!this.m_38903_(slotStack, PLAYER_INVENTORY_START, HOTBAR_END, true)) return ItemStack.f_41583_;
            slot.m_40234_(slotStack, result);
        } else if (index < PLAYER_INVENTORY_START) {
            // Input and catalyst slots (0–3) are sent to the player range with the flag false.
            if (!this.m_38903_(slotStack, PLAYER_INVENTORY_START, HOTBAR_END, false)) return ItemStack.f_41583_;
        } else if (slotStack.m_150930_(ModItems.FILTER.get())) {
            // A filter from the player targets only CATALYST_SLOT, because the range 3..4 holds
            // that single slot.
            if (!this.m_38903_(slotStack, CATALYST_SLOT, OUTPUT_SLOT_START, false)) return ItemStack.f_41583_;
        } else if (!this.m_38903_(slotStack, 0, INPUT_SLOT_COUNT, false)) {
            if (index < HOTBAR_START) {
                // Other player items first try the inputs 0..2. If that fails, a grid item (index
                // below 34) goes to the hotbar and a hotbar item to the grid.
                if (!this.m_38903_(slotStack, HOTBAR_START, HOTBAR_END, false)) return ItemStack.f_41583_;
            } else {
                if (!this.m_38903_(slotStack, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, false)) return ItemStack.f_41583_;
            }
        }

        if (slotStack.m_41619_()) slot.m_269060_(ItemStack.f_41583_);
        else slot.m_6654_();

        // If m_41613_ is the same on slotStack and the pre-move copy, the call returns f_41583_
        // and skips m_142406_.
        if (slotStack.m_41613_() == result.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, slotStack);
        return result;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.container.m_5785_(player);
    }
}
