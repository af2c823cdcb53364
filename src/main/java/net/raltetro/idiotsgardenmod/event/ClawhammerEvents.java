/*
 * Gives the clawhammer item two behaviours through Forge event handlers: it scales the break speed
 * of blocks with a positive destroySpeed, and for blocks whose destroySpeed is negative it
 * replaces vanilla breaking with a timed break on the server. A start left-click on such a block
 * stores a ClawhammerForcedBreak per player UUID in a shared static map. At the end of each server
 * player tick that entry advances, crack progress is sent, and at 100 ticks the block is
 * destroyed. Changing item, block or dimension, or moving too far, drops the entry and clears the
 * crack overlay.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class ClawhammerEvents {

    /**
     * Keyed only by player UUID, so each player has at most one forced break; a start click on
     * another position or dimension overwrites it.
     */
    private static final Map<UUID, ClawhammerForcedBreak> ACTIVE_CLAWHAMMER_BREAKS = new HashMap<>();

    @SubscribeEvent
    public void onPlayerBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();

        if (player.m_21205_().m_150930_(ModItems.CLAWHAMMER.get())) {
            event.getPosition().ifPresent(pos -> {
                float destroySpeed = event.getState().m_60800_(player.m_9236_(), pos);

                if (destroySpeed > 0) {

                    // Speed becomes 30% of destroySpeed, e.g. 2.0 gives 0.6; a zero or negative
                    // destroySpeed leaves the event's speed unchanged.
                    float targetSpeed = (destroySpeed * 30.0F) / 100.0F;

                    event.setNewSpeed(targetSpeed);
                }
            });
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handles each tick once, at END, and only for a ServerPlayer on the server-side level.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().m_5776_()) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        tickClawhammerForcedBreak(player);
    }

    @SubscribeEvent
    public void onClawhammerStartBreakingBlock(PlayerInteractEvent.LeftClickBlock event) {
        Player player = event.getEntity();
        UUID playerId = player.m_20148_();

        // Only START clicks create or cancel entries, so releasing or aborting the click leaves a
        // running forced break going.
        if (event.getAction() != PlayerInteractEvent.LeftClickBlock.Action.START) {
            return;
        }

        ItemStack stack = player.m_21120_(event.getHand());

        // Starting a click with any other item cancels the player's forced break on the server.
        if (!stack.m_150930_(ModItems.CLAWHAMMER.get())) {
            if (!event.getLevel().m_5776_()) {
                cancelClawhammerForcedBreak(playerId, player.m_9236_());
            }

            return;
        }

        BlockPos pos = event.getPos();
        BlockState state = event.getLevel().m_8055_(pos);
        float destroySpeed = state.m_60800_(event.getLevel(), pos);

        // Only unbreakable blocks get the forced timed break.
        if (state.m_60795_() || destroySpeed >= 0.0F) {
            if (!event.getLevel().m_5776_()) {
                cancelClawhammerForcedBreak(playerId, player.m_9236_());
            }

            return;
        }

        if (!event.getLevel().m_5776_()) {
            ClawhammerForcedBreak activeBreak = ACTIVE_CLAWHAMMER_BREAKS.get(playerId);

            // A repeated start on the same block in the same dimension keeps the existing entry,
            // so its tick count continues instead of restarting, and the sound plays only for a
            // new entry.
            if (activeBreak == null
                    || !activeBreak.pos().equals(pos)
                    || !activeBreak.dimension().equals(player.m_9236_().m_46472_())) {

                // A new entry starts at 0 ticks and stores the player's entity id as breakerId,
                // which cancel later uses to clear the overlay.
                ACTIVE_CLAWHAMMER_BREAKS.put(
                        playerId,
                        new ClawhammerForcedBreak(
                                pos.m_7949_(),
                                event.getHand(),
                                player.m_9236_().m_46472_(),
                                player.m_19879_(),
                                0
                        )
                );

                event.getLevel().m_5594_(
                        null,
                        pos,
                        SoundEvents.f_12064_,
                        SoundSource.BLOCKS,
                        1.0F,
                        0.85F
                );
            }

            // The swing happens on every server start click on such a block, even when the entry
            // is kept.
            player.m_21011_(event.getHand(), true);
        }

        // Prevent vanilla block breaking from replacing the custom timed break.
        event.setCanceled(true);
        // Cancellation runs on both sides, so vanilla breaking never begins on these blocks with
        // the clawhammer.
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * Immutable, so each tick replaces the map entry with a copy carrying the new tick count.
     */
    private record ClawhammerForcedBreak(
            BlockPos pos,
            InteractionHand hand,
            ResourceKey<Level> dimension,
            int breakerId,
            int ticks
    ) {
    }

    private static void tickClawhammerForcedBreak(ServerPlayer player) {
        ClawhammerForcedBreak forcedBreak = ACTIVE_CLAWHAMMER_BREAKS.get(player.m_20148_());

        if (forcedBreak == null) {
            return;
        }

        // Any of these ends the break; the level used to clear the overlay is looked up by the
        // stored dimension, so a player who changed dimension still has the overlay removed where
        // the break began.
        if (!player.m_9236_().m_46472_().equals(forcedBreak.dimension())
                || !player.m_21120_(forcedBreak.hand()).m_150930_(ModItems.CLAWHAMMER.get())
                || player.m_20238_(Vec3.m_82512_(forcedBreak.pos())) > 36.0D) {
            cancelClawhammerForcedBreak(player.m_20148_(), player.f_8924_.m_129880_(forcedBreak.dimension()));
            return;
        }

        BlockState state = player.m_9236_().m_8055_(forcedBreak.pos());

        // If the block was removed or now has a non-negative destroySpeed, the break stops.
        if (state.m_60795_() || state.m_60800_(player.m_9236_(), forcedBreak.pos()) >= 0.0F) {
            cancelClawhammerForcedBreak(player.m_20148_(), player.m_9236_());
            return;
        }

        // Ticks count from 1, so progress is ticks / 10 capped at 9: tick 9 gives 0, tick 50 gives
        // 5, ticks 90 to 99 give 9.
        int ticks = forcedBreak.ticks() + 1;

        // 100 ticks = 5 seconds.
        // Vanilla break state ranges from 0 to 9, then uses -1 to clear it.
        int progress = Math.min(9, ticks * 10 / 100);

        player.m_9236_().m_6801_(player.m_19879_(), forcedBreak.pos(), progress);

        // At tick 100 the overlay is cleared first, and the entry is removed whether or not
        // destruction succeeds, so a refused break is not retried until a new start click.
        if (ticks >= 100) {
            player.m_9236_().m_6801_(player.m_19879_(), forcedBreak.pos(), -1);

            boolean destroyed = destroyForcedClawhammerBlock(player, forcedBreak);

            // Durability drops by 1 only when the block was actually removed and m_7500_ is false;
            // the callback receives the stored hand.
            if (destroyed && !player.m_7500_()) {
                ItemStack stack = player.m_21120_(forcedBreak.hand());

                stack.m_41622_(
                        1,
                        player,
                        damagedPlayer -> damagedPlayer.m_21190_(forcedBreak.hand())
                );
            }

            ACTIVE_CLAWHAMMER_BREAKS.remove(player.m_20148_());
            return;
        }

        // Below 100 ticks the incremented record replaces the old one.
        ACTIVE_CLAWHAMMER_BREAKS.put(
                player.m_20148_(),
                new ClawhammerForcedBreak(
                        forcedBreak.pos(),
                        forcedBreak.hand(),
                        forcedBreak.dimension(),
                        forcedBreak.breakerId(),
                        ticks
                )
        );
    }

    /**
     * Returns false for air, for a refused break or when removal fails, and true only after
     * removal, the block callbacks and the game event.
     */
    private static boolean destroyForcedClawhammerBlock(ServerPlayer player, ClawhammerForcedBreak forcedBreak) {
        Level level = player.m_9236_();
        BlockPos pos = forcedBreak.pos();
        BlockState state = level.m_8055_(pos);

        if (state.m_60795_()) {
            return false;
        }

        FluidState fluidState = level.m_6425_(pos);
        // Fetched before removal so the block entity can still be passed to the drop callback
        // after the block is replaced.
        BlockEntity blockEntity =
                state.m_155947_() ? level.m_7702_(pos) : null;

        ItemStack tool = player.m_21120_(forcedBreak.hand());

        // As for any broken block: no building rights (adventure mode) or a cancelled break event keeps it.
        if (!player.m_36326_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) {
            return false;
        }

        // Block break particles and sound.
        level.m_46796_(
                2001,
                pos,
                Block.m_49956_(state)
        );

        // If removal fails, nothing else runs and no durability is charged.
        boolean removed = level.m_6933_(
                pos,
                fluidState.m_76188_(),
                3,
                512
        );

        if (!removed) {
            return false;
        }

        // Both block callbacks run only after a successful removal, the second receiving the saved
        // block entity and the held tool.
        state.m_60734_().m_6786_(level, pos, state);
        state.m_60734_().m_6240_(level, player, pos, state, blockEntity, tool);

        level.m_220407_(
                GameEvent.f_157794_,
                pos,
                GameEvent.Context.m_223719_(player, state)
        );

        return true;
    }

    /**
     * The entry is removed first; with no entry nothing happens, and with a null level the entry
     * is still dropped but the overlay is not cleared.
     */
    private static void cancelClawhammerForcedBreak(UUID playerId, Level level) {
        ClawhammerForcedBreak forcedBreak = ACTIVE_CLAWHAMMER_BREAKS.remove(playerId);

        if (forcedBreak == null) {
            return;
        }

        if (level != null) {
            level.m_6801_(forcedBreak.breakerId(), forcedBreak.pos(), -1);
        }
    }

}
