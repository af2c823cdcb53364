/*
 * Server-side Forge handlers turn drinking alcohol into a stacking DRUNK effect and, while it
 * lasts, run drunk behaviors chosen by the player's seeded DrinkingHabit. Each listed drink raises
 * the DRUNK amplifier by one and, at certain levels, adds a habit effect or nausea; Dom Perignon
 * rerolls the habit first. Each end-of-tick pass runs every behavior whose threshold the current
 * level meets. Per-spell state lives in persistent-data keys that are cleared when DRUNK is gone
 * or the habit is rerolled. The seed is sent to the client on login, clone and reroll.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.network.DrinkingHabitSyncPacket;
import net.raltetro.idiotsgardenmod.network.ModNetwork;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

public class AlcoholEvents {
    /**
     * Times are written in seconds and converted once through UnitConverter.SecondsToTicks. DRUNK
     * lasts 30 minutes, each habit effect 15 minutes and nausea 6 seconds.
     */
    private static final int HABIT_EFFECT_DURATION = UnitConverter.SecondsToTicks(15F * 60F);
    private static final int DRUNK_DURATION = UnitConverter.SecondsToTicks(30F * 60F);
    private static final int NAUSEA_DURATION = UnitConverter.SecondsToTicks(6F);
    /**
     * Both keys are removed by clearTransientBehaviorState. The message flag is also removed
     * whenever fewer than two behaviors are active.
     */
    private static final String FULL_DRUNK_MESSAGE_SHOWN_TAG = "IdiotsGardenFullDrunkMessageShown";
    private static final String ACTIVE_BEHAVIOR_MASK_TAG = "IdiotsGardenActiveDrunkBehaviorMask";

    /**
     * These intervals are used as divisors of the player's f_19797_ counter, so a behavior fires
     * on multiples of its interval rather than a set time after it starts. Each interval must stay
     * at least 1, or the modulo throws.
     */
    private static final int BURP_INTERVAL = UnitConverter.SecondsToTicks(2F);
    private static final int SNOT_INTERVAL = UnitConverter.SecondsToTicks(10F);
    private static final int URINATE_INTERVAL = UnitConverter.SecondsToTicks(10F);
    private static final int URINE_SMELL_DURATION = UnitConverter.SecondsToTicks(30F);
    /**
     * Set only by tickLieDown, so that clearTransientBehaviorState wakes a player only from sleep
     * this class started.
     */
    private static final String FORCED_SLEEP_TAG = "IdiotsGardenDrunkForcedSleep";
    /**
     * Holds the game time at or after which tickSing may play its next note.
     */
    private static final String NEXT_SING_TICK_TAG = "IdiotsGardenDrunkNextSingTick";
    private static final int LIE_DOWN_INTERVAL = UnitConverter.SecondsToTicks(10F);
    private static final int SHUFFLE_INVENTORY_INTERVAL = UnitConverter.SecondsToTicks(5F);
    private static final int DROP_MAIN_HAND_STACK_INTERVAL = UnitConverter.SecondsToTicks(3F);
    private static final int SELF_HARM_INTERVAL = UnitConverter.SecondsToTicks(2F);
    /**
     * The gaps between notes are an eighth, a quarter, three eighths and a half of a second in
     * ticks. The first and third are rounded with a floor of 1; the other two are truncated by
     * integer division.
     */
    private static final int[] SING_INTERVALS = {
            Math.max(1, Math.round(UnitConverter.SecondsToTicks(1F) / 8F)),
            UnitConverter.SecondsToTicks(1F) / 4,
            Math.max(1, Math.round(UnitConverter.SecondsToTicks(3F) / 8F)),
            UnitConverter.SecondsToTicks(1F) / 2
    };
    /**
     * Sixteen sounds; tickSing picks one at random for each note.
     */
    private static final SoundEvent[] NOTE_BLOCK_SOUNDS = {
            SoundEvents.f_12208_.m_203334_(),
            SoundEvents.f_12209_.m_203334_(),
            SoundEvents.f_12210_.m_203334_(),
            SoundEvents.f_12211_.m_203334_(),
            SoundEvents.f_12212_.m_203334_(),
            SoundEvents.f_12213_.m_203334_(),
            SoundEvents.f_12214_.m_203334_(),
            SoundEvents.f_12215_.m_203334_(),
            SoundEvents.f_12216_.m_203334_(),
            SoundEvents.f_12217_.m_203334_(),
            SoundEvents.f_12218_.m_203334_(),
            SoundEvents.f_12167_.m_203334_(),
            SoundEvents.f_12168_.m_203334_(),
            SoundEvents.f_12169_.m_203334_(),
            SoundEvents.f_12170_.m_203334_(),
            SoundEvents.f_12171_.m_203334_()
    };

    /**
     * Every login rerolls the habit, which also clears the transient keys and sends the new seed.
     */
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        rerollDrinkingHabit(player);
    }

    /**
     * Copies the seed from the original player object to the new one, so the habit carries over,
     * then resends it. Transient keys are not cleared here.
     */
    @SubscribeEvent
    public void onPlayerCloned(PlayerEvent.Clone event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        DrinkingHabit.setSeed(player, DrinkingHabit.getSeed(event.getOriginal()));
        syncDrinkingHabit(player);
    }

    /**
     * Dom Perignon rerolls before applyAlcoholEffects runs, so this drink's habit effect and
     * nausea checks already use the new habit.
     */
    @SubscribeEvent
    public void onAlcoholConsumed(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.m_9236_().m_5776_()) {
            return;
        }

        if (!isAlcohol(event.getItem())) {
            return;
        }

        if (event.getItem().m_150930_(ModItems.DOM_PERIGNON.get())) {
            rerollDrinkingHabit(player);
        }

        applyAlcoholEffects(player);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the END phase, on the server only.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()
                || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        // Without DRUNK the keys are cleared on every tick. This ends any forced sleep and empties
        // the saved mask, so behaviors count as new on the next drunk spell.
        if (!player.m_21023_(ModEffects.DRUNK.get())) {
            clearTransientBehaviorState(player);
            return;
        }

        DrinkingHabit habit = DrinkingHabit.of(player);
        int drunkLevel = EventUtil.visibleEffectLevel(player.m_21124_(ModEffects.DRUNK.get()));
        int activeBehaviorCount = 0;
        long activeBehaviorMask = 0L;

        // Several thresholds can be met at once. Each met threshold is counted, added to the mask
        // by the behavior's ordinal, and ticked in the order behaviorThresholds() lists them. A
        // threshold of 3 runs at drunk level 3 and above.
        for (DrinkingHabit.BehaviorThreshold threshold : habit.behaviorThresholds()) {
            if (drunkLevel < threshold.threshold()) {
                continue;
            }

            activeBehaviorCount++;
            activeBehaviorMask |= behaviorMask(threshold.behavior());
            tickBehavior(player, threshold.behavior());
        }

        handleNewlyActiveBehaviorParticles(player, activeBehaviorMask);

        // Two or more active behaviors count as fully drunk. The broadcast is held back by its
        // flag, which is removed when the count falls below two, so reaching two again broadcasts
        // again.
        if (activeBehaviorCount >= 2) {
            EventUtil.awardAdvancement(player, "drunkard");
            broadcastFullDrunkMessage(player);
            return;
        }

        player.getPersistentData().m_128473_(FULL_DRUNK_MESSAGE_SHOWN_TAG);
    }

    /**
     * Each drink raises any existing amplifier by one, and the drunk level is amplifier + 1. A
     * first drink gives amplifier 0, level 1; a third drink gives amplifier 2, level 3. Both
     * follow-up steps use this new level.
     */
    private static void applyAlcoholEffects(ServerPlayer player) {
        EventUtil.awardAdvancement(player, "first_alcohol");

        DrinkingHabit habit = DrinkingHabit.of(player);
        MobEffectInstance oldDrunk = player.m_21124_(ModEffects.DRUNK.get());
        int newAmplifier = oldDrunk == null ? 0 : oldDrunk.m_19564_() + 1;
        int newDrunkLevel = newAmplifier + 1;

        player.m_7292_(new MobEffectInstance(ModEffects.DRUNK.get(), DRUNK_DURATION, newAmplifier, false, false, false));
        applyHabitEffectForDrunkLevel(player, habit, newDrunkLevel);
        applyNauseaForDrunkLevel(player, habit, newDrunkLevel);

        if (newDrunkLevel >= 10) {
            EventUtil.awardAdvancement(player, "heavy_drinker");
        }
    }

    /**
     * Only levels 2, 4 and 6 apply a habit effect, using effect rolls 0, 1 and 2, so effectRolls()
     * needs at least three entries. For example, the fourth drink reaches level 4 and applies roll
     * 1 for HABIT_EFFECT_DURATION.
     */
    private static void applyHabitEffectForDrunkLevel(ServerPlayer player, DrinkingHabit habit, int drunkLevel) {
        int effectIndex = switch (drunkLevel) {
            case 2 -> 0;
            case 4 -> 1;
            case 6 -> 2;
            default -> -1;
        };

        if (effectIndex < 0) {
            return;
        }

        DrinkingHabit.EffectRoll roll = habit.effectRolls().get(effectIndex);
        player.m_7292_(new MobEffectInstance(roll.effect(), HABIT_EFFECT_DURATION, roll.amplifier()));
    }

    /**
     * Matches only the exact new level and returns on the first match, so duplicate thresholds
     * give nausea once. Since a drink raises the level by one, each threshold is met once on the
     * way up.
     */
    private static void applyNauseaForDrunkLevel(ServerPlayer player, DrinkingHabit habit, int drunkLevel) {
        for (int threshold : habit.nauseaThresholds()) {
            if (drunkLevel == threshold) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, NAUSEA_DURATION));
                return;
            }
        }
    }

    /**
     * The flag limits the green chat line naming the player to once per spell, until onPlayerTick
     * or clearTransientBehaviorState removes it.
     */
    private static void broadcastFullDrunkMessage(ServerPlayer player) {
        if (player.getPersistentData().m_128471_(FULL_DRUNK_MESSAGE_SHOWN_TAG)) {
            return;
        }

        player.getPersistentData().m_128379_(FULL_DRUNK_MESSAGE_SHOWN_TAG, true);
        player.f_8924_.m_6846_().m_240416_(Component.m_237113_(player.m_7755_().getString() + "이(가) 만취했습니다!").m_130940_(ChatFormatting.GREEN), false);
    }

    /**
     * Only dispatches; each handler applies its own timing gate.
     */
    private static void tickBehavior(ServerPlayer player, DrinkingHabit.Behavior behavior) {
        switch (behavior) {
            case AUTO_SWING -> tickAutoSwing(player);
            case AUTO_EAT_MAIN_HAND -> tickAutoEatMainHand(player);
            case BURP_ITEM -> tickBurpItem(player);
            case SNOT_ITEM -> tickSnotItem(player);
            case URINATE -> tickUrinate(player);
            case LIE_DOWN -> tickLieDown(player);
            case SHUFFLE_INVENTORY -> tickShuffleInventory(player);
            case DROP_MAIN_HAND_STACK -> tickDropMainHandStack(player);
            case SELF_HARM -> tickSelfHarm(player);
            case SING -> tickSing(player);
        }
    }

    /**
     * Bits set now but absent from last tick's saved mask mark newly met behaviors. Each new
     * behavior adds 12 particles to a base of 16, so two give 40. The mask is saved even when
     * nothing is new; after clearTransientBehaviorState removes it, every active behavior shows as
     * new.
     */
    private static void handleNewlyActiveBehaviorParticles(ServerPlayer player, long activeBehaviorMask) {
        long previousBehaviorMask = player.getPersistentData().m_128454_(ACTIVE_BEHAVIOR_MASK_TAG);
        long newlyActiveBehaviorMask = activeBehaviorMask & ~previousBehaviorMask;

        if (newlyActiveBehaviorMask != 0L && player.m_9236_() instanceof ServerLevel serverLevel) {
            int behaviorCount = Long.bitCount(newlyActiveBehaviorMask);
            serverLevel.m_8767_(
                    ParticleTypes.f_123815_,
                    player.m_20185_(),
                    player.m_20186_() + player.m_20206_() * 0.6D,
                    player.m_20189_(),
                    16 + behaviorCount * 12,
                    0.35D,
                    0.60D,
                    0.35D,
                    0.08D
            );
        }

        player.getPersistentData().m_128356_(ACTIVE_BEHAVIOR_MASK_TAG, activeBehaviorMask);
    }

    /**
     * One bit per Behavior ordinal in a long, so at most 64 behaviors fit. Reordering the enum
     * moves the bits, but saved masks are only compared from one tick to the next.
     */
    private static long behaviorMask(DrinkingHabit.Behavior behavior) {
        return 1L << behavior.ordinal();
    }

    /**
     * Swings every 10 ticks of f_19797_.
     */
    private static void tickAutoSwing(ServerPlayer player) {
        if (player.f_19797_ % 10 != 0) {
            return;
        }

        player.m_6674_(InteractionHand.MAIN_HAND);
    }

    /**
     * Skipped while m_6117_() is true. Otherwise it needs a non-empty main-hand stack for which
     * m_41614_() is true.
     */
    private static void tickAutoEatMainHand(ServerPlayer player) {
        if (player.m_6117_()) {
            return;
        }

        ItemStack stack = player.m_21205_();
        if (stack.m_41619_() || !stack.m_41614_()) {
            return;
        }

        player.m_6672_(InteractionHand.MAIN_HAND);
    }

    /**
     * Pitch varies between 0.8 and 1.2 from one random draw, and a BURP item is added to the
     * player through m_19983_.
     */
    private static void tickBurpItem(ServerPlayer player) {
        if (player.f_19797_ % BURP_INTERVAL != 0) {
            return;
        }

        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12321_, SoundSource.PLAYERS, 0.8F, 0.8F + player.m_217043_().m_188501_() * 0.4F);
        player.m_19983_(new ItemStack(ModItems.BURP.get()));
    }

    private static void tickSnotItem(ServerPlayer player) {
        if (player.f_19797_ % SNOT_INTERVAL != 0) {
            return;
        }

        player.m_19983_(new ItemStack(ModItems.SNOT.get()));
    }

    /**
     * The box is the drinker's own m_20191_() grown by 4.0, and the filter excludes only players
     * for which m_5833_() is true, so the drinker is affected too. Each player gets a separately
     * rolled amplifier of 0, 1 or 2.
     */
    private static void tickUrinate(ServerPlayer player) {
        if (player.f_19797_ % URINATE_INTERVAL != 0) {
            return;
        }

        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11778_, SoundSource.PLAYERS, 0.8F, 1.0F);

        for (Player nearby : player.m_9236_().m_6443_(Player.class, player.m_20191_().m_82400_(4.0D), nearbyPlayer -> !nearbyPlayer.m_5833_())) {
            nearby.m_7292_(new MobEffectInstance(ModEffects.URINE_SMELL.get(), URINE_SMELL_DURATION, player.m_217043_().m_188503_(3)));
        }
    }

    /**
     * The flag is set before m_5802_ so the sleep can later be told apart from one the player
     * chose. An already sleeping player is skipped.
     */
    private static void tickLieDown(ServerPlayer player) {
        if (player.m_5803_()) {
            return;
        }

        if (player.f_19797_ % LIE_DOWN_INTERVAL != 0) {
            return;
        }

        player.getPersistentData().m_128379_(FORCED_SLEEP_TAG, true);
        player.m_5802_(player.m_20183_());
    }

    /**
     * A partial Fisher–Yates shuffle picks 2 to 5 distinct slots, capped by the list size. Each
     * picked stack then moves to the next picked slot, with the last wrapping to the first. With
     * picks 7, 2 and 30, slot 30's stack goes to 7, slot 7's to 2, and slot 2's to 30.
     */
    private static void tickShuffleInventory(ServerPlayer player) {
        if (player.f_19797_ % SHUFFLE_INVENTORY_INTERVAL != 0) {
            return;
        }

        Inventory inventory = player.m_150109_();
        int slotCount = Math.min(inventory.f_35974_.size(), 2 + player.m_217043_().m_188503_(4));
        if (slotCount < 2) {
            return;
        }

        List<Integer> slots = new ArrayList<>();
        for (int slot = 0; slot < inventory.f_35974_.size(); slot++) {
            slots.add(slot);
        }

        RandomSource random = player.m_217043_();
        for (int i = 0; i < slotCount; i++) {
            Collections.swap(slots, i, i + random.m_188503_(slots.size() - i));
        }

        // Rotate the stacks of the picked slots by one position
        ItemStack carried = inventory.m_8020_(slots.get(slotCount - 1));
        for (int i = 0; i < slotCount; i++) {
            int slot = slots.get(i);
            ItemStack next = inventory.m_8020_(slot);
            inventory.m_6836_(slot, carried);
            carried = next;
        }

        // The slots were written directly with m_6836_, so the inventory is marked changed and
        // both menus get m_38946_.
        inventory.m_6596_();
        player.f_36095_.m_38946_();
        player.f_36096_.m_38946_();
    }

    /**
     * The main hand is emptied before the same stack object is dropped, so it does not end up in
     * the hand and the world at once.
     */
    private static void tickDropMainHandStack(ServerPlayer player) {
        if (player.f_19797_ % DROP_MAIN_HAND_STACK_INTERVAL != 0) {
            return;
        }

        ItemStack stack = player.m_21205_();
        if (stack.m_41619_()) {
            return;
        }

        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.m_36176_(stack, true);
    }

    /**
     * Swings the main hand and damages the player every SELF_HARM_INTERVAL ticks, with the amount
     * from getSelfHarmDamage.
     */
    private static void tickSelfHarm(ServerPlayer player) {
        if (player.f_19797_ % SELF_HARM_INTERVAL != 0) {
            return;
        }

        player.m_6674_(InteractionHand.MAIN_HAND);
        player.m_6469_(player.m_269291_().m_269075_(player), getSelfHarmDamage(player));
    }

    /**
     * Above 10 health the damage is a flat 3. At or below 10 it grows linearly from 1 at health 1
     * to 3 at health 10, clamped to 1..3. So health 5.5 gives 1 + 4.5 × 2/9 = 2.0, and health 0.5
     * gives 1.
     */
    private static float getSelfHarmDamage(ServerPlayer player) {
        if (player.m_21223_() > 10F) {
            return 3F;
        }

        float healthAboveOne = Math.max(0F, player.m_21223_() - 1F);
        return Mth.m_14036_(1F + healthAboveOne * (2F / 9F), 1F, 3F);
    }

    /**
     * Plays only once game time reaches the stored tick; after clearTransientBehaviorState removes
     * that tick, the first note plays at once. It then schedules the next note a random
     * SING_INTERVALS gap ahead, so the rhythm is irregular.
     */
    private static void tickSing(ServerPlayer player) {
        long gameTime = player.m_9236_().m_46467_();
        if (gameTime < player.getPersistentData().m_128454_(NEXT_SING_TICK_TAG)) {
            return;
        }
        RandomSource random = player.m_217043_();
        // Notes 0 to 24 span two octaves around pitch 1.0: note 0 gives 0.5, note 12 gives 1.0 and
        // note 24 gives 2.0. The particle gets note / 24 as its x offset, with count 0.
        int note = random.m_188503_(25);
        float pitch = (float) Math.pow(2.0, (note - 12) / 12.0);
        SoundEvent sound = NOTE_BLOCK_SOUNDS[random.m_188503_(NOTE_BLOCK_SOUNDS.length)];

        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound, SoundSource.PLAYERS, 1F, pitch);

        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123758_, player.m_20185_(), player.m_20186_() + 2.0D, player.m_20189_(), 0, note / 24.0D, 0, 0, 1.0D);
        }

        player.getPersistentData().m_128356_(NEXT_SING_TICK_TAG, gameTime + SING_INTERVALS[random.m_188503_(SING_INTERVALS.length)]);
    }

    /**
     * Only these six items trigger onAlcoholConsumed.
     */
    private static boolean isAlcohol(ItemStack stack) {
        return stack.m_150930_(ModItems.SOJU.get())
                || stack.m_150930_(ModItems.WINE.get())
                || stack.m_150930_(ModItems.DOM_PERIGNON.get())
                || stack.m_150930_(ModItems.RAW_SPIRIT.get())
                || stack.m_150930_(ModItems.RECTIFIED_SPIRIT.get())
                || stack.m_150930_(ModItems.UNFINED_WINE.get());
    }

    /**
     * Clearing comes after the reroll so no mask or sing time from the old habit survives. Syncing
     * comes last so the client gets the new seed.
     */
    private static void rerollDrinkingHabit(ServerPlayer player) {
        DrinkingHabit.reroll(player);
        clearTransientBehaviorState(player);
        syncDrinkingHabit(player);
    }

    /**
     * Sends only the seed, not the habit built from it.
     */
    private static void syncDrinkingHabit(ServerPlayer player) {
        ModNetwork.sendToClient(new DrinkingHabitSyncPacket(DrinkingHabit.getSeed(player)), player);
    }

    /**
     * Removes the three per-spell keys. The sleep key is removed only if set, and only then is a
     * sleeping player woken with m_6145_(true, true).
     */
    private static void clearTransientBehaviorState(ServerPlayer player) {
        player.getPersistentData().m_128473_(FULL_DRUNK_MESSAGE_SHOWN_TAG);
        player.getPersistentData().m_128473_(ACTIVE_BEHAVIOR_MASK_TAG);
        player.getPersistentData().m_128473_(NEXT_SING_TICK_TAG);

        if (player.getPersistentData().m_128471_(FORCED_SLEEP_TAG)) {
            player.getPersistentData().m_128473_(FORCED_SLEEP_TAG);
            if (player.m_5803_()) {
                player.m_6145_(true, true);
            }
        }
    }
}
