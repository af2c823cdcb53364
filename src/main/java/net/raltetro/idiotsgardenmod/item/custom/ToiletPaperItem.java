/*
 * Lets a player clear fluid from the block they aim at. m_7203_ casts a ray of WIPE_RANGE that can
 * stop on fluids, and canRemoveFluid accepts the hit position only if it holds a non-empty fluid
 * in a LiquidBlock or in a block whose f_61362_ property is true. removeFluid then either replaces
 * the LiquidBlock with Blocks.f_50016_ or sets that property to false. The world edit, sound, stat
 * and one point of stack damage happen only when m_5776_ is false, and both sides return the same
 * result holder.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ToiletPaperItem extends Item {
    /**
     * Length of the ray in blocks. The end point is the start plus the m_20252_ vector scaled by
     * this value, so the hit is at most 5 blocks away.
     */
    private static final double WIPE_RANGE = 5.0D;

    public ToiletPaperItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hitResult = getFluidTarget(player, level);
        // Any hit other than a block, including a miss, returns the stack untouched.
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(stack);
        }

        BlockPos pos = hitResult.m_82425_();
        if (!canRemoveFluid(level, pos)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        // The client only gets the result flag. Every change to the world and the stack is made on
        // the other side, so it is done once.
        if (!level.m_5776_()) {
            removeFluid(level, pos);
            level.m_5594_(null, pos, SoundEvents.f_276624_, SoundSource.BLOCKS, 0.8F, 1.25F);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            player.m_21011_(hand, true);
            // Damage is skipped when m_7500_ is true. The callback given to m_41622_ plays a sound
            // at the player and calls m_21190_ for the same hand.
            if (!player.m_7500_()) {
                stack.m_41622_(1, player, damagedPlayer -> {
                    level.m_5594_(null, damagedPlayer.m_20183_(), SoundEvents.f_11713_, SoundSource.PLAYERS, 0.9F, 0.7F);
                    damagedPlayer.m_21190_(hand);
                });
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private static BlockHitResult getFluidTarget(Player player, Level level) {
        Vec3 start = player.m_146892_();
        Vec3 end = start.m_82549_(player.m_20252_(1.0F).m_82490_(WIPE_RANGE));
        return level.m_45547_(new ClipContext(start, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.ANY, player));
    }

    private static boolean canRemoveFluid(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        FluidState fluidState = level.m_6425_(pos);
        if (fluidState.m_76178_()) {
            return false;
        }

        // Only a LiquidBlock, or a block that has the f_61362_ property and has it set, passes.
        // Fluid held any other way is refused.
        return state.m_60734_() instanceof LiquidBlock
                || state.m_61138_(BlockStateProperties.f_61362_) && state.m_61143_(BlockStateProperties.f_61362_);
    }

    private static void removeFluid(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // A LiquidBlock is overwritten with the default state of Blocks.f_50016_ using flag 3. The
        // early return keeps the property branch from running.
        if (state.m_60734_() instanceof LiquidBlock) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            return;
        }
        // Any other block keeps its state, except that f_61362_ becomes false, so the block itself
        // stays in place.
        if (state.m_61138_(BlockStateProperties.f_61362_) && state.m_61143_(BlockStateProperties.f_61362_)) {
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, false), 3);
        }
    }
}
