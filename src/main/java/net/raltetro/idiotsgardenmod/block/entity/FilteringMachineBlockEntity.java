/*
 * Runs a timed filtering process over seven slots: inputs 0-2, the catalyst at 3 and outputs 4-6.
 * Each call of tick moves progress up by one while the catalyst slot holds ModItems.FILTER and at
 * least one input has a FilteringRecipe whose result fits the outputs. After 200 such calls, each
 * input slot with a fitting recipe gives up one item and its result is merged into the outputs.
 * One filter is used per cycle, however many slots were processed. progress is shared by tick, the
 * saved tag and the dataAccess view given to FilteringMachineMenu.
 */
package net.raltetro.idiotsgardenmod.block.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.raltetro.idiotsgardenmod.inventory.FilteringMachineMenu;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.recipe.FilteringRecipe;
import net.raltetro.idiotsgardenmod.recipe.ModRecipeTypes;

public class FilteringMachineBlockEntity extends BaseContainerBlockEntity {
    public static final int INPUT_SLOT_COUNT = 3;
    public static final int CATALYST_SLOT = 3;
    public static final int OUTPUT_SLOT_START = 4;
    public static final int OUTPUT_SLOT_COUNT = 3;
    /**
     * 3 + 1 + 3 = 7 slots. The output loops run from OUTPUT_SLOT_START up to CONTAINER_SIZE, so
     * OUTPUT_SLOT_START must stay at INPUT_SLOT_COUNT + 1 for them to cover exactly slots 4-6.
     */
    public static final int CONTAINER_SIZE = INPUT_SLOT_COUNT + 1 + OUTPUT_SLOT_COUNT;
    public static final String ITEMS_TAG = "Items";
    private static final String PROGRESS_TAG = "Progress";
    /**
     * Number of qualifying tick calls per cycle; dataAccess reports it at index 1.
     */
    private static final int MAX_PROGRESS = 200;

