package net.raltetro.idiotsgardenmod.block;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeEach;

/** A fresh world with a player, and the player's clicks on blocks and menus. */
abstract class PlayerTestBase {
    protected static final BlockState STONE = Blocks.f_50069_.m_49966_();
    protected Launcher game;
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void start() {
        // Each test gets a fresh world and login, so no block, item or menu state carries over.
        game = Launcher.start();
        level = game.overworld();
        player = game.login("Steve");
    }

    protected BlockPos place(RegistryObject<Block> block, BlockPos pos) {
        return place(new ItemStack(block.get()), pos, STONE);
    }

    /** Places the stack's block at pos by right-clicking the top of the support block set below it. */
    protected BlockPos place(ItemStack stack, BlockPos pos, BlockState support) {
        // The support is set first so that the click has a top face to place against.
        level.m_46597_(pos.m_7495_(), support);
        // Stands the player 2.5 blocks east of the target, outside the block being placed.
        player.m_6034_(pos.m_123341_() + 2.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        // Throws a ClassCastException for a stack whose item is not a BlockItem.
        Block block = ((BlockItem) stack.m_41720_()).getBlock();
        click(pos.m_7495_(), stack);
        assertSame(block, level.m_8055_(pos).m_60734_());
        return pos;
    }

    /** Right-clicks the block's top holding the stack. */
    protected void click(BlockPos pos, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // Hits the centre of the top face of pos, so a placed block lands at the position above
        // it.
        player.gameMode.useItemOn(player, level, held, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
    }

    /** Breaks the block as a survival player holding the item. */
    protected void mine(BlockPos pos, ItemLike tool) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(tool));
        player.gameMode.destroyBlock(pos);
    }

    /** Right-clicks the block with an empty hand and answers the menu it opened. */
    protected AbstractContainerMenu open(BlockPos pos) {
        click(pos, ItemStack.f_41583_);
        return player.f_36096_;
    }

    protected int give(AbstractContainerMenu menu, int hotbar, ItemLike item, int count) {
        return give(menu, hotbar, new ItemStack(item, count));
    }

    /** Puts the stack in the hotbar slot and answers that slot's index in the menu. */
    protected int give(AbstractContainerMenu menu, int hotbar, ItemStack stack) {
        // Replaces whatever that hotbar index held. The menu slot is then found by container and
        // index, since menus number their slots differently.
        player.m_150109_().f_35974_.set(hotbar, stack);
        for (Slot slot : menu.f_38839_) {
            if (slot.container == player.m_150109_() && slot.getContainerSlot() == hotbar) {
                return slot.index;
            }
        }
        // Thrown when the menu has no slot for that player inventory index.
        throw new IllegalStateException("no hotbar slot " + hotbar);
    }

    protected ItemStack slot(AbstractContainerMenu menu, int index) {
        return menu.f_38839_.get(index).m_7993_();
    }

    /** The stacks of the item entities within a block of pos. */
    protected List<ItemStack> dropsAt(BlockPos pos) {
        // Grown by one block on each side, so drops that scatter into neighbouring blocks count.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).m_82400_(1.0), e -> true).stream().map(ItemEntity::m_32055_).toList();
    }
}
