/*
 * Builds a per-player drinking profile from a seed kept in the player's persistent data, or from a
 * UUID-derived fallback when none is stored. ofSeed feeds that seed into java.util.Random and
 * makes its draws in a fixed order, so the same seed always gives the same profile. reroll stores
 * a new seed, which changes the profile. hasActiveBehavior rebuilds the profile on every call and
 * checks it against the player's current drunk level.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.raltetro.idiotsgardenmod.effect.ModEffects;

public final class DrinkingHabit {
    /**
     * Persistent-data key shared by setSeed and getSeed.
     */
    public static final String SEED_TAG = "IdiotsGardenDrinkingHabitSeed";

    /**
     * ofSeed picks from a copy of this list by index, so reordering or editing it changes which
     * effects every existing seed maps to.
     */
    private static final List<MobEffect> EFFECT_POOL = List.of(
            MobEffects.f_19598_,
            MobEffects.f_19597_,
            MobEffects.f_19610_,
            MobEffects.f_19606_,
            MobEffects.f_19613_,
            MobEffects.f_19603_,
            MobEffects.f_19596_,
            MobEffects.f_19604_,
            MobEffects.f_19599_,
            MobEffects.f_19600_,
            MobEffects.f_19607_,
            MobEffects.f_19611_
    );

    private final List<EffectRoll> effectRolls;
    private final List<BehaviorThreshold> behaviorThresholds;
    /**
     * The two values always differ, because ofSeed shifts the second one when it ties with the
     * first.
     */
    private final List<Integer> nauseaThresholds;

    private DrinkingHabit(List<EffectRoll> effectRolls, List<BehaviorThreshold> behaviorThresholds,
            List<Integer> nauseaThresholds) {
        this.effectRolls = effectRolls;
        this.behaviorThresholds = behaviorThresholds;
        this.nauseaThresholds = nauseaThresholds;
    }

    /**
     * Nothing is cached, so a seed change takes effect on the next call.
     */
    public static DrinkingHabit of(Player player) {
        return ofSeed(getSeed(player));
    }

    public static long reroll(ServerPlayer player) {
        long seed = player.m_217043_().m_188505_();
        setSeed(player, seed);
        return seed;
    }

    public static void setSeed(Player player, long seed) {
        player.getPersistentData().m_128356_(SEED_TAG, seed);
    }

    /**
     * The fallback is not written back, so it stays stable only until setSeed stores a real seed.
     */
    public static long getSeed(Player player) {
        if (player.getPersistentData().m_128441_(SEED_TAG)) {
            return player.getPersistentData().m_128454_(SEED_TAG);
        }
        return fallbackSeed(player.m_20148_());
    }

    private static DrinkingHabit ofSeed(long seed) {
        Random random = new Random(seed);
        List<MobEffect> effects = new ArrayList<>(EFFECT_POOL);
        List<EffectRoll> rolls = new ArrayList<>();
        // The three effects are distinct because each drawn effect is removed from the copy.
        for (int i = 0; i < 3; i++) {
            MobEffect effect = effects.remove(random.nextInt(effects.size()));
            // Amplifier is 0 or 1.
            rolls.add(new EffectRoll(effect, random.nextInt(2)));
        }

        // Three distinct behaviors are drawn from the fourteen constants, in declaration order, so
        // adding or reordering constants reshuffles every profile.
        List<Behavior> behaviors = new ArrayList<>(List.of(Behavior.values()));
        Behavior firstBehavior = behaviors.remove(random.nextInt(behaviors.size()));
        Behavior secondBehavior = behaviors.remove(random.nextInt(behaviors.size()));
        Behavior thirdBehavior = behaviors.remove(random.nextInt(behaviors.size()));
        // The first threshold is 1 to 5 and the second 4 to 10; a tie or inversion lifts the
        // second above the first, e.g. first 5 and second 4 becomes 6.
        int firstThreshold = 1 + random.nextInt(5);
        int secondThreshold = 4 + random.nextInt(7);
        if (secondThreshold <= firstThreshold) {
            secondThreshold = Math.min(10, firstThreshold + 1);
        }
        // The third threshold is drawn independently, from 1 to 10.
        int thirdThreshold = 1 + random.nextInt(10);
        // The first is 2 to 10 and the second 5 to 11; on a tie such as 7 and 7, the second
        // becomes 8.
        int firstNauseaThreshold = 2 + random.nextInt(9);
        int secondNauseaThreshold = 5 + random.nextInt(7);
        if (secondNauseaThreshold == firstNauseaThreshold) {
            secondNauseaThreshold = secondNauseaThreshold < 11 ? secondNauseaThreshold + 1 : secondNauseaThreshold - 1;
        }

        return new DrinkingHabit(List.copyOf(rolls),
                List.of(
                        new BehaviorThreshold(firstBehavior, firstThreshold),
                        new BehaviorThreshold(secondBehavior, secondThreshold),
                        new BehaviorThreshold(thirdBehavior, thirdThreshold)
                ),
                List.of(firstNauseaThreshold, secondNauseaThreshold));
    }

    public static boolean hasActiveBehavior(Player player, Behavior behavior) {
        MobEffectInstance drunk = player.m_21124_(ModEffects.DRUNK.get());
        if (drunk == null) {
            return false;
        }

        // The amplifier is 0-based, so adding 1 lets level 1 meet a threshold of 1.
        int drunkLevel = drunk.m_19564_() + 1;
        // Behaviors in a profile are distinct, so at most one entry can match.
        for (BehaviorThreshold threshold : of(player).behaviorThresholds()) {
            if (threshold.behavior() == behavior && drunkLevel >= threshold.threshold()) {
                return true;
            }
        }

        return false;
    }

    // Stable per-player seed derived from the UUID, used when no seed has been stored yet.
    private static long fallbackSeed(UUID playerId) {
        // XOR of both UUID halves, with one rotated, so each half affects the seed.
        return playerId.getMostSignificantBits()
                ^ Long.rotateLeft(playerId.getLeastSignificantBits(), 21)
                ^ 0x3A1C0FEEBEEFL;
    }

    public List<EffectRoll> effectRolls() {
        return effectRolls;
    }

    public List<BehaviorThreshold> behaviorThresholds() {
        return behaviorThresholds;
    }

    public List<Integer> nauseaThresholds() {
        return nauseaThresholds;
    }

    public record EffectRoll(MobEffect effect, int amplifier) {
    }

    /**
     * Threshold is the minimum 1-based drunk level at which the behavior applies.
     */
    public record BehaviorThreshold(Behavior behavior, int threshold) {
    }

    public enum Behavior {
        REVERSE_MOVEMENT,
        AUTO_JUMP,
        AUTO_CROUCH,
        AUTO_SWING,
        AUTO_EAT_MAIN_HAND,
        TOGGLE_CROUCH,
        BURP_ITEM,
        SNOT_ITEM,
        URINATE,
        LIE_DOWN,
        SHUFFLE_INVENTORY,
        DROP_MAIN_HAND_STACK,
        SELF_HARM,
        SING
    }
}
