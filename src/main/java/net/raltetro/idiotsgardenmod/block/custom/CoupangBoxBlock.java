/*
 * Builds a storage box whose contents travel with its item. Placement reads the item's stored
 * block-entity tag to set EMPTY, and interaction opens the CoupangBoxBlockEntity as a menu. The
 * drop list, the creative-mode drop and the pick-block stack each copy the box's data into a new
 * stack of this block. The tooltip parses the same tag into a list of
 * CoupangBoxBlockEntity.CONTAINER_SIZE slots for StoredItemsTooltip. A custom name goes from the
 * placed item to the block entity and back onto dropped stacks.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.raltetro.idiotsgardenmod.block.entity.CoupangBoxBlockEntity;
import net.raltetro.idiotsgardenmod.block.entity.ModBlockEntities;
import net.raltetro.idiotsgardenmod.item.StoredItemsTooltip;

import org.jetbrains.annotations.Nullable;

public class CoupangBoxBlock extends BaseEntityBlock {
    /**
     * Block-state flag that is true while the box holds no stored items; it is registered in
     * m_7926_, defaulted in the constructor and set again at placement.
     */
    public static final BooleanProperty EMPTY = BooleanProperty.m_61465_("empty");

    public CoupangBoxBlock(Properties pProperties) {
        super(pProperties);
        // The default state has EMPTY true, so a state that m_5573_ did not produce counts as
        // empty.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(EMPTY, Boolean.valueOf(true)));
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The item's block-entity tag can be null, as the tooltip code's null check shows;
        // hasStoredItems decides, and an item without stored items places with EMPTY true.
        boolean empty = !CoupangBoxBlockEntity.hasStoredItems(BlockItem.m_186336_(pContext.m_43722_()));
        return m_49966_().m_61124_(EMPTY, empty);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new CoupangBoxBlockEntity(pPos, pState);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // On the client side this answers SUCCESS and opens nothing; the menu is opened only in
        // the server branch below.
        if (pLevel.m_5776_()) return InteractionResult.SUCCESS;
        else if (pPlayer.m_5833_()) return InteractionResult.CONSUME;
        else {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // If the block entity here is missing or of another type, PASS lets the interaction go
            // to other handling.
            if (blockEntity instanceof CoupangBoxBlockEntity coupangBox) {
                pPlayer.m_5893_(coupangBox);
                pPlayer.m_36220_(Stats.f_12971_);
                return InteractionResult.CONSUME;
            }
            else return InteractionResult.PASS;
        }
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        // Only a stack with a custom name changes the block entity; the name is stored on the box
        // so m_5707_ and m_49635_ can put it back on the dropped stack.
        if (pStack.m_41788_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof CoupangBoxBlockEntity coupangBox) coupangBox.m_58638_(pStack.m_41786_());
        }
    }

    @Override
    public void m_5707_(Level pLevel, BlockPos pPos, BlockState pState, Player pPlayer) {
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        // In creative mode a filled box still drops itself with its contents
        if (!pLevel.m_5776_() && pPlayer.m_7500_() && blockEntity instanceof CoupangBoxBlockEntity coupangBox) {
            // An empty box spawns no extra item here.
            if (!coupangBox.m_7983_()) {
                ItemStack itemstack = new ItemStack(this);
                // Copies the box's block-entity data onto the new stack, so the contents live on
                // inside the item.
                coupangBox.m_187476_(itemstack);
                
                if (coupangBox.m_8077_()) {
                    itemstack.m_41714_(coupangBox.m_7770_());
                }
                
                // Spawned at the block's centre, 0.5 on each axis: a box at (10, 64, -3) drops its
                // item at (10.5, 64.5, -2.5).
                ItemEntity itementity = new ItemEntity(pLevel, (double)pPos.m_123341_() + 0.5D, (double)pPos.m_123342_() + 0.5D, (double)pPos.m_123343_() + 0.5D, itemstack);
                itementity.m_32060_();
                pLevel.m_7967_(itementity);
            }
        }

        // Runs on every path, whether or not the extra item was spawned.
        super.m_5707_(pLevel, pPos, pState, pPlayer);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState pState, LootParams.Builder pParams) {
        // The block entity comes from the loot parameters; if it is absent or of another type, the
        // list still holds one plain box stack.
        BlockEntity blockEntity = pParams.m_287159_(LootContextParams.f_81462_);
        ItemStack itemStack = new ItemStack(this);

        if (blockEntity instanceof CoupangBoxBlockEntity coupangBox) {
            coupangBox.m_187476_(itemStack);
            if (coupangBox.m_8077_()) {
                itemStack.m_41714_(coupangBox.m_7770_());
            }
        }

        // Always exactly one stack, so the box drops itself whether full or empty and its contents
        // leave only inside that item.
        return List.of(itemStack);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Skips a change to another state of this same block, such as EMPTY flipping. Unlike
        // FilteringMachineBlock, nothing is scattered here, because the contents leave inside the
        // dropped item.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            pLevel.m_46717_(pPos, pState.m_60734_());
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        ItemStack blockItem = super.m_7397_(pLevel, pPos, pState);

        // The picked stack gets the box's data only when a COUPANG_BOX block entity is found;
        // otherwise the plain stack from super is returned.
        pLevel.m_141902_(pPos, ModBlockEntities.COUPANG_BOX.get()).ifPresent((coupangBox) -> {
            coupangBox.m_187476_(blockItem);
        });
        return blockItem;
    }

    @Override
    public boolean m_7278_(BlockState pState) {
        return true;
    }

    @Override
    public int m_6782_(BlockState pBlockState, Level pLevel, BlockPos pPos) {
        // The value comes from AbstractContainerMenu.m_38938_, applied to the block entity at pPos
        // cast to Container.
        return AbstractContainerMenu.m_38938_((Container)pLevel.m_7702_(pPos));
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_5871_(pStack, pLevel, pTooltip, pFlag);

        CompoundTag itemTag = BlockItem.m_186336_(pStack);
        // Tag type 9 is the NBT list type, so tooltip lines are added only when the tag holds an
        // Items list.
        if (itemTag != null && itemTag.m_128425_("Items", 9)) {
            // Pre-filled with empty stacks at the box's size, so ContainerHelper can put each
            // stored stack into its slot index.
            NonNullList<ItemStack> itemStacks = NonNullList.m_122780_(CoupangBoxBlockEntity.CONTAINER_SIZE,ItemStack.f_41583_);
            ContainerHelper.m_18980_(itemTag, itemStacks);

            StoredItemsTooltip.append(pTooltip, itemStacks);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Without this registration, setting EMPTY in the constructor and in m_5573_ would fail.
        pBuilder.m_61104_(EMPTY);
    }
}
