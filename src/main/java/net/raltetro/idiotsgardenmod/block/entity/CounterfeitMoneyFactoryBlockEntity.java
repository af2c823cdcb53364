/*
 * Runs a seven-slot crafting block: each call of tick checks that input slots 0 to 5 hold the same
 * item and that a COUNTERFEITING recipe matches them, then advances progress toward MAX_PROGRESS.
 * When progress reaches 100, process takes one item from each input slot and adds the recipe
 * result to slot 6, and a sound plays. Any check that fails on the way resets progress to 0.
 * progress is shared with the menu through dataAccess and saved to NBT alongside the items.
 */
package net.raltetro.idiotsgardenmod.block.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.raltetro.idiotsgardenmod.inventory.CounterfeitMoneyFactoryMenu;
import net.raltetro.idiotsgardenmod.recipe.CounterfeitingRecipe;
import net.raltetro.idiotsgardenmod.recipe.ModRecipeTypes;
import net.raltetro.idiotsgardenmod.sound.ModSounds;

/**
 * 위폐공장 BlockEntity.
 *
 * 6개 입력 슬롯에 같은 아이템이 모두 채워지면 레시피에 따라 출력 슬롯으로 위폐 제조.
 *
 * ContainerData (Menu에 전달):
 * - index 0: progress (0~MAX_PROGRESS)
 * - index 1: maxProgress
 */
public class CounterfeitMoneyFactoryBlockEntity extends BaseContainerBlockEntity {
    // 입력 슬롯 6개 (0~5) + 출력 슬롯 1개 (6)
    public static final int INPUT_SLOT_COUNT  = 6;
    /**
     * The output slot sits right after the inputs, so loops over 0 to INPUT_SLOT_COUNT - 1 never
     * touch it, and CONTAINER_SIZE equals INPUT_SLOT_COUNT + 1.
     */
    public static final int OUTPUT_SLOT       = 6;
    public static final int CONTAINER_SIZE    = 7;

    // NBT 키
    public static final String ITEMS_TAG    = "Items";
    /**
     * The same key is used by m_142466_ and m_183515_, so both must change together.
     */
    private static final String PROGRESS_TAG = "Progress";

    // 제조 한 사이클 소요 틱 (5초 = 100틱)
    private static final int MAX_PROGRESS = 100;

