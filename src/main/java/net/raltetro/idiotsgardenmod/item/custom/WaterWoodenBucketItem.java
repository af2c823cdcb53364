/*
 * Filled wooden bucket that places the fluid from Fluids.f_76193_. m_7203_ traces to the aimed
 * block while ignoring fluids and lets a non-null Forge bucket event take over. It then checks
 * that the player may edit both the hit block and its neighbour across the hit face. The fluid is
 * emptied into the hit block if that block can contain it, and otherwise into the neighbour. After
 * a successful empty, WoodenBucketUtil.emptyBucketAfterUse builds the returned empty bucket and
 * decides the wear.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class WaterWoodenBucketItem extends BucketItem {
    public WaterWoodenBucketItem(Item.Properties properties) {
        // The supplier hands Fluids.f_76193_ to BucketItem, and emptyContents places that fluid.
        super(() -> Fluids.f_76193_, properties);
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hitResult = m_41435_(level, player, ClipContext.Fluid.NONE);
        // A non-null result from the Forge event replaces all further handling, so nothing below
        // runs.
        InteractionResultHolder<ItemStack> forgeEvent = ForgeEventFactory.onBucketUse(player, level, stack, hitResult);
        if (forgeEvent != null) {
            return forgeEvent;
        }
        // A miss and a non-block hit both return the stack unchanged.
        if (hitResult.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(stack);
        }
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(stack);
        }

        BlockPos hitPos = hitResult.m_82425_();
        Direction direction = hitResult.m_82434_();
        BlockPos placePos = hitPos.m_121945_(direction);
        // Failing either permission check returns m_19100_ before anything is placed.
        if (!level.m_7966_(player, hitPos) || !player.m_36204_(placePos, direction, stack)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        BlockState hitState = level.m_8055_(hitPos);
        // A block that canBlockContainFluid accepts is filled in place. Otherwise the fluid goes
        // to the neighbouring position on the hit side.
        BlockPos targetPos = canBlockContainFluid(level, hitPos, hitState) ? hitPos : placePos;
        if (!this.emptyContents(player, level, targetPos, hitResult, stack)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // m_142131_, the criteria trigger and the stat run only after emptyContents succeeds.
        this.m_142131_(player, level, stack, targetPos);
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
            CriteriaTriggers.f_10591_.m_285767_(serverPlayer, targetPos, stack);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));

        // The held stack is replaced by whatever emptyBucketAfterUse returns, which may be the
        // empty stack when the bucket wears out.
        return InteractionResultHolder.m_19092_(WoodenBucketUtil.emptyBucketAfterUse(stack, player, hand, level),
                level.m_5776_());
    }
}
