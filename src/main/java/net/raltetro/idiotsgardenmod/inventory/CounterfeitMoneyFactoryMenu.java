/*
 * Builds the slot layout for a seven-slot machine container plus the player's inventory. It routes
 * quick moves between those slot index ranges and turns two synced data values into a scaled
 * progress width. The constructor adds slots in a fixed order: six inputs, one output, 27
 * inventory slots and 9 hotbar slots. The index constants below depend on that order. When a
 * server player takes a non-empty stack from the output slot, directly or through a quick move,
 * the code reaches a helper that looks up an advancement in the idiotsgardenmod namespace.
 */
package net.raltetro.idiotsgardenmod.inventory;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class CounterfeitMoneyFactoryMenu extends AbstractContainerMenu {
    /**
     * Container indices 0 to 5 are inputs and index 6 is the output, so CONTAINER_SIZE is the
     * input count plus one.
     */
    public static final int INPUT_SLOT_COUNT = 6;
    public static final int OUTPUT_SLOT = 6;
    public static final int CONTAINER_SIZE = 7;
    private static final int DATA_COUNT = 2;

    /**
     * Menu slot ranges use exclusive ends: 7 to 33 are the 27 main inventory slots and 34 to 42
     * are the 9 hotbar slots. These ranges hold only while the constructor adds slots in its
     * current order.
     */
    private static final int PLAYER_INVENTORY_START = 7;
    private static final int PLAYER_INVENTORY_END = 34;
    private static final int HOTBAR_START = 34;
    private static final int HOTBAR_END = 43;
    private static final int PROGRESS_ARROW_WIDTH = 24;

    private final Container container;
    private final ContainerData data;

    public CounterfeitMoneyFactoryMenu(int containerId, Inventory playerInventory) {
        // Backs the menu with new storage of the expected sizes, so the layout works without a
        // caller-supplied container or data.
        this(containerId, playerInventory, new SimpleContainer(CONTAINER_SIZE), new SimpleContainerData(DATA_COUNT));
    }

    public CounterfeitMoneyFactoryMenu(int containerId, Inventory playerInventory, Container container, ContainerData data) {
        super(ModMenuTypes.COUNTERFEIT_MONEY_FACTORY.get(), containerId);
        m_38869_(container, CONTAINER_SIZE);
        m_38886_(data, DATA_COUNT);
        this.container = container;
        this.data = data;

        container.m_5856_(playerInventory.f_35978_);

        // 왼쪽 : 투입 슬롯 2행 × 3칸 (상단 y=26 / 하단 y=44)
        this.m_38897_(new Slot(container, 0, 29,  26));
        this.m_38897_(new Slot(container, 1, 47,  26));
        this.m_38897_(new Slot(container, 2, 65,  26));
        this.m_38897_(new Slot(container, 3, 29,  44));
        this.m_38897_(new Slot(container, 4, 47,  44));
        this.m_38897_(new Slot(container, 5, 65,  44));
        this.addOutputSlot(container, OUTPUT_SLOT, 126, 35);

        // 플레이어 인벤토리
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Inventory index column + row * 9 + 9 skips the first nine entries, which the
                // hotbar loop adds instead; for example, row 1, column 2 is inventory index 20 at
                // x=44, y=102.
                this.m_38897_(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        // 플레이어 핫바
        for (int column = 0; column < 9; ++column) {
            // Hotbar slots take inventory indices 0 to 8 on a single row at y=142.
            this.m_38897_(new Slot(playerInventory, column, 8 + column * 18, 142));
        }

        this.m_38884_(data);
    }

    private void addOutputSlot(Container container, int slotIndex, int x, int y) {
        this.m_38897_(new Slot(container, slotIndex, x, y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                super.m_142406_(player, stack);
                // The helper is reached only for a server player and a non-empty stack, so
                // client-side calls never look up advancements.
                if (player instanceof ServerPlayer serverPlayer && !stack.m_41619_()) {
                    CounterfeitMoneyFactoryMenu.awardAdvancement(serverPlayer, "make_counterfeit_money");
                }
            }
        });
    }

    public int getProgressScaled() {
        int progress    = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        // A non-positive value in either entry yields 0, which also keeps a zero maxProgress out
        // of the division.
        if (progress <= 0 || maxProgress <= 0) return 0;
        // Integer division scales to the 24-pixel arrow; progress 50 of 200 gives 50 * 24 / 200 =
        // 6.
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

        // The output slot targets the whole player range 7 to 43 with the last flag true, and
        // input slots target the same range with false. A player slot first tries slots 0 to 6, a
        // range that excludes the output, then falls back to the other player section.
        if (index == OUTPUT_SLOT) {
            if (!this.m_38903_(slotStack, PLAYER_INVENTORY_START, HOTBAR_END, true)) return ItemStack.f_41583_;
            if (player instanceof ServerPlayer serverPlayer && !result.m_41619_()) {
                awardAdvancement(serverPlayer, "make_counterfeit_money");
            }
            slot.m_40234_(slotStack, result);
        } else if (index < PLAYER_INVENTORY_START) {
            if (!this.m_38903_(slotStack, PLAYER_INVENTORY_START, HOTBAR_END, false)) return ItemStack.f_41583_;
        } else if (!this.m_38903_(slotStack, 0, INPUT_SLOT_COUNT, false)) {
            if (index < HOTBAR_START) {
                if (!this.m_38903_(slotStack, HOTBAR_START, HOTBAR_END, false)) return ItemStack.f_41583_;
            } else {
                if (!this.m_38903_(slotStack, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, false)) return ItemStack.f_41583_;
            }
        }

        if (slotStack.m_41619_()) slot.m_269060_(ItemStack.f_41583_);
        else slot.m_6654_();
        // An unchanged count means nothing moved, so an empty stack is returned instead of the
        // copy.
        if (slotStack.m_41613_() == result.m_41613_()) return ItemStack.f_41583_;

        slot.m_142406_(player, slotStack);
        return result;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.container.m_5785_(player);
    }

    private static void awardAdvancement(ServerPlayer player, String path) {
        // The id is idiotsgardenmod:<path>; a null lookup, as for an unknown path, ends the method
        // without further calls.
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", path));
        if (advancement == null) return;
        PlayerAdvancements advancements = player.m_8960_();
        // Each criterion name from m_8219_ is passed to m_135988_ in turn.
        for (String criterion : advancements.m_135996_(advancement).m_8219_()) {
            advancements.m_135988_(advancement, criterion);
        }
    }
}
