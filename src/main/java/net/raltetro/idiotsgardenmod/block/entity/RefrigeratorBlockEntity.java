/*
 * Runs a block entity that holds four input slots and four output slots and, on the server, turns
 * one item from each input slot into its refrigerating recipe result on a repeating timer. Each
 * tick recomputes the timer length from the block's height, counts progress up only while some
 * input can produce a result that fits the outputs, and processes every eligible input slot at
 * once when the count reaches the limit. Progress and the limit are exposed to the menu through a
 * two-value data view, and the item list and progress are saved to and loaded from the block's
 * tag.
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
import net.raltetro.idiotsgardenmod.inventory.RefrigeratorMenu;
import net.raltetro.idiotsgardenmod.recipe.ModRecipeTypes;
import net.raltetro.idiotsgardenmod.recipe.RefrigeratorRecipe;

public class RefrigeratorBlockEntity extends BaseContainerBlockEntity {
    public static final int INPUT_SLOT_COUNT = 4;
    /**
     * Equals INPUT_SLOT_COUNT, so slots 0–3 are inputs and slots 4–7 are outputs.
     */
    public static final int OUTPUT_SLOT_START = 4;
    public static final int OUTPUT_SLOT_COUNT = 4;
    public static final int CONTAINER_SIZE = INPUT_SLOT_COUNT + OUTPUT_SLOT_COUNT;
    public static final String ITEMS_TAG = "Items";
    private static final String PROGRESS_TAG = "Progress";
    private static final int DEFAULT_MAX_PROGRESS = 1_200;

    private NonNullList<ItemStack> items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
    private int progress;
    private int maxProgress = DEFAULT_MAX_PROGRESS;

    /**
     * Index 0 reads and writes progress and index 1 reads and writes maxProgress; other indices
     * read 0 and ignore writes.
     */
    private final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
            }
        }

        @Override
        public int m_6499_() {
            return 2;
        }
    };

    public RefrigeratorBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.REFRIGERATOR.get(), pos, blockState);
    }

    /**
     * Returns early on the client side. Progress restarts whenever no input slot can currently
     * produce a result that fits the outputs.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, RefrigeratorBlockEntity refrigerator) {
        if (level.m_5776_()) {
            return;
        }

        // Recomputed every tick from the position, which is why maxProgress is never saved.
        refrigerator.maxProgress = getMaxProgress(pos);

        if (!refrigerator.hasInput()) {
            refrigerator.resetProgress();
            return;
        }

        if (!refrigerator.canProcessAnyInput(level)) {
            refrigerator.resetProgress();
            return;
        }

        refrigerator.progress++;
        if (refrigerator.progress < refrigerator.maxProgress) {
            return;
        }

        // Every eligible input slot is processed in this one batch; the counter then restarts even
        // if nothing was produced.
        boolean processed = refrigerator.processInputs(level, pos);
        refrigerator.progress = 0;
        if (processed) {
            level.m_5594_(null, pos, SoundEvents.f_11986_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        refrigerator.m_6596_();
    }

    // The higher the block sits above Y=60, the shorter the processing time.
    private static int getMaxProgress(BlockPos pos) {
        // For example, Y=70 gives 10 and ceil(10000/10)=1000 ticks; Y=65 gives 5, whose 2000 is
        // capped to 1200, so heights of 1 to 8 above 60 still give the full 1200.
        int heightAbove60 = pos.m_123342_() - 60;
        if (heightAbove60 <= 0) {
            return DEFAULT_MAX_PROGRESS;
        }

        int scaledProgress = (int) Math.ceil(10_000.0D / heightAbove60);
        return Math.min(DEFAULT_MAX_PROGRESS, Math.max(1, scaledProgress));
    }

    /**
     * Takes one item per input slot in slot order. canInsertResult is checked again per slot, so
     * once earlier results fill the outputs, later slots are skipped and keep their items.
     */
    private boolean processInputs(Level level, BlockPos pos) {
        boolean processed = false;
        for (int slot = 0; slot < INPUT_SLOT_COUNT; slot++) {
            ItemStack input = items.get(slot);
            if (input.m_41619_()) {
                continue;
            }

            Optional<RefrigeratorRecipe> recipe = getRecipe(level, input);
            if (recipe.isEmpty()) {
                continue;
            }

            ItemStack result = recipe.get().m_8043_(level.m_9598_()).m_41777_();
            if (result.m_41619_() || !canInsertResult(result)) {
                continue;
            }

            // Shrinks the stored stack in place; a stack shrunk to nothing is replaced by the
            // shared empty stack.
            input.m_41774_(1);
            if (input.m_41619_()) {
                items.set(slot, ItemStack.f_41583_);
            }

            insertResult(result);
            processed = true;
        }
        return processed;
    }

    private Optional<RefrigeratorRecipe> getRecipe(Level level, ItemStack input) {
        // Matching uses a one-item copy of the input, so the stack count plays no part in choosing
        // a recipe.
        SimpleContainer recipeInput = new SimpleContainer(input.m_255036_(1));
        return level.m_7465_().m_44015_(ModRecipeTypes.REFRIGERATING.get(), recipeInput, level);
    }

    /**
     * Same checks as processInputs without changing anything, so tick only counts progress when
     * the batch would produce at least one result.
     */
    private boolean canProcessAnyInput(Level level) {
        for (int slot = 0; slot < INPUT_SLOT_COUNT; slot++) {
            ItemStack input = items.get(slot);
            if (input.m_41619_()) {
                continue;
            }

            Optional<RefrigeratorRecipe> recipe = getRecipe(level, input);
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
     * The whole result count must fit into a single slot, either an empty one or a stack of the
     * same item and tags with enough room below its max size.
     */
    private boolean canInsertResult(ItemStack result) {
        for (int slot = OUTPUT_SLOT_START; slot < CONTAINER_SIZE; slot++) {
            ItemStack output = items.get(slot);
            if (output.m_41619_()) {
                return true;
            }

            if (ItemStack.m_150942_(output, result)
                    && output.m_41613_() + result.m_41613_() <= output.m_41741_()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges into the first matching stack with room before using the first empty slot, so outputs
     * fill up before new slots are opened. Does nothing if neither exists, which callers rule out
     * with canInsertResult.
     */
    private void insertResult(ItemStack result) {
        for (int slot = OUTPUT_SLOT_START; slot < CONTAINER_SIZE; slot++) {
            ItemStack output = items.get(slot);
            if (!output.m_41619_()
                    && ItemStack.m_150942_(output, result)
                    && output.m_41613_() + result.m_41613_() <= output.m_41741_()) {
                output.m_41769_(result.m_41613_());
                return;
            }
        }

        for (int slot = OUTPUT_SLOT_START; slot < CONTAINER_SIZE; slot++) {
            if (items.get(slot).m_41619_()) {
                items.set(slot, result.m_41777_());
                return;
            }
        }
    }

    private boolean hasInput() {
        for (int slot = 0; slot < INPUT_SLOT_COUNT; slot++) {
            if (!items.get(slot).m_41619_()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the entity changed only when progress was nonzero, so idle ticks do not mark it dirty.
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
     * The stack is clamped after it is stored, and the clamp affects the stored object itself.
     */
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Valid only while this entity is still the one at its position and the player is within 8
        // blocks (squared distance 64) of the block centre.
        return this.f_58857_ != null
                && this.f_58857_.m_7702_(this.f_58858_) == this
                && player.m_20275_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Only the input slots accept placement; the output slots are filled only by processing.
        return slot < OUTPUT_SLOT_START;
    }

    @Override
    public void m_6211_() {
        items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
        m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh list is made first so slots missing from the tag load as empty instead of
        // keeping old items.
        items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
        // With the false flag used when saving, the list tag (type 9) can be absent when every
        // slot is empty.
        if (tag.m_128425_(ITEMS_TAG, 9)) {
            ContainerHelper.m_18980_(tag, items);
        }
        progress = tag.m_128451_(PROGRESS_TAG);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18976_(tag, items, false);
        tag.m_128405_(PROGRESS_TAG, progress);
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("gui.container.refrigerator");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        // The menu gets this container and dataAccess, so its progress values follow this entity's
        // fields.
        return new RefrigeratorMenu(containerId, inventory, this, dataAccess);
    }

}
