/*
 * Keeps a nine-slot storage block whose block state tracks whether it holds anything. Every change
 * that goes through m_6596_, plus onLoad, calls updateEmptyBlockState, which rewrites the EMPTY
 * property when it no longer matches m_7983_. openCount pairs m_5856_ and m_5785_ calls, so the
 * open sound and game event fire on the first open and the close ones when the count returns to 0.
 * hasStoredItems reads the same Items list from a bare tag without a block entity.
 */
package net.raltetro.idiotsgardenmod.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.raltetro.idiotsgardenmod.block.custom.CoupangBoxBlock;
import net.raltetro.idiotsgardenmod.inventory.CoupangBoxMenu;

import org.jetbrains.annotations.Nullable;

public class CoupangBoxBlockEntity extends BaseContainerBlockEntity {
    /**
     * Both the live list and the temporary list in hasStoredItems are sized from this value.
     */
    public static final int CONTAINER_SIZE = 9;
    public static final String ITEMS_TAG = "Items";

    private NonNullList<ItemStack> items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
    /**
     * Not written by m_183515_, so it starts at 0 after a reload.
     */
    private int openCount;

    public CoupangBoxBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.COUPANG_BOX.get(), pos, blockState);
    }

    @Override
    public int m_6643_() {
        return CONTAINER_SIZE;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = ContainerHelper.m_18969_(items, slot, amount);
        if (!stack.m_41619_()) {
            m_6596_();
        }
        return stack;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = ContainerHelper.m_18966_(items, slot);
        if (!stack.m_41619_()) {
            m_6596_();
        }
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        return this.f_58857_ != null
                && this.f_58857_.m_7702_(this.f_58858_) == this
                && player.m_20275_(
                this.f_58858_.m_123341_() + 0.5D,
                this.f_58858_.m_123342_() + 0.5D,
                this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Every slot accepts every item.
        return true;
    }

    @Override
    public void m_6211_() {
        items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
        m_6596_();
    }

    @Override
    public void m_6596_() {
        // Because this override runs for every call to m_6596_, the m_7407_, m_8016_, m_6836_ and
        // m_6211_ paths that call it all refresh the EMPTY property.
        super.m_6596_();
        updateEmptyBlockState();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Brings the EMPTY property in line with contents loaded from NBT, which m_142466_ alone
        // does not do.
        updateEmptyBlockState();
    }

    @Override
    public void m_5856_(Player player) {
        if (this.f_58859_ || player.m_5833_() || this.f_58857_ == null) {
            return;
        }

        // Clamps a negative count left by unmatched closes, so the next open is again treated as
        // the first.
        if (this.openCount < 0) {
            this.openCount = 0;
        }

        this.openCount++;
        // Only the step from 0 to 1 plays the open sound and event; a second viewer raises the
        // count to 2 silently.
        if (this.openCount == 1) {
            this.f_58857_.m_142346_(player, GameEvent.f_157803_, this.f_58858_);
            this.f_58857_.m_5594_(
                    null,
                    this.f_58858_,
                    SoundEvents.f_11725_,
                    SoundSource.BLOCKS,
                    0.5F,
                    1.0F);
        }
    }

    @Override
    public void m_5785_(Player player) {
        if (this.f_58859_ || player.m_5833_() || this.f_58857_ == null) {
            return;
        }

        this.openCount--;
        // With two viewers, the first close leaves 1 and stays silent, and the second reaches 0
        // and plays the close sound and event. Extra closes are pinned at 0.
        if (this.openCount <= 0) {
            this.openCount = 0;
            this.f_58857_.m_142346_(player, GameEvent.f_157802_, this.f_58858_);
            this.f_58857_.m_5594_(
                    null,
                    this.f_58858_,
                    SoundEvents.f_11724_,
                    SoundSource.BLOCKS,
                    0.5F,
                    1.0F);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Starts from a fresh list, so slots absent from the tag load as ItemStack.f_41583_.
        this.items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
        // 9 = list tag type
        if (tag.m_128425_(ITEMS_TAG, 9)) {
            ContainerHelper.m_18980_(tag, items);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18976_(tag, items, false);
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("gui.container.coupang_box");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory playerInventory) {
        return new CoupangBoxMenu(containerId, playerInventory, this);
    }

    public static boolean hasStoredItems(@Nullable CompoundTag tag) {
        // A null tag, or one without an Items list, counts as no items.
        if (tag == null || !tag.m_128425_(ITEMS_TAG, 9)) {
            return false;
        }

        // Decodes into a throwaway nine-slot list and returns true on the first stack that is not
        // m_41619_.
        NonNullList<ItemStack> storedItems = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, storedItems);
        for (ItemStack stack : storedItems) {
            if (!stack.m_41619_()) {
                return true;
            }
        }
        return false;
    }

    private void updateEmptyBlockState() {
        // Skipped when there is no level or level.m_5776_() is true, so only one side writes the
        // block state.
        if (this.f_58857_ == null || this.f_58857_.m_5776_()) {
            return;
        }

        BlockState blockState = m_58900_();
        // Block states without the EMPTY property are left alone.
        if (!blockState.m_61138_(CoupangBoxBlock.EMPTY)) {
            return;
        }

        boolean empty = m_7983_();
        // Calls m_7731_ with flag 3 only when the value differs, so unchanged contents cause no
        // block state write.
        if (blockState.m_61143_(CoupangBoxBlock.EMPTY) != empty) {
            this.f_58857_.m_7731_(this.f_58858_, blockState.m_61124_(CoupangBoxBlock.EMPTY, empty), 3);
        }
    }
}
