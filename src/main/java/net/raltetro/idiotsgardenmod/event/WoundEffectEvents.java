/*
 * Forge event handlers for the wound effects, a per-entity melee hit streak and urine smell. A
 * hurt event first calls TaserItem.releaseStun, then adds RED_WOUND bonus damage, counts melee
 * hits by UUID in MELEE_HIT_COUNTERS and plays a PPONG sound; every even hit from the fourth on
 * cycles RED, BLUE and YELLOW wound stacks. The counter map is shared static state, pruned by the
 * level-tick sweep every 20 game ticks, on death and through clearMeleeCounters. Effect-added
 * events spawn particles for new or stronger wounds and let YELLOW_WOUND raise other harmful
 * effects. Living ticks apply BLUE_WOUND movement damage and handle urine smell particles,
 * spreading and washing off.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.effect.WoundEffect;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.item.custom.TaserItem;
import net.raltetro.idiotsgardenmod.particle.ModParticleTypes;
import net.raltetro.idiotsgardenmod.special.UnitConverter;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;

public class WoundEffectEvents {
    /**
     * Each value holds the streak length and the game time of the last counted hit for that entity
     * UUID; it is read and replaced in recordMeleeHitCounter.
     */
    private static final Map<UUID, MeleeHitCounter> MELEE_HIT_COUNTERS = new HashMap<>();
    /**
     * The sweep removes entries idle for this long; the streak itself already restarts after 5
     * idle seconds, so the sweep only frees memory.
     */
    private static final int MELEE_HIT_COUNTER_RESET_SECONDS = 18;
    /**
     * Game time of the last sweep, with -1 meaning none yet; it stops a second level reporting the
     * same game time from sweeping again.
     */
    private static long lastMeleeCounterSweepGameTime = -1;
    // Guards against re-entering the handler while the boosted effect is being applied
    private static boolean applyingYellowWoundBonus;

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        // Order matters: the RED_WOUND bonus is added to the event amount before the melee counter
        // and the sound read it.
        if (!event.getEntity().m_9236_().m_5776_()) {
            TaserItem.releaseStun(event.getEntity());
            applyWoundOnDamage(event);
            recordMeleeHitCounter(event);
            playPpongHurtSound(event);
        }
    }

    @SubscribeEvent
    public void onCriticalHit(CriticalHitEvent event) {
        if (!EventUtil.hasDireEye(event.getEntity())) {
            return;
        }
        // With Dire Eye every hit is forced critical, and the multiplier is at least 1.5 while any
        // larger existing modifier is kept.
        event.setDamageModifier(Math.max(event.getDamageModifier(), 1.5f));
        event.setResult(Event.Result.ALLOW);
    }

    @SubscribeEvent
    public void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_()) {
            return;
        }

        tickUrineSmell(entity);

        // tickUrineSmell above runs every tick; the BLUE_WOUND damage below runs only on ticks
        // where f_19797_ is a multiple of 20.
        if (entity.f_19797_ % 20 != 0) {
            return;
        }

        MobEffectInstance blueWound = entity.m_21124_(ModEffects.BLUE_WOUND.get());
        // Damage applies only while m_20184_().m_165925_() exceeds 1.0e-6 and equals 1 plus the
        // visible level, so level 2 deals 3 WOUND damage per 20 ticks.
        if (blueWound != null && entity.m_20184_().m_165925_() > 1.0e-6) {
            entity.m_6469_(ModDamageTypes.getDamageSource(entity.m_9236_(), ModDamageTypes.WOUND),
                    1.0f + EventUtil.visibleEffectLevel(blueWound));
        }
    }

    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // The sweep runs on game times divisible by 20; sweepExpiredMeleeHitCounters also skips a
        // time already swept.
        if (!(event.level instanceof ServerLevel level) || level.m_46467_() % 20 != 0) {
            return;
        }
        sweepExpiredMeleeHitCounters(level);
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (!event.getEntity().m_9236_().m_5776_()) {
            // Drops the dead entity's streak at once instead of waiting for the timed sweep.
            MELEE_HIT_COUNTERS.remove(event.getEntity().m_20148_());
        }
    }

    @SubscribeEvent
    public void onLivingHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_() || event.getAmount() <= 0.0f) {
            return;
        }
        if (!entity.m_21023_(ModEffects.WHITE_WOUND.get())) {
            return;
        }

        // WHITE_WOUND turns healing into harm: a 4-point heal becomes 0 healing plus 4 WOUND
        // damage, and the WOUND type keeps applyWoundOnDamage from adding the RED_WOUND bonus to
        // it.
        float amount = event.getAmount();
        event.setAmount(0.0f);
        entity.m_6469_(ModDamageTypes.getDamageSource(entity.m_9236_(), ModDamageTypes.WOUND), amount);
    }

    @SubscribeEvent
    public void onMobEffectAdded(MobEffectEvent.Added event) {
        if (applyingYellowWoundBonus) {
            return;
        }

        LivingEntity entity = event.getEntity();
        MobEffectInstance addedEffect = event.getEffectInstance();
        if (addedEffect == null) {
            return;
        }

        // Wound effects are never boosted by YELLOW_WOUND; they only trigger particles and, for
        // BLACK_WOUND, wither, and then return.
        if (isWoundEffect(addedEffect.m_19544_())) {
            boolean changed = shouldApplyWoundSideEffects(event.getOldEffectInstance(), addedEffect);
            if (changed) {
                spawnWoundParticles(entity, getWoundParticleType(addedEffect.m_19544_()));
                applyBlackWoundWither(entity, addedEffect);
            }
            return;
        }

        MobEffectInstance yellowWound = entity.m_21124_(ModEffects.YELLOW_WOUND.get());
        if (yellowWound == null || addedEffect.m_19544_().m_19483_() != MobEffectCategory.HARMFUL) {
            return;
        }

        // The boosted amplifier is twice the visible level minus one, so a visible level of 2
        // gives amplifier 3; the effect is left alone if that value does not exceed its current
        // amplifier.
        int doubledAmplifier = EventUtil.visibleEffectLevel(addedEffect) * 2 - 1;
        if (doubledAmplifier <= addedEffect.m_19564_()) {
            return;
        }

        // The boosted instance copies duration, the three flags and the curative items, so only
        // the amplifier differs when it is merged into addedEffect by m_19558_.
        MobEffectInstance boostedEffect = new MobEffectInstance(addedEffect.m_19544_(), addedEffect.m_19557_(),
                doubledAmplifier, addedEffect.m_19571_(), addedEffect.m_19572_(), addedEffect.m_19575_());
        boostedEffect.setCurativeItems(addedEffect.getCurativeItems());
        applyingYellowWoundBonus = true;
        try {
            addedEffect.m_19558_(boostedEffect);
        } finally {
            // Clearing the guard in finally keeps later additions boostable even if the merge
            // throws.
            applyingYellowWoundBonus = false;
        }
    }

    @SubscribeEvent
    public void onLivingKnockBack(LivingKnockBackEvent event) {
        if (event.getEntity().m_21023_(ModEffects.PPONG.get())) {
            // PPONG scales knockback to 35 percent, so a strength of 0.4 becomes 0.14.
            event.setStrength(event.getStrength() * 0.35f);
        }
    }

    private static void playPpongHurtSound(LivingHurtEvent event) {
        if (event.getAmount() <= 0.0f || !event.getEntity().m_21023_(ModEffects.PPONG.get())) {
            return;
        }

        event.getEntity().m_9236_().m_5594_(null, event.getEntity().m_20183_(), SoundEvents.f_11871_,
                SoundSource.PLAYERS, 0.7f, 1.25f);
    }

    private static void applyWoundOnDamage(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        // WOUND-type damage and zero or negative amounts get no bonus; otherwise RED_WOUND adds 1
        // plus its visible level, so 5 damage at level 1 becomes 7.
        if (event.getSource().m_276093_(ModDamageTypes.WOUND) || event.getAmount() <= 0.0f) {
            return;
        }

        MobEffectInstance redWound = entity.m_21124_(ModEffects.RED_WOUND.get());
        if (redWound != null) {
            event.setAmount(event.getAmount() + 1.0f + EventUtil.visibleEffectLevel(redWound));
        }
    }

    private static void applyBlackWoundWither(LivingEntity entity, MobEffectInstance wound) {
        if (wound.m_19544_() == ModEffects.BLACK_WOUND.get()) {
            // BLACK_WOUND adds effect f_19615_ at amplifier 0 for the visible level times 4
            // seconds, so level 3 lasts 12 seconds' worth of ticks.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_,
                    UnitConverter.SecondsToTicks(EventUtil.visibleEffectLevel(wound) * 4), 0));
        }
    }

    private static void recordMeleeHitCounter(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (event.getAmount() <= 0.0f || !isMeleeAttack(event) || !isHurtWoundEnabled(entity)) {
            return;
        }

        long gameTime = entity.m_9236_().m_46467_();
        MeleeHitCounter previous = MELEE_HIT_COUNTERS.get(entity.m_20148_());
        // A counted hit within 5 seconds of the previous one extends the streak; otherwise the
        // streak restarts at 1, and the stored time always moves to this hit.
        int count = previous != null
                && gameTime - previous.lastHitGameTime() < UnitConverter.SecondsToTicks(5.0f)
                ? previous.count() + 1 : 1;
        MELEE_HIT_COUNTERS.put(entity.m_20148_(), new MeleeHitCounter(count, gameTime));
        applyMeleeHitCounterWound(entity, count);
    }

    private static boolean isMeleeAttack(LivingHurtEvent event) {
        Entity attacker = event.getSource().m_7639_();
        // A hit counts only when the m_7639_ entity is a LivingEntity and is the same object as
        // m_7640_; sources where the two differ are not counted.
        return attacker instanceof LivingEntity && event.getSource().m_7640_() == attacker;
    }

    private static boolean isHurtWoundEnabled(LivingEntity entity) {
        // Players and mobs are gated by separate game rules, so either group can have melee wounds
        // switched off on its own.
        if (entity instanceof Player) {
            return entity.m_9236_().m_46469_().m_46207_(ModGameRules.ENABLE_PLAYER_HURT_WOUND);
        }
        return entity.m_9236_().m_46469_().m_46207_(ModGameRules.ENABLE_MOBS_HURT_WOUND);
    }

    private static void applyMeleeHitCounterWound(LivingEntity entity, int count) {
        int interval = 2;
        int period = 3;
        int threshold = 3;
        // Counts below 3 and odd counts return, so wounds land only on hits 4, 6, 8, 10 and so on.
        if (count < threshold || count % interval > 0) {
            return;
        }

        // Integer division maps hits 4, 6 and 8 to sequences 0, 1 and 2 (RED, BLUE, YELLOW), and
        // hit 10 gives 3, which wraps to RED again.
        int sequence = (count - threshold) / interval;
        switch (sequence % period) {
            case 0 -> {
                if (WoundEffect.addWoundStack(entity, ModEffects.RED_WOUND.get(), 1, UnitConverter.SecondsToTicks(18))) {
                }
            }
            case 1 -> {
                if (WoundEffect.addWoundStack(entity, ModEffects.BLUE_WOUND.get(), 1, UnitConverter.SecondsToTicks(18))) {
                }
            }
            case 2 -> {
                if (WoundEffect.addWoundStack(entity, ModEffects.YELLOW_WOUND.get(), 1, UnitConverter.SecondsToTicks(20))) {
                }
            }
            default -> {
            }
        }
    }

    private static void sweepExpiredMeleeHitCounters(ServerLevel level) {
        long gameTime = level.m_46467_();
        if (gameTime == lastMeleeCounterSweepGameTime) {
            return;
        }
        lastMeleeCounterSweepGameTime = gameTime;

        long resetTicks = UnitConverter.SecondsToTicks(MELEE_HIT_COUNTER_RESET_SECONDS);
        // Removes entries whose last counted hit is at least MELEE_HIT_COUNTER_RESET_SECONDS old
        // at this game time.
        MELEE_HIT_COUNTERS.entrySet().removeIf(entry -> gameTime - entry.getValue().lastHitGameTime() >= resetTicks);
    }

    /**
     * Removes the streaks under both UUIDs, so a streak kept under either id is not carried into
     * later hits.
     */
    static void clearMeleeCounters(UUID oldPlayerId, UUID newPlayerId) {
        MELEE_HIT_COUNTERS.remove(oldPlayerId);
        MELEE_HIT_COUNTERS.remove(newPlayerId);
    }

    private static void spawnWoundParticles(LivingEntity entity, SimpleParticleType particleType) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        double x = entity.m_20185_();
        double y = entity.m_20186_() + entity.m_20206_() * 0.55;
        double z = entity.m_20189_();
        for (int i = 0; i < 20; i++) {
            // Each of the 20 particles is sent with count 0 and speed 1; theta spans PI * 50 times
            // its roll, the horizontal factor reaches 64 times its roll, and dy starts at -0.05.
            double theta = level.f_46441_.m_188500_() * Math.PI * 50.0;
            double horizontal = level.f_46441_.m_188500_() * 64.0;
            double dx = Math.cos(theta) * horizontal;
            double dz = Math.sin(theta) * horizontal;
            double dy = -0.05 + level.f_46441_.m_188500_() * 1.0;
            level.m_8767_(particleType,
                    x + (level.f_46441_.m_188500_() - 0.5) * entity.m_20205_(),
                    y + (level.f_46441_.m_188500_() - 0.5) * 0.45,
                    z + (level.f_46441_.m_188500_() - 0.5) * entity.m_20205_(),
                    0, dx, dy, dz, 1);
        }
    }

    private static boolean isWoundEffect(MobEffect effect) {
        return effect == ModEffects.RED_WOUND.get()
                || effect == ModEffects.BLUE_WOUND.get()
                || effect == ModEffects.YELLOW_WOUND.get()
                || effect == ModEffects.BLACK_WOUND.get()
                || effect == ModEffects.WHITE_WOUND.get();
    }

    private static SimpleParticleType getWoundParticleType(MobEffect effect) {
        if (effect == ModEffects.RED_WOUND.get()) {
            return ModParticleTypes.RED_WOUND.get();
        }
        if (effect == ModEffects.BLUE_WOUND.get()) {
            return ModParticleTypes.BLUE_WOUND.get();
        }
        if (effect == ModEffects.YELLOW_WOUND.get()) {
            return ModParticleTypes.YELLOW_WOUND.get();
        }
        if (effect == ModEffects.BLACK_WOUND.get()) {
            return ModParticleTypes.BLACK_WOUND.get();
        }
        // Any effect that is not RED, BLUE, YELLOW or BLACK gets WHITE_WOUND particles; only
        // effects that pass isWoundEffect reach this method.
        return ModParticleTypes.WHITE_WOUND.get();
    }

    private static boolean shouldApplyWoundSideEffects(MobEffectInstance oldEffect, MobEffectInstance newEffect) {
        // Particles and wither fire for a fresh wound, a higher amplifier or a longer duration;
        // re-adding an equal or weaker instance skips them.
        return oldEffect == null
                || newEffect.m_19564_() > oldEffect.m_19564_()
                || newEffect.m_19557_() > oldEffect.m_19557_();
    }

    private static void tickUrineSmell(LivingEntity entity) {
        MobEffectInstance smell = entity.m_21124_(ModEffects.URINE_SMELL.get());
        if (smell == null) {
            return;
        }

        if (entity.m_9236_() instanceof ServerLevel level) {
            int levelValue = EventUtil.visibleEffectLevel(smell);
            // Every 10 ticks it spawns particles, three per visible level with at least one,
            // spread in proportion to the entity's m_20205_ and m_20206_ sizes.
            if (entity.f_19797_ % 10 == 0) {
                level.m_8767_(ParticleTypes.f_123748_,
                        entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(),
                        Math.max(1, levelValue * 3),
                        entity.m_20205_() * 0.45, entity.m_20206_() * 0.35, entity.m_20205_() * 0.45,
                        0.0);
            }
            if (entity.f_19797_ % 20 == 0) {
                spreadUrineSmell(level, entity, smell);
            }
        }

        // While m_20072_ is true, every 4 ticks the duration drops by SecondsToTicks(4) divided by
        // the visible level, so level 2 loses half as much per step as level 1.
        if (entity.m_20072_() && entity.f_19797_ % 4 == 0) {
            int reduction = UnitConverter.SecondsToTicks(4) / EventUtil.visibleEffectLevel(smell);
            int newDuration = smell.m_19557_() - reduction;
            if (newDuration <= 0) {
                entity.m_21195_(ModEffects.URINE_SMELL.get());
            } else {
                // Re-adding the effect through m_147215_ keeps the amplifier and flags and changes
                // only the duration.
                entity.m_147215_(new MobEffectInstance(ModEffects.URINE_SMELL.get(), newDuration,
                        smell.m_19564_(), smell.m_19571_(), smell.m_19572_(), smell.m_19575_()), null);
            }
        }
    }

    private static void spreadUrineSmell(ServerLevel level, LivingEntity entity, MobEffectInstance smell) {
        AABB area = entity.m_20191_().m_82400_(1.5);
        for (LivingEntity other : level.m_6443_(LivingEntity.class, area,
                otherEntity -> otherEntity != entity && otherEntity.m_21023_(ModEffects.URINE_SMELL.get()))) {
            MobEffectInstance otherSmell = other.m_21124_(ModEffects.URINE_SMELL.get());
            if (otherSmell == null) {
                continue;
            }

            // crossed is true when one smell is stronger but shorter and the other weaker but
            // longer, so that merging improves both; only this case awards the advancement.
            boolean crossed = smell.m_19564_() > otherSmell.m_19564_() && smell.m_19557_() < otherSmell.m_19557_()
                    || smell.m_19564_() < otherSmell.m_19564_() && smell.m_19557_() > otherSmell.m_19557_();
            int amplifier = Math.max(smell.m_19564_(), otherSmell.m_19564_());
            // Both entities take the highest amplifier and the longest duration: amp 1 for 100
            // ticks and amp 0 for 300 ticks both become amp 1 for 300 ticks, which also counts as
            // crossed.
            int duration = Math.max(smell.m_19557_(), otherSmell.m_19557_());
            if (amplifier != smell.m_19564_()
                    || duration != smell.m_19557_()
                    || amplifier != otherSmell.m_19564_()
                    || duration != otherSmell.m_19557_()) {
                // Only duration and amplifier carry into the merged effect, and each entity
                // receives its own copy of it.
                MobEffectInstance combined = new MobEffectInstance(ModEffects.URINE_SMELL.get(), duration, amplifier);
                entity.m_7292_(new MobEffectInstance(combined));
                other.m_7292_(new MobEffectInstance(combined));
                if (crossed) {
                    awardUrineCombinationIfPlayer(entity);
                    awardUrineCombinationIfPlayer(other);
                }
                // Stops after the first neighbour that needed merging, so at most one pair merges
                // per 20-tick pass.
                return;
            }
        }
    }

    private static void awardUrineCombinationIfPlayer(LivingEntity entity) {
        if (entity instanceof ServerPlayer player) {
            EventUtil.awardAdvancement(player, "combine_urine_smell");
        }
    }

    /**
     * Immutable snapshot of one entity's streak; each counted hit replaces it in
     * MELEE_HIT_COUNTERS rather than changing it in place.
     */
    private record MeleeHitCounter(int count, long lastHitGameTime) {
    }
}