    // 인벤토리 (입력 6 + 출력 1)
    private NonNullList<ItemStack> items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);

    // 진행도
    private int progress = 0;

    // ContainerData: Menu ↔ BlockEntity 동기화
    private final ContainerData dataAccess = new ContainerData() {
        // Index 0 reports the live progress and index 1 the fixed cycle length, so a reader can
        // form the ratio progress / 100; any other index yields 0.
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
            // Only progress is writable; a write to index 1 or any other index is dropped, so
            // MAX_PROGRESS cannot be changed through this data.
            if (index == 0) progress = value;
        }

        @Override
        public int m_6499_() { return 2; }
    };

    public CounterfeitMoneyFactoryBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.COUNTERFEIT_MONEY_FACTORY.get(), pos, blockState);
    }

    // =========================================================================
    // 서버 틱: 제조 사이클 진행
    // =========================================================================

    public static void tick(Level level, BlockPos pos, BlockState state, CounterfeitMoneyFactoryBlockEntity blockEntity) {
        // Work only happens when level.m_5776_() is false, so progress and item changes run on one
        // side only.
        if (level.m_5776_()) return;

        Optional<CounterfeitingRecipe> recipeOpt = blockEntity.getCurrentRecipe(level);
        // Progress only builds up over an unbroken run of calls where a recipe matches and its
        // output fits slot 6. A single failing call, such as one after an input is removed or when
        // the output slot is full, drops progress back to 0.
        if (recipeOpt.isEmpty() ||
                !blockEntity.canInsertResult(recipeOpt.get().m_8043_(level.m_9598_()))) {
            blockEntity.resetProgress();
            return;
        }

        // With MAX_PROGRESS at 100, progress goes 1, 2, ... 99 and returns early each time; the
        // 100th qualifying call falls through to process.
        blockEntity.progress++;
        if (blockEntity.progress < MAX_PROGRESS) return;

        // process repeats the fit check and may still return false; then no sound plays, but
        // progress is cleared all the same.
        if (blockEntity.process(recipeOpt.get(), level)) {
            level.m_5594_(
                    null,
                    pos,
                    ModSounds.MAKE_COUNTERFEIT_MONEY.get(),
                    SoundSource.BLOCKS,
                    1.0f,
                    1.0f);
        }
        blockEntity.progress = 0;
        // Marks the block entity only after a finished cycle; the per-call increments above do not
        // call m_6596_.
        blockEntity.m_6596_();
    }

    // =========================================================================
    // 제조 로직
    // =========================================================================

    private boolean process(CounterfeitingRecipe recipe, Level level) {
        ItemStack output = recipe.m_8043_(level.m_9598_()).m_41777_();
        // Returns before consuming anything if the output is m_41619_ or would not fit, so inputs
        // are never taken without a result.
        if (output.m_41619_() || !canInsertResult(output)) {
            return false;
        }

        // 입력 아이템 6개 소모 (슬롯 0~5 각각 1개씩)
        for (int i = 0; i < INPUT_SLOT_COUNT; i++) {
            ItemStack stack = items.get(i);
            stack.m_41774_(1);
            // A stack left m_41619_ after m_41774_(1) is swapped for ItemStack.f_41583_.
            if (stack.m_41619_()) items.set(i, ItemStack.f_41583_);
        }

        // No fit check is needed here because it passed at the top of process.
        insertResult(output);
        return true;
    }

    // =========================================================================
    // 레시피 조회
    // =========================================================================

    /**
     * 현재 입력 슬롯 6개에 같은 아이템이 있는지 확인하고 레시피를 반환.
     *
     * 조건: 슬롯 0~5 각각 비어있지 않으며 모두 같은 아이템
     */
    private Optional<CounterfeitingRecipe> getCurrentRecipe(Level level) {
        // 입력 슬롯이 완전히 채워지고 모두 같은 아이템인지 확인
        if (!hasSixSameInputs()) {
            // Skips the recipe lookup on any call where the six-slot rule already fails.
            return Optional.empty();
        }

        // 레시피 매칭용 임시 컨테이너 생성 (슬롯 0~5, count=1씩)
        SimpleContainer sc = new SimpleContainer(INPUT_SLOT_COUNT);
        for (int i = 0; i < INPUT_SLOT_COUNT; i++) {
            // The matcher is given this separate SimpleContainer, not the block entity, and each
            // slot holds m_255036_(1) of the input. Matching therefore depends on the item in each
            // slot, not on how many are stacked there.
            sc.m_6836_(i, items.get(i).m_255036_(1));
        }

        // An empty result here makes tick reset progress.
        return level.m_7465_()
                .m_44015_(ModRecipeTypes.COUNTERFEITING.get(), sc, level);
    }

    /**
     * 슬롯 0~5가 모두 채워지고 모두 같은 아이템인가?
     *
     * 6개가 모두 채워지기 전에는 레시피 매칭을 시도하지 않음.
     */
    private boolean hasSixSameInputs() {
        ItemStack first = items.get(0);
        // Every slot is compared against slot 0, so one empty or differing slot among 1 to 5 fails
        // the whole check. For example, five matching stacks with slot 5 empty return false.
        if (first.m_41619_()) return false;

        for (int i = 1; i < INPUT_SLOT_COUNT; i++) {
            ItemStack current = items.get(i);
            if (current.m_41619_()) return false;
            if (!ItemStack.m_150942_(first, current)) return false;
        }
        return true;
    }

    // =========================================================================
    // 출력 슬롯 관리
    // =========================================================================

    private boolean canInsertResult(ItemStack result) {
        ItemStack outputStack = items.get(OUTPUT_SLOT);
        // An empty output slot always accepts. Otherwise the stacks must pass m_150942_ and the
        // combined count must stay within m_41741_ of the existing stack. If that limit is 64, an
        // output holding 60 plus a result of 8 gives 68 and is refused, so tick keeps resetting
        // until slot 6 has room.
        return outputStack.m_41619_() ||
                (ItemStack.m_150942_(outputStack, result) &&
                        outputStack.m_41613_() + result.m_41613_() <= outputStack.m_41741_());
    }

    private void insertResult(ItemStack result) {
        ItemStack outputStack = items.get(OUTPUT_SLOT);
        // Assumes canInsertResult passed; the count is added without any cap.
        if (outputStack.m_41619_()) {
            items.set(OUTPUT_SLOT, result.m_41777_());
        } else {
            outputStack.m_41769_(result.m_41613_());
        }
    }

    /** 진행도 초기화 */
    private void resetProgress() {
        // Calls m_6596_ only when progress actually changes, so an idle block already at 0 does
        // not mark itself on every call.
        if (progress != 0) {
            progress = 0;
            m_6596_();
        }
    }

    // =========================================================================
    // Container 구현
    // =========================================================================

    @Override public int m_6643_() { return CONTAINER_SIZE; }

    @Override
    public boolean m_7983_() {
        // Counts the output slot too, so a factory holding only finished output is not empty.
        for (ItemStack s : items) if (!s.m_41619_()) return false;
        return true;
    }

    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack result = ContainerHelper.m_18969_(items, slot, amount);
        if (!result.m_41619_()) m_6596_();
        return result;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack result = ContainerHelper.m_18966_(items, slot);
        if (!result.m_41619_()) m_6596_();
        return result;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        // The clamp applies to the stack already placed in the slot, so a stack over m_6893_ is
        // stored trimmed; m_6596_ follows in every case.
        if (stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Use is allowed only while the block entity at f_58858_ is still this instance and the
        // player is within 64.0 of the block's centre, found by adding 0.5 to each coordinate.
        return this.f_58857_ != null &&
                this.f_58857_.m_7702_(this.f_58858_) == this &&
                player.m_20275_(
                        this.f_58858_.m_123341_() + 0.5,
                        this.f_58858_.m_123342_() + 0.5,
                        this.f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    /** 슬롯 0~5는 아이템 투입 가능, 슬롯 6(출력)은 외부 삽입 불가 */
    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Any item is accepted in the inputs; whether they form a recipe is decided later by
        // hasSixSameInputs and the recipe lookup.
        return slot < INPUT_SLOT_COUNT;
    }

    @Override
    public void m_6211_() {
        // Replaces the whole list and leaves progress as is; the next tick that finds no recipe
        // clears it.
        items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
        m_6596_();
    }

    // =========================================================================
    // NBT 직렬화
    // =========================================================================

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Starts from a fresh list, so slots missing from the tag end up as ItemStack.f_41583_
        // instead of keeping earlier contents.
        this.items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);
        // 9 = 리스트 태그 타입
        if (tag.m_128425_(ITEMS_TAG, 9)) {
            ContainerHelper.m_18980_(tag, items);
        }
        // Not clamped: a loaded value of 100 or more makes the next qualifying tick finish a cycle
        // at once, since tick only checks progress < MAX_PROGRESS after incrementing.
        this.progress = tag.m_128451_(PROGRESS_TAG);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18976_(tag, this.items, false);
        // Progress is saved so an unfinished cycle resumes after reload.
        tag.m_128405_(PROGRESS_TAG, this.progress);
    }

    // =========================================================================
    // Menu 연결
    // =========================================================================

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("gui.container.counterfeit_money_factory");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory playerInventory) {
        // Passes dataAccess so the menu reads progress and MAX_PROGRESS through indexes 0 and 1.
        return new CounterfeitMoneyFactoryMenu(containerId, playerInventory, this, dataAccess);
    }
}
