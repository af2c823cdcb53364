// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): what a server player's clicks do (item use, use on a block).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** Right click in the air: RightClickItem, then the item's use; the hand gets the stack it returns. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        // Minecraft also returns PASS here for a spectator, but this stub makes no spectator
        // check, so every player gets past this point.
        if (player.m_36335_().m_41519_(stack.m_41720_())) {
            return InteractionResult.PASS;
        }
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        int count = stack.m_41613_();
        int damage = stack.m_41773_();
        InteractionResultHolder<ItemStack> holder = stack.use(level, player, hand);
        ItemStack result = holder.getObject();
        if (result == stack && result.m_41613_() == count && result.m_41779_() <= 0 && result.m_41773_() == damage) {
            return holder.getResult();
        }
        if (holder.getResult() == InteractionResult.FAIL && result.m_41779_() > 0 && !player.m_6117_()) {
            return holder.getResult();
        }
        if (stack != result) {
            player.m_21008_(hand, result);
        }
        if (player.m_7500_() && result != ItemStack.f_41583_) {
            result.m_41764_(count);
            if (result.m_41763_() && result.m_41773_() != damage) {
                result.m_41721_(damage);
            }
        }
        if (result.m_41619_()) {
            player.m_21008_(hand, ItemStack.f_41583_);
        }
        return holder.getResult();
    }

    /** Right click on a block: RightClickBlock, the block's use (unless sneaking with an item), then the item's useOn. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos);
        // Forge's RightClickBlock also carries useBlock and useItem results, and the game calls
        // the item's onItemUseFirst before the block's use; this stub reads only the cancellation
        // and never calls onItemUseFirst.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        boolean holding = !player.m_21205_().m_41619_() || !player.getOffhandItem().m_41619_();
        if (!(player.m_6144_() && holding)) {
            BlockState state = level.m_8055_(pos);
            InteractionResult used = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
            if (used.consumesAction()) {
                return used;
            }
        }
        if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_())) {
            return InteractionResult.PASS;
        }
        UseOnContext context = new UseOnContext(player, hand, hit);
        if (player.m_7500_()) {
            int count = stack.m_41613_();
            InteractionResult result = stack.useOn(context);
            stack.m_41764_(count);
            return result;
        }
        return stack.useOn(context);
    }

    /**
     * destroyBlock: BreakEvent (cancelled beforehand when the held item may not break blocks), the block's
     * playerWillDestroy and removal; in survival the tool's mineBlock and, when harvested, playerDestroy's drops.
     */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        ItemStack tool = player.m_21205_();
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        event.setCanceled(!tool.m_41619_() && !tool.m_41720_().m_6777_(state, level, pos, player));
        if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        Block block = state.m_60734_();
        if (player.m_7500_()) {
            removeBlock(level, pos, state);
            return true;
        }
        ItemStack copy = tool.m_41777_();
        boolean canHarvest = !state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state);
        if (!tool.m_41619_()) {
            tool.m_41720_().m_6813_(tool, level, state, pos, player);
        }
        // Forge's break hook also gives the experience to drop, which the game pops after a
        // harvest in survival; this stub drops no experience.
        if (removeBlock(level, pos, state) && canHarvest) {
            block.m_6240_(level, player, pos, state, blockEntity, copy);
        }
        return true;
    }

    /** handleBlockBreakAction, START_DESTROY_BLOCK: LeftClickBlock START (cancelled: nothing more), then a creative player breaks the block at once. */
    public void handleBlockBreakAction(BlockPos pos) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, PlayerInteractEvent.LeftClickBlock.Action.START))) {
            return;
        }
        // Minecraft also tracks a survival player's digging progress over several ticks, but here
        // only a creative player breaks a block through this action.
        if (player.m_7500_()) {
            destroyBlock(pos);
        }
    }

    private boolean removeBlock(Level level, BlockPos pos, BlockState state) {
        state.m_60734_().m_5707_(level, pos, state, player);
        boolean removed = level.m_7731_(pos, level.m_6425_(pos).m_76188_(), 3);
        if (removed) {
            state.m_60734_().m_6786_(level, pos, state);
        }
        return removed;
    }
}
