/*
 * Implements a straw item with three uses: drinking from a fluid block in reach, drinking from a
 * living entity in sight, and pulling items out of a block entity's item handler into the player's
 * inventory. The hand-use override tries the fluid first and the entity second, while the
 * block-use override only tries extraction. When a path succeeds on the side where m_5776_ is
 * false, it calls consumeUse. consumeUse wears the stack and puts the item on a cooldown, which
 * the hand-use override checks before doing anything else.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

public class StrawItem extends Item {

    public StrawItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack strawStack = player.m_21120_(hand);

        // Checked before any ray pick, so a straw still on the cooldown set by consumeUse returns
        // at once with nothing done.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(strawStack);
        }

        // Picks the block in view up to 5 blocks away; a block hit whose fluid drinkFluid rejects
        // falls through to the entity check rather than ending the use.
        HitResult hit = player.m_19907_(5.0D, 0.0F, true);
        if (hit instanceof BlockHitResult blockHitResult
                && drinkFluid(level, player, strawStack, hand, blockHitResult.m_82425_())) {
            return InteractionResultHolder.m_19092_(strawStack, level.m_5776_());
        }

        // The entity search casts its own 5-block ray, separate from the block pick above, so an
        // entity can still be chosen when a non-fluid block was hit; the player and targets for
        // which m_21224_ is true are skipped.
        Entity entityInSight = getEntityInSight(level, player);
        if (entityInSight instanceof LivingEntity livingEntity && livingEntity != player && !livingEntity.m_21224_()) {
            drinkEntity(level, player, livingEntity, strawStack, hand);
            return InteractionResultHolder.m_19092_(strawStack, level.m_5776_());
        }

        // Reached only when neither a fluid nor an entity applied, with the stack returned
        // unchanged.
        return InteractionResultHolder.m_19098_(strawStack);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        // Without a player there is no inventory to fill, so the use is passed on.
        if (player == null) {
            return InteractionResult.PASS;
        }

        // Only a block entity with an item handler and a non-empty slot can succeed here;
        // otherwise PASS lets other handling run.
        if (extractFromBlock(context.m_43725_(), context.m_8083_(), player, context.m_43722_(), context.m_43724_())) {
            return InteractionResult.m_19078_(context.m_43725_().m_5776_());
        }

        return InteractionResult.PASS;
    }

    /**
     * Returns true for either of two fluids at pos on both sides, but the effects and wear only
     * happen when m_5776_ is false, so both sides report success while only one side changes
     * state. Any other fluid, or none, returns false.
     */
    private static boolean drinkFluid(Level level, Player player, ItemStack strawStack, InteractionHand hand, BlockPos pos) {
        if (level.m_6425_(pos).m_192917_(Fluids.f_76193_)) {
            if (!level.m_5776_()) {
                player.m_36324_().m_38707_(1, 0.2F);
                level.m_5594_(null, pos, SoundEvents.f_11911_, SoundSource.PLAYERS, 0.8F, 1.2F);
                consumeUse(strawStack, player, hand, 1);
            }
            return true;
        }

        if (level.m_6425_(pos).m_192917_(Fluids.f_76195_)) {
            if (!level.m_5776_()) {
                // The second fluid hurts instead of feeding: 6.0 damage from a level damage source
                // plus a call with 6 on the player, still costing one use.
                player.m_6469_(level.m_269111_().m_269233_(), 6.0F);
                player.m_20254_(6);
                consumeUse(strawStack, player, hand, 1);
            }
            return true;
        }

        return false;
    }

    /**
     * Returns before any effect when m_5776_ is true, although the hand-use override still reports
     * success there. The target takes 1.0 damage sourced from the player and the player gets a
     * matching 1.0 through m_5634_ before one effect is chosen by target type.
     */
    private static void drinkEntity(Level level, Player player, LivingEntity target, ItemStack strawStack, InteractionHand hand) {
        if (level.m_5776_()) {
            return;
        }

        target.m_6469_(level.m_269111_().m_269075_(player), 1.0F);
        player.m_5634_(1.0F);

        // Branch order matters: WitherSkeleton is excluded from the skeleton branch so it reaches
        // the wither branch below. Each matched type gives a fixed effect for 8 seconds, except
        // the shulker's 3 seconds.
        if (target instanceof Zombie) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, UnitConverter.SecondsToTicks(8.0F)));
        } else if (target instanceof AbstractSkeleton && !(target instanceof WitherSkeleton)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, UnitConverter.SecondsToTicks(8.0F)));
        } else if (target instanceof Spider) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, UnitConverter.SecondsToTicks(8.0F)));
        } else if (target instanceof Slime) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, UnitConverter.SecondsToTicks(8.0F)));
        } else if (target instanceof WitherSkeleton || target instanceof WitherBoss) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, UnitConverter.SecondsToTicks(8.0F)));
        } else if (target instanceof Shulker) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, UnitConverter.SecondsToTicks(3.0F)));
        } else if (level.f_46441_.m_188499_()) {
            player.m_7292_(new MobEffectInstance(randomDebuff(level), UnitConverter.SecondsToTicks(8.0F)));
        }

        // Runs for every target type after the effect choice, together with the sound and one use
        // of wear.
        target.m_6598_(player);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11911_, SoundSource.PLAYERS, 0.8F, 0.9F);
        consumeUse(strawStack, player, hand, 1);
    }

    /**
     * The array length, 8, is passed as the bound of the random draw, keeping the index inside the
     * array.
     */
    private static MobEffect randomDebuff(Level level) {
        MobEffect[] debuffs = new MobEffect[] {
                MobEffects.f_19613_,
                MobEffects.f_19597_,
                MobEffects.f_19614_,
                MobEffects.f_19612_,
                MobEffects.f_19604_,
                MobEffects.f_19610_,
                MobEffects.f_216964_,
                MobEffects.f_19599_
        };
        return debuffs[level.f_46441_.m_188503_(debuffs.length)];
    }

    /**
     * Casts a segment from the eyes 5 blocks along the look vector and returns the entity the hit
     * result names, or null when nothing was hit. The search box is built from the player's
     * bounding box, the same 5-block look vector and a margin of 1.0.
     */
    private static Entity getEntityInSight(Level level, Player player) {
        Vec3 eyePosition = player.m_146892_();
        Vec3 lookVector = player.m_20252_(1.0F);
        Vec3 targetPosition = eyePosition.m_82549_(lookVector.m_82490_(5.0D));

        EntityHitResult entityHitResult = ProjectileUtil.m_37304_(
                level,
                player,
                eyePosition,
                targetPosition,
                player.m_20191_().m_82369_(lookVector.m_82490_(5.0D)).m_82400_(1.0D),
                entity -> entity instanceof LivingEntity livingEntity && livingEntity.m_6087_()
        );

        return entityHitResult == null ? null : entityHitResult.m_82443_();
    }

    /**
     * Returns whether anything was moved: false at once when pos has no block entity, and also
     * when it exposes no item handler or every slot yields nothing.
     */
    private static boolean extractFromBlock(Level level, BlockPos pos, Player player, ItemStack strawStack, InteractionHand hand) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity == null) {
            return false;
        }

        // A one-element array because the lambda below can only capture effectively final locals
        // but must report success back.
        boolean[] extractedAny = new boolean[] { false };
        // Sneaking pulls from every slot, otherwise only from the first non-empty one.
        int maxTransfers = player.m_6144_() ? Integer.MAX_VALUE : 1;

        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
            int transferred = 0;
            // The loop stops after maxTransfers slots that gave items, and empty slots do not
            // count. Example: without sneaking, with slot 0 empty and slots 1 and 2 filled, only
            // slot 1 is taken.
            for (int slot = 0; slot < itemHandler.getSlots() && transferred < maxTransfers; slot++) {
                // Simulates taking up to 64 first so slots that would give nothing are skipped
                // before anything changes; the real extraction below can still come back empty and
                // is skipped the same way.
                ItemStack extractedStack = itemHandler.extractItem(slot, 64, true);
                if (extractedStack.m_41619_()) {
                    continue;
                }

                extractedStack = itemHandler.extractItem(slot, 64, false);
                if (extractedStack.m_41619_()) {
                    continue;
                }

                // If adding to the inventory reports failure, the stack goes to m_36176_ rather
                // than being discarded here.
                if (!player.m_150109_().m_36054_(extractedStack)) {
                    player.m_36176_(extractedStack, false);
                }

                extractedAny[0] = true;
                transferred++;
            }
        });

        // Wear and sound happen only when m_5776_ is false, and only once per call however many
        // slots were emptied.
        if (extractedAny[0] && !level.m_5776_()) {
            consumeUse(strawStack, player, hand, player.m_6144_() ? 1 : 1);
            level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.PLAYERS, 0.7F, 1.4F);
        }

        return extractedAny[0];
    }

    /**
     * Players for whom m_7500_ is true skip both the wear and the cooldown. Otherwise the stack is
     * damaged by amount with a callback on the holding hand, and the item is put on a cooldown of
     * 10 that the hand-use override checks first.
     */
    private static void consumeUse(ItemStack strawStack, Player player, InteractionHand hand, int amount) {
        if (!player.m_7500_()) {
            strawStack.m_41622_(amount, player, usedPlayer -> usedPlayer.m_21190_(hand));
            player.m_36335_().m_41524_(strawStack.m_41720_(), 10);
        }
    }
}
