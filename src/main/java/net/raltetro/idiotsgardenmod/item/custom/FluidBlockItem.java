/*
 * Item that, when used on a block, places the default state of a fixed fluid block. The target is
 * the clicked spot if that spot's state accepts the placement, or else the neighbour on the
 * clicked face. The permission check and the replaceability check both run before anything
 * changes. The world edit, sound, game event, stat and stack shrink happen only when m_5776_
 * reports false, and the same flag shapes the returned result.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class FluidBlockItem extends Item {
    /**
     * Block whose default state is placed; it also decides which sound getEmptySound returns.
     */
    private final Block fluidBlock;

    public FluidBlockItem(Block fluidBlock, Properties properties) {
        super(properties);
        this.fluidBlock = fluidBlock;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        BlockPos clickedPos = context.m_8083_();
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        // The clicked position is kept only when its own state accepts this placement context, so
        // a replaceable block is filled in place; otherwise the target moves one step along the
        // clicked face.
        BlockPos placePos = level.m_8055_(clickedPos).m_60629_(placeContext)
                ? clickedPos
                : clickedPos.m_121945_(context.m_43719_());
        BlockState stateAtPlacePos = level.m_8055_(placePos);

        if (player != null && !level.m_7966_(player, placePos)) {
            return InteractionResult.FAIL;
        }
        // Checked again at the chosen spot, because the neighbour on the clicked face may itself
        // refuse the placement.
        if (!stateAtPlacePos.m_60629_(placeContext)) {
            return InteractionResult.FAIL;
        }

        if (!level.m_5776_()) {
            // Flag 11 is bits 1, 2 and 8 combined.
            level.m_7731_(placePos, fluidBlock.m_49966_(), 11);
            level.m_5594_(null, placePos, getEmptySound(), SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_142346_(player, GameEvent.f_157769_, placePos);
            if (player != null) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                // Only players for whom m_7500_ is false lose one item, and a null player never
                // uses up the stack.
                if (!player.m_7500_()) {
                    context.m_43722_().m_41774_(1);
                }
            }
        }

        return InteractionResult.m_19078_(level.m_5776_());
    }

    /**
     * One sound plays for Blocks.f_49991_ and the other for any other fluid block.
     */
    private SoundEvent getEmptySound() {
        return fluidBlock == Blocks.f_49991_ ? SoundEvents.f_11780_ : SoundEvents.f_11778_;
    }
}
