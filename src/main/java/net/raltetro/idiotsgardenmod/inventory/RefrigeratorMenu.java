/*
 * Builds the menu for an 8-slot container with two synced data values. Four input slots (0–3) sit
 * in a 2×2 grid on the left and four output slots (4–7) that refuse placed stacks sit on the
 * right, followed by 27 player inventory slots (8–34) and 9 hotbar slots (35–43).
 * getProgressScaled converts the data pair into an arrow width. m_7648_ moves stacks between the
 * container and the player inventory by index range.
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

public class RefrigeratorMenu extends AbstractContainerMenu {
    public static final int INPUT_SLOT_COUNT   = 4;
    public static final int OUTPUT_SLOT_START  = INPUT_SLOT_COUNT;            // 4
    public static final int OUTPUT_SLOT_COUNT  = 4;
    public static final int CONTAINER_SIZE     = INPUT_SLOT_COUNT + OUTPUT_SLOT_COUNT; // 8
    private static final int DATA_COUNT        = 2;

    private static final int PLAYER_INVENTORY_START = CONTAINER_SIZE;          // 8
    private static final int PLAYER_INVENTORY_END   = PLAYER_INVENTORY_START + 27; // 35
    private static final int HOTBAR_START           = PLAYER_INVENTORY_END;    // 35
    /**
     * Ranges are end-exclusive. HOTBAR_END of 44 is one past the last menu index, 43, and
     * PLAYER_INVENTORY_END doubles as HOTBAR_START.
     */
    private static final int HOTBAR_END             = HOTBAR_START + 9;        // 44

    private static final int PROGRESS_ARROW_WIDTH = 24;

    private final Container container;
    private final ContainerData data;

    public RefrigeratorMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory,
                new SimpleContainer(CONTAINER_SIZE),
                new SimpleContainerData(DATA_COUNT));
    }

    public RefrigeratorMenu(int containerId, Inventory playerInventory,
                            Container container, ContainerData data) {
        super(ModMenuTypes.REFRIGERATOR.get(), containerId);
        m_38869_(container, CONTAINER_SIZE);
        // Data index 0 is progress and index 1 its maximum, as getProgressScaled reads them.
        m_38886_(data, DATA_COUNT);
        this.container = container;
        this.data = data;

        // Matched by the container's m_5785_ in m_6877_; both receive the player.
        container.m_5856_(playerInventory.f_35978_);

        // 좌2열(x=27,50) / 우2열(x=110,133)
        // 1행: y=24 → 2행: y=47
        this.m_38897_(new Slot(container, 0,  27, 24));  // 입력 1행
        this.m_38897_(new Slot(container, 1,  50, 24));  // 입력 1행
        this.m_38897_(new Slot(container, 2,  27, 47));  // 입력 2행
        this.m_38897_(new Slot(container, 3,  50, 47));  // 입력 2행

        // 1행: 110,133 / 2행: 110,133
        this.addOutputSlot(container, OUTPUT_SLOT_START,      110, 24);
        this.addOutputSlot(container, OUTPUT_SLOT_START + 1,  133, 24);
        this.addOutputSlot(container, OUTPUT_SLOT_START + 2,  110, 47);
        this.addOutputSlot(container, OUTPUT_SLOT_START + 3,  133, 47);

        // 플레이어 인벤토리 3줄
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Row r, column c maps to inventory index c + 9r + 9. For example, row 2, column 0
                // gives 27, drawn at x=8, y=120.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9,
                        8 + col * 18, 84 + row * 18));
            }
        }

        // 핫바
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // Added after the slots; getProgressScaled reads the same data object.
        this.m_38884_(data);
    }

    private void addOutputSlot(Container container, int slotIndex, int x, int y) {
        // Each output slot overrides m_5857_ to return false, so nothing can be placed into
        // indices 4–7.
        this.m_38897_(new Slot(container, slotIndex, x, y) {
            @Override
            public boolean m_5857_(ItemStack stack) { return false; }
        });
    }

    public int getProgressScaled() {
        int progress    = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        if (progress <= 0 || maxProgress <= 0) return 0;
        // Integer scaling to 0..24: progress 30 of 120 gives 30*24/120 = 6. Zero or negative
        // values return 0 before the division.
        return progress * PROGRESS_ARROW_WIDTH / maxProgress;
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result  = ItemStack.f_41583_;
        Slot      slot    = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) return result;

        ItemStack slotStack = slot.m_7993_();
        result = slotStack.m_41777_();

        // Output slots 4–7 are sent into the player range 8..44 with the flag true. m_40234_ then
        // receives the moved stack and the copy kept in result.
        if (index >= OUTPUT_SLOT_START && index < CONTAINER_SIZE) {
            // 출력 → 인벤토리
            if (!this.m_38903_(slotStack, CONTAINER_SIZE, HOTBAR_END, true)) return ItemStack.f_41583_;
            slot.m_40234_(slotStack, result);
        } else if (index < CONTAINER_SIZE) {
            // 입력 → 인벤토리
            if (!this.m_38903_(slotStack, CONTAINER_SIZE, HOTBAR_END, false)) return ItemStack.f_41583_;
        } else {
            // 인벤토리 → 입력
            if (!this.m_38903_(slotStack, 0, INPUT_SLOT_COUNT, false)) {
                // Reached when the inputs 0..3 take nothing. Grid items (index below 35) go to the
                // hotbar and hotbar items to the grid 8..35. No slot here checks the item type,
                // unlike the catalyst slot in FilteringMachineMenu.
                if (index < HOTBAR_START) {
                    if (!this.m_38903_(slotStack, HOTBAR_START, HOTBAR_END, false)) return ItemStack.f_41583_;
                } else {
                    if (!this.m_38903_(slotStack, PLAYER_INVENTORY_START, HOTBAR_START, false)) return ItemStack.f_41583_;
                }
            }
        }

        if (slotStack.m_41619_()) slot.m_269060_(ItemStack.f_41583_);
        else slot.m_6654_();
        // Equal m_41613_ counts before and after the move make the call return f_41583_ without
        // calling m_142406_.
        if (slotStack.m_41613_() == result.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, slotStack);
        return result;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Runs after the superclass m_6877_ and pairs with the m_5856_ call made in the
        // constructor.
        this.container.m_5785_(player);
    }
}
