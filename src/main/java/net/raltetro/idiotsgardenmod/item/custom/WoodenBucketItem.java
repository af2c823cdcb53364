/*
 * Empty wooden bucket that scoops a fluid source tagged f_13131_ from the aimed block. It traces
 * with SOURCE_ONLY, defers to a non-null Forge bucket event, and checks permission on the hit
 * block and its face neighbour. The block must implement BucketPickup, and its m_142598_ removes
 * the fluid. After that the stat, sound and game event are recorded, and the held bucket is
 * exchanged for a filled one from WoodenBucketUtil.waterBucketWithDamage that keeps the current
 * damage.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class WoodenBucketItem extends Item {
    public WoodenBucketItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // SOURCE_ONLY lets the ray stop on a fluid source, so the aimed fluid itself is the hit
        // rather than the block behind it.
        BlockHitResult hitResult = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
        InteractionResultHolder<ItemStack> forgeEvent = ForgeEventFactory.onBucketUse(player, level, stack, hitResult);
        if (forgeEvent != null) {
            return forgeEvent;
        }
        if (hitResult.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(stack);
        }
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(stack);
        }

        BlockPos blockPos = hitResult.m_82425_();
        Direction direction = hitResult.m_82434_();
        BlockPos relativePos = blockPos.m_121945_(direction);
        if (!level.m_7966_(player, blockPos) || !player.m_36204_(relativePos, direction, stack)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        BlockState blockState = level.m_8055_(blockPos);
        FluidState fluidState = blockState.m_60819_();
        // The fluid must be a source per m_76170_ and also carry the f_13131_ tag. Flowing fluid,
        // an untagged fluid or a block with no fluid all fail here.
        if (!fluidState.m_76170_() || !fluidState.m_205070_(FluidTags.f_13131_)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        Block block = blockState.m_60734_();
        // Blocks that do not implement BucketPickup fall through to the final m_19100_.
        if (block instanceof BucketPickup bucketPickup) {
            ItemStack picked = bucketPickup.m_142598_(level, blockPos, blockState);
            // The picked stack is only tested for emptiness; the filled item always comes from
            // waterBucketWithDamage. An empty result leaves the held bucket as it is.
            if (picked.m_41619_()) {
                return InteractionResultHolder.m_19100_(stack);
            }

            player.m_36246_(Stats.f_12982_.m_12902_(this));
            SoundEvent sound = bucketPickup.getPickupSound(blockState)
                    .orElse(SoundEvents.f_11781_);
            player.m_5496_(sound, 1.0F, 1.0F);
            level.m_142346_(player, GameEvent.f_157816_, blockPos);

            ItemStack result = WoodenBucketUtil.waterBucketWithDamage(stack);
            // m_41813_ receives both the held stack and the filled bucket, and its return value
            // becomes the stack handed back.
            ItemStack finalStack = ItemUtils.m_41813_(stack, player, result);
            // The criteria trigger fires only off the client and only for a ServerPlayer.
            if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.f_10576_.m_38772_(serverPlayer, result);
            }
            return InteractionResultHolder.m_19092_(finalStack, level.m_5776_());
        }
        return InteractionResultHolder.m_19100_(stack);
    }
}
