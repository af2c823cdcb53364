/*
 * Implements a taser item that, on the server, traces a line up to 24 blocks from the player's
 * eyes, hits the first eligible mob on it and freezes mobs with low enough health for a fixed
 * number of ticks. Stuns are tracked in a static map keyed by mob UUID. shoot and stun fill that
 * map, tickStuns must run each tick for each server level to hold mobs still and expire entries,
 * and releaseStun ends a stun early. The map keeps each mob's prior no-AI flag, so ending a stun
 * restores that flag instead of blindly clearing it.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class TaserItem extends Item {

    /**
     * Ray length in blocks, also used to size the entity search box.
     */
    private static final double RANGE = 24.0D;
    /**
     * Mobs whose current health is at or below this value are stunned; healthier mobs are hit but
     * left alone.
     */
    private static final float MAX_STUN_HEALTH = 25.0F;
    /**
     * Stun length in game time and item cooldown, both 60 ticks.
     */
    private static final int STUN_TICKS = 60;
    private static final int COOLDOWN_TICKS = 60;
    // Stunned mobs by UUID, with the AI flag to restore once the stun ends.
    private static final Map<UUID, StunnedMob> STUNNED_MOBS = new HashMap<>();

    public TaserItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.idiotsgardenmod.taser.stun_health").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // A taser still on cooldown fails the use.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // The cooldown starts after every shot, hit or miss. Durability drops by one only on a mob
        // hit, and not when the player check is true; the callback receives the hand that holds
        // the taser.
        if (!level.f_46443_) {
            boolean hit = shoot((ServerLevel) level, player);
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            if (hit && !player.m_7500_()) {
                stack.m_41622_(1, player, user -> user.m_21190_(hand));
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * Ends a stun early by removing the entry and restoring the saved AI flag. Non-mobs and mobs
     * without an entry are ignored.
     */
    public static void releaseStun(LivingEntity entity) {
        if (entity instanceof Mob mob) {
            StunnedMob stunnedMob = STUNNED_MOBS.remove(mob.m_20148_());
            if (stunnedMob != null) {
                mob.m_21557_(stunnedMob.originalNoAi());
            }
        }
    }

    /**
     * Entries from other dimensions are skipped rather than removed, so when this runs once for
     * each level, every level handles only its own stuns.
     */
    public static void tickStuns(ServerLevel level) {
        Iterator<Map.Entry<UUID, StunnedMob>> iterator = STUNNED_MOBS.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, StunnedMob> entry = iterator.next();
            StunnedMob stunnedMob = entry.getValue();
            if (!stunnedMob.dimension().equals(level.m_46472_())) {
                continue;
            }

            // A mob that is missing from this level or no longer alive loses its entry without its
            // flag being restored.
            Entity entity = level.m_8791_(entry.getKey());
            if (!(entity instanceof Mob mob) || !mob.m_6084_()) {
                iterator.remove();
                continue;
            }

            // Expiry compares absolute game time: a stun applied at time 1000 expires at 1060, and
            // the flag is restored on the first tick at or after 1060.
            if (level.m_46467_() >= stunnedMob.expiresAt()) {
                mob.m_21557_(stunnedMob.originalNoAi());
                iterator.remove();
                continue;
            }

            // Until expiry, motion is zeroed and navigation stopped on every tick, and AI is
            // switched off again if something turned it back on.
            mob.m_20256_(Vec3.f_82478_);
            mob.m_21573_().m_26573_();
            if (!mob.m_21525_()) {
                mob.m_21557_(true);
            }
        }
    }

    private static boolean shoot(ServerLevel level, Player player) {
        // The block trace runs first so that the entity search ends at the block hit point, and
        // mobs behind a wall cannot be hit. The search box is the player's box stretched along the
        // look vector and grown by 1 on each side.
        Vec3 eyePosition = player.m_146892_();
        Vec3 lookVector = player.m_20252_(1.0F);
        Vec3 maxEndPosition = eyePosition.m_82549_(lookVector.m_82490_(RANGE));

        BlockHitResult blockHitResult = level.m_45547_(new ClipContext(
                eyePosition,
                maxEndPosition,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player
        ));
        Vec3 endPosition = blockHitResult.m_6662_() == HitResult.Type.BLOCK
                ? blockHitResult.m_82450_()
                : maxEndPosition;

        AABB areaToSearch = player.m_20191_()
                .m_82369_(lookVector.m_82490_(RANGE))
                .m_82400_(1.0D);

        // Only mobs that pass the pick check and are not spectators are candidates; the result is
        // null when none lies on the segment.
        EntityHitResult entityHitResult = ProjectileUtil.m_37304_(
                level,
                player,
                eyePosition,
                endPosition,
                areaToSearch,
                entity -> entity instanceof Mob mob && mob.m_6087_() && !mob.m_5833_()
        );

        playShotEffects(level, player, entityHitResult, endPosition);

        // Any mob hit returns true, even one too healthy to stun, so it still costs durability.
        if (entityHitResult != null && entityHitResult.m_82443_() instanceof Mob mob) {
            if (mob.m_21223_() <= MAX_STUN_HEALTH) {
                stun(level, mob);
            }
            return true;
        }

        return false;
    }

    private static void stun(ServerLevel level, Mob mob) {
        // A repeat stun keeps the flag saved by the first stun; the mob's current flag is already
        // true from that stun and would otherwise be restored as true for good.
        StunnedMob existing = STUNNED_MOBS.get(mob.m_20148_());
        boolean originalNoAi = existing != null ? existing.originalNoAi() : mob.m_21525_();

        // The new entry replaces any old one, so each hit restarts the full stun time.
        STUNNED_MOBS.put(mob.m_20148_(), new StunnedMob(
                level.m_46472_(),
                level.m_46467_() + STUN_TICKS,
                originalNoAi
        ));

        mob.m_20256_(Vec3.f_82478_);
        mob.m_21573_().m_26573_();
        mob.m_21557_(true);

        // Particle burst at the mob's mid-height: 24 particles spread 0.25/0.35/0.25 with speed
        // 0.18.
        level.m_8767_(
                ParticleTypes.f_175830_,
                mob.m_20185_(),
                mob.m_20186_() + mob.m_20206_() * 0.5D,
                mob.m_20189_(),
                24,
                0.25D,
                0.35D,
                0.25D,
                0.18D
        );
    }

    private static void playShotEffects(ServerLevel level, Player player, EntityHitResult entityHitResult, Vec3 endPosition) {
        // Both sounds play at the player on every shot, hit or miss.
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 0.75F, 1.6F);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12521_, SoundSource.PLAYERS, 0.18F, 1.8F);

        Vec3 start = player.m_146892_();
        // The trail ends at the entity hit point, or else at the block hit or full-range end.
        Vec3 end = entityHitResult != null
                ? entityHitResult.m_82450_()
                : endPosition;
        Vec3 travel = end.m_82546_(start);
        // About 0.8 particles per block, clamped to 1..16: a 10-block shot gives 8, a 24-block
        // miss gives 19 capped to 16, and a 0.5-block shot gives 1.
        int particleCount = Math.max(1, Math.min(16, (int) (travel.m_82553_() * 0.8D)));

        // Starting at i = 1 places the first particle one step out from the eyes and the last
        // exactly at the end point.
        for (int i = 1; i <= particleCount; i++) {
            Vec3 particlePosition = start.m_82549_(travel.m_82490_((double) i / particleCount));
            level.m_8767_(
                    ParticleTypes.f_175830_,
                    particlePosition.f_82479_,
                    particlePosition.f_82480_,
                    particlePosition.f_82481_,
                    1,
                    0.01D,
                    0.01D,
                    0.01D,
                    0.0D
            );
        }
    }

    /**
     * Data for one stun: the dimension that tickStuns filters on, the absolute game time of
     * expiry, and the AI flag to restore.
     */
    private record StunnedMob(ResourceKey<Level> dimension, long expiresAt, boolean originalNoAi) {
    }
}