    private NonNullList<ItemStack> items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
    private int progress;
    // Index 0 is the current progress, index 1 the progress needed to finish.
    private final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> MAX_PROGRESS;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            // Only index 0 can be written; writes to any other index are ignored because the total
            // is a constant.
            if (index == 0) {
                progress = value;
            }
        }

        @Override
        public int m_6499_() {
            // Two values, matching the indices that the getter answers.
            return 2;
        }
    };

    public FilteringMachineBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FILTERING_MACHINE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FilteringMachineBlockEntity machine) {
        if (level.m_5776_()) {
            return;
        }

        // Any call without a filter or a processable input drops partial progress to zero, so the
        // 200 calls must come without a break.
        if (!machine.hasFilter() || !machine.canProcessAnyInput(level)) {
            machine.resetProgress();
            return;
        }

        machine.progress++;
        // Starting from 0, the 200th qualifying call brings progress to 200 and falls through to
        // processing.
        if (machine.progress < MAX_PROGRESS) {
            return;
        }

        boolean processed = machine.processInputs(level);
        if (processed) {
            // The filter is spent only when at least one slot produced output.
            machine.consumeFilter();
            level.m_5594_(null, pos, SoundEvents.f_11772_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        // Progress goes back to 0 and m_6596_ runs on every completed cycle, whether or not
        // anything was processed.
        machine.progress = 0;
        machine.m_6596_();
    }

    /**
     * Walks the input slots in order, and each slot with a recipe whose result fits gives up one
     * item. insertResult runs before the next slot is checked, so results from earlier slots can
     * fill the outputs and make later slots skip. Returns true if any slot produced output.
     */
    private boolean processInputs(Level level) {
        boolean processed = false;
        for (int inputSlot = 0; inputSlot < INPUT_SLOT_COUNT; inputSlot++) {
            ItemStack input = items.get(inputSlot);
            if (input.m_41619_()) {
                continue;
            }

            Optional<FilteringRecipe> recipe = getRecipe(level, input);
            if (recipe.isEmpty()) {
                continue;
            }

            ItemStack result = recipe.get().m_8043_(level.m_9598_()).m_41777_();
            if (result.m_41619_() || !canInsertResult(result)) {
                continue;
            }

            // One item per slot per cycle, regardless of how large the input stack is. A slot left
            // m_41619_ is replaced by ItemStack.f_41583_.
            input.m_41774_(1);
            if (input.m_41619_()) {
                items.set(inputSlot, ItemStack.f_41583_);
            }
            insertResult(result);
            processed = true;
        }
        return processed;
    }

    /**
     * Matches against a one-slot SimpleContainer built from input.m_255036_(1), so a recipe sees a
     * single input stack rather than the machine's whole inventory.
     */
    private Optional<FilteringRecipe> getRecipe(Level level, ItemStack input) {
        SimpleContainer singleInput = new SimpleContainer(input.m_255036_(1));
        return level.m_7465_().m_44015_(ModRecipeTypes.FILTERING.get(), singleInput, level);
    }

    /**
     * The same test as processInputs but without changing anything, stopping at the first slot
     * that would give a fitting result. tick uses it to choose between advancing and resetting
     * progress.
     */
    private boolean canProcessAnyInput(Level level) {
        for (int inputSlot = 0; inputSlot < INPUT_SLOT_COUNT; inputSlot++) {
            ItemStack input = items.get(inputSlot);
            if (input.m_41619_()) {
                continue;
            }
            Optional<FilteringRecipe> recipe = getRecipe(level, input);
            if (recipe.isEmpty()) {
                continue;
            }
            ItemStack result = recipe.get().m_8043_(level.m_9598_());
            if (!result.m_41619_() && canInsertResult(result)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ModItems.FILTER counts as a catalyst; any other item in slot 3 stops progress.
     */
    private boolean hasFilter() {
        return items.get(CATALYST_SLOT).m_150930_(ModItems.FILTER.get());
    }

    private void consumeFilter() {
        ItemStack catalyst = items.get(CATALYST_SLOT);
        catalyst.m_41774_(1);
        if (catalyst.m_41619_()) {
            items.set(CATALYST_SLOT, ItemStack.f_41583_);
        }
    }

    /**
     * True if an output slot is m_41619_, or holds a stack matching result by m_150942_ whose
     * count plus result's count stays within m_41741_. With a limit of 64, 60 held plus 4 fits,
     * but 61 plus 4 does not.
     */
    private boolean canInsertResult(ItemStack result) {
        for (int outputSlot = OUTPUT_SLOT_START; outputSlot < CONTAINER_SIZE; outputSlot++) {
            ItemStack stack = items.get(outputSlot);
            if (stack.m_41619_()) {
                return true;
            }
            if (ItemStack.m_150942_(stack, result) && stack.m_41613_() + result.m_41613_() <= stack.m_41741_()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges into a matching non-empty output first and only then takes an empty slot, so repeated
     * results stack instead of spreading out. It repeats canInsertResult's test, so when that test
     * is false nothing is inserted.
     */
    private void insertResult(ItemStack result) {
        for (int outputSlot = OUTPUT_SLOT_START; outputSlot < CONTAINER_SIZE; outputSlot++) {
            ItemStack stack = items.get(outputSlot);
            if (stack.m_41619_()) {
                continue;
            }
            if (ItemStack.m_150942_(stack, result) && stack.m_41613_() + result.m_41613_() <= stack.m_41741_()) {
                stack.m_41769_(result.m_41613_());
                return;
            }
        }
        for (int outputSlot = OUTPUT_SLOT_START; outputSlot < CONTAINER_SIZE; outputSlot++) {
            if (items.get(outputSlot).m_41619_()) {
                items.set(outputSlot, result.m_41777_());
                return;
            }
        }
    }

    /**
     * Calls m_6596_ only when progress was non-zero, so idle ticks don't mark the entity changed
     * every time.
     */
    private void resetProgress() {
        if (progress != 0) {
            progress = 0;
            m_6596_();
        }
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

    /**
     * Stores the given stack object in the slot, then cuts its count to m_6893_ if it is larger.
     */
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
        // Requires that a level is set, that this entity is still the one at its position, and
        // that m_20275_ for the block centre (each coordinate + 0.5) is at most 64.0.
        return f_58857_ != null
            && f_58857_.m_7702_(f_58858_) == this
            && player.m_20275_((double) f_58858_.m_123341_() + 0.5, (double) f_58858_.m_123342_() + 0.5, (double) f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Inputs accept any item and slot 3 accepts only a filter. Output slots 4-6 fail this
        // check for every stack.
        if (slot < INPUT_SLOT_COUNT) {
            return true;
        }
        return slot == CATALYST_SLOT && stack.m_150930_(ModItems.FILTER.get());
    }

    @Override
    public void m_6211_() {
        items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
        m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag compoundTag) {
        super.m_142466_(compoundTag);
        // A fresh list is made before loading, so slots absent from the tag become
        // ItemStack.f_41583_ instead of keeping their old contents.
        items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
        // 9 is the NBT list tag type
        if (compoundTag.m_128425_(ITEMS_TAG, 9)) {
            ContainerHelper.m_18980_(compoundTag, items);
        }
        progress = compoundTag.m_128451_(PROGRESS_TAG);
    }

    @Override
    protected void m_183515_(CompoundTag compoundTag) {
        super.m_183515_(compoundTag);
        ContainerHelper.m_18976_(compoundTag, items, false);
        compoundTag.m_128405_(PROGRESS_TAG, progress);
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("gui.container.filtering_machine");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        // The menu gets dataAccess so it can read progress and MAX_PROGRESS by index.
        return new FilteringMachineMenu(containerId, inventory, this, dataAccess);
    }
}
