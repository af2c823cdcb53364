/*
 * An item whose m_7203_ starts a 40-tick use with the BOW animation. When m_5922_ completes the
 * use, it sets fire inside a sphere of radius 5 around the user's block position and removes one
 * item from the stack, unless the user is a Player whose m_150110_().f_35937_ is set. m_5812_
 * returns true for every stack.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.gameevent.GameEvent;

public class EpicSparkItem extends Item {
    private static final int USE_DURATION = 40;
    private static final int FIRE_RADIUS = 5;

    public EpicSparkItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        // This only begins the use; the fire and the stack cost wait for m_5922_.
        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        if (!pLevel.m_5776_()) {
            igniteArea(pLevel, pLivingEntity.m_20183_(), pLivingEntity);

            // Any user that is not a Player always loses one item; both the fire and the stack
            // change run only where m_5776_ is false.
            if (!(pLivingEntity instanceof Player player) || !player.m_150110_().f_35937_) {
                pStack.m_41774_(1);
            }
        }

        // The same pStack is always returned, holding whatever count m_41774_ left.
        return pStack;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return USE_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }

    // Places fire on every free spot within a sphere around the center
    private static void igniteArea(Level level, BlockPos center, LivingEntity source) {
        int placed = 0;

        for (BlockPos pos : BlockPos.m_121940_(
                center.m_7918_(-FIRE_RADIUS, -FIRE_RADIUS, -FIRE_RADIUS),
                center.m_7918_(FIRE_RADIUS, FIRE_RADIUS, FIRE_RADIUS)
        )) {
            // Positions come from the cube between offsets of -5 and +5 on each axis, and any
            // whose m_123331_ against the center exceeds 25 (FIRE_RADIUS squared) are skipped.
            if (pos.m_123331_(center) > FIRE_RADIUS * FIRE_RADIUS) {
                continue;
            }

            // Fire is placed only where both m_46859_ and BaseFireBlock.m_49255_ agree, checked
            // against the source's m_6350_ direction, and the state comes from
            // BaseFireBlock.m_49245_ for each position.
            if (level.m_46859_(pos) && BaseFireBlock.m_49255_(level, pos, source.m_6350_())) {
                level.m_7731_(pos, BaseFireBlock.m_49245_(level, pos), 11);
                level.m_142346_(source, GameEvent.f_157797_, pos);
                placed++;
            }
        }

        // The sound and level event 1501 play once at the center and only when at least one fire
        // was placed; the pitch is 0.8 plus 0.4 times m_188501_.
        if (placed > 0) {
            level.m_5594_(null, center, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_46796_(1501, center, 0);
            }
        }
    }
}
