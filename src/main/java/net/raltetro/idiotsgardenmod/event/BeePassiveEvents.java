/*
 * Runs per-player passive abilities on the server, chosen by a BeeType read from the player's fame
 * capability, which falls back to BASIC when that capability is absent. Forge event handlers
 * branch on that type. The tick handler applies continuous effects every tick, and every 20 ticks
 * it reconciles attribute modifiers keyed by fixed UUIDs. The hurt handler runs the victim's
 * defensive passives before the attacking player's offensive ones. A bee type id stored in
 * persistent data detects type changes, which reshape BALLOON-extended inventory stacks, set an
 * OBSERVER baseline and push the new type to the client.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.effect.WoundEffect;
import net.raltetro.idiotsgardenmod.entity.custom.GooTileEntity;
import net.raltetro.idiotsgardenmod.fame.PlayerFameProvider;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.network.BeeTypeSyncPacket;
import net.raltetro.idiotsgardenmod.network.ModNetwork;
import net.raltetro.idiotsgardenmod.player.BeeType;
import net.raltetro.idiotsgardenmod.special.UnitConverter;
import net.raltetro.idiotsgardenmod.util.BalloonStackHelper;

/**
 * Handlers are instance methods marked with SubscribeEvent, so an instance has to be registered on
 * the Forge event bus; every helper is static and the only shared mutable state is the
 * festive-food flag.
 */
public class BeePassiveEvents {
    /**
     * Each passive gets its own fixed UUID so syncModifier can find, replace or remove exactly the
     * modifier it added, across ticks and reloads; two passives sharing one UUID on the same
     * attribute would overwrite each other.
     */
    private static final UUID STUBBORN_HEALTH_ID = UUID.fromString("04013b34-4d8e-4e87-bf3a-b7c05a2a6a10");
    private static final UUID STUBBORN_SPEED_ID = UUID.fromString("c37b6170-626d-46d5-8fcf-47285790cfdc");
    private static final UUID BUSY_SPEED_ID = UUID.fromString("41171dbb-20e7-4d28-a509-a2ee273c7e2d");
    private static final UUID TADPOLE_SPEED_ID = UUID.fromString("7fc5aa9e-b307-4970-bfa5-270ba4ac6a8c");
    private static final UUID BRAVE_SPEED_ID = UUID.fromString("adcb9930-048f-4af9-a99e-a66fb05c92bf");
    private static final UUID BRAVE_DAMAGE_ID = UUID.fromString("d3719064-87a8-4f33-b5a6-23245aa9922d");
    private static final UUID STYLISH_HEALTH_ID = UUID.fromString("af093f74-e376-45f0-bbc5-8bd70826f3e0");
    private static final UUID RASCAL_HEALTH_ID = UUID.fromString("4562d34b-6c64-4abd-8e88-2d96406c26a6");
    private static final UUID RASCAL_ATTACK_SPEED_ID = UUID.fromString("b2a890bf-7ad8-47a6-9a44-7f3de5a44ce1");
    private static final UUID PUMPKIN_HEALTH_ID = UUID.fromString("7a5272ed-1b54-405b-a97b-01406d57c2e0");
    private static final UUID BUBBLE_SPEED_ID = UUID.fromString("151afba1-0812-428c-8176-c29b601ff32f");
    private static final UUID SHY_DAMAGE_ID = UUID.fromString("d04d0ce0-b306-4aa8-82bf-e12fc533802f");
    private static final UUID LION_DAMAGE_ID = UUID.fromString("ee6a9f19-dc47-4a80-8b85-acbf5c02ce07");
    private static final UUID PHOTON_HEALTH_ID = UUID.fromString("c73f0726-7f2e-43c9-9ca5-e59eec2ee7c7");
    private static final UUID BEAR_REACH_ID = UUID.fromString("bc2e2992-6544-490d-ad8e-5787464f07e8");
    private static final UUID DIGITAL_DAMAGE_ID = UUID.fromString("36c01c70-5e46-41f9-908d-7ff7eb55cdd7");
    private static final UUID DIGITAL_ATTACK_SPEED_ID = UUID.fromString("a8cece99-eb35-49c7-94ce-e835ec24de9a");
    private static final UUID DIAMOND_SPEED_ID = UUID.fromString("efe41e5d-78b3-4cc5-909b-68e6a7a9d15c");
    private static final UUID NINJA_SPEED_ID = UUID.fromString("997c773f-d079-49da-89a8-a9e537bf8911");

    /**
     * Tick durations are converted from seconds once, when the class loads, and reused by every
     * wound and goo call.
     */
    private static final int WOUND_DURATION_TICKS = UnitConverter.SecondsToTicks(30.0F);
    private static final int GUMMY_GOO_DURATION_TICKS = UnitConverter.SecondsToTicks(2.0F);
    /**
     * Passed with the player's bounding box to the area query used by hasNearbyOtherPlayer and
     * tickPuppyBee.
     */
    private static final int PLAYER_SCAN_RADIUS = 8;
    /**
     * Holds the game time of the last SHOCKED lightning strike; onBlockBreak compares against it
     * to enforce SHOCKED_LIGHTNING_COOLDOWN_TICKS per player.
     */
    private static final String SHOCKED_LAST_LIGHTNING_TAG = "IdiotsGardenShockedBeeLastLightning";
    /**
     * Holds the id of the bee type handled on the previous tick; a mismatch with the current id is
     * what triggers syncBeeTypeTransition.
     */
    private static final String LAST_BEE_TYPE_TAG = "IdiotsGardenLastBeeType";
    private static final int SHOCKED_LIGHTNING_COOLDOWN_TICKS = UnitConverter.SecondsToTicks(4.0F);
    // Guards against copied festive food triggering another round of sharing
    private static boolean applyingFestiveFood;

    /**
     * Transition handling runs first on every tick so inventory conversion happens on the tick the
     * type changes. The TIRED, PHOTON, NINJA and GUMMY passives also run every tick, and
     * everything after the modulo gate runs once per 20 ticks.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase and only ServerPlayer instances pass, so each passive runs once per
        // server tick.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_() || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        BeeType beeType = getBeeType(player);
        // True only on the tick the type becomes OBSERVER; it stops the experience-awarding scan
        // from running on that same tick, so items already held at the switch are recorded without
        // paying out.
        boolean initializedObserverInventory = syncBeeTypeTransition(player, beeType);

        if (beeType == BeeType.TIRED) {
            player.m_36324_().m_150378_(0.0F);
        }

        // PHOTON makes the same call as TIRED, but only while either of the two movement checks on
        // the player holds.
        if (beeType == BeeType.PHOTON && (player.m_20142_() || !player.m_20096_())) {
            player.m_36324_().m_150378_(0.0F);
        }

        if (beeType == BeeType.NINJA) {
            tickNinjaBee(player);
        }

        if (beeType == BeeType.GUMMY) {
            tickGummyBee(player);
        }

        // The counter f_19797_ gates the rest to multiples of 20. As a result the SHY modulo check
        // below always holds here, and LION runs only on every fifth pass, when the counter is
        // also a multiple of 100 (for example at 100 and 200 but not at 120).
        if (player.f_19797_ % 20 != 0) {
            return;
        }

        // Runs for every type, not just the ones that own modifiers, so a modifier left from a
        // previous type is removed within 20 ticks of switching.
        syncAttributePassives(player, beeType);
        if (beeType == BeeType.BALLOON) {
            compactBalloonInventory(player);
        }
        if (beeType == BeeType.OBSERVER && !initializedObserverInventory) {
            tickObserverBee(player);
        }

        if (beeType == BeeType.WINDY) {
            // The effects last 60 ticks and are reapplied every 20, so they never lapse while the
            // type holds and run out within 60 ticks after a switch.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 1, true, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 1, true, false, false));
        }

        if (beeType == BeeType.TADPOLE && player.m_20072_()) {
            player.m_5634_(3.0F);
        }

        if (beeType == BeeType.BABY) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 0, true, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, 1, true, false, false));
            // Catches health that is already above the cap, for example after a switch from
            // another type; onLivingHeal only limits new healing.
            capBabyBeeHealth(player);
        }

        if (beeType == BeeType.PUPPY) {
            tickPuppyBee(player);
        }

        // Deals 1.0 damage every 20 ticks while any other player passing the hasNearbyOtherPlayer
        // filter is within the scan area.
        if (beeType == BeeType.SHY && player.f_19797_ % 20 == 0 && hasNearbyOtherPlayer(player)) {
            player.m_6469_(player.m_269291_().m_269425_(), 1.0F);
        }

        // Example: at counter 200 both checks hold and mobs are pulled, while at counter 220 this
        // branch is skipped.
        if (beeType == BeeType.LION && player.f_19797_ % 100 == 0) {
            tickLionBee(player);
        }

        if (beeType == BeeType.FUZZY) {
            tickFuzzyBee(player);
        }
    }

    /**
     * Victim passives run before attacker passives, and a canceled hit returns early so it never
     * triggers the attacker's on-hit effects.
     */
    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        if (target.m_9236_().m_5776_()) {
            return;
        }

        if (target instanceof Player player) {
            applyDefensivePassives(event, player, getBeeType(player));
            if (event.isCanceled()) {
                return;
            }
        }

        // Attacker passives need a Player from the source's m_7639_ and a positive amount, so
        // zero-damage hits and hits emptied by defensive scaling are ignored.
        if (!(event.getSource().m_7639_() instanceof Player attacker) || event.getAmount() <= 0.0F) {
            return;
        }

        BeeType beeType = getBeeType(attacker);
        // A hit counts as melee only when the source's m_7640_ is the attacker itself; a critical
        // additionally requires melee.
        boolean melee = event.getSource().m_7640_() == attacker;
        boolean critical = melee && isMeleeCritical(attacker);
        applyDamagePassives(event, attacker, target, beeType, melee, critical);
    }

    /**
     * Multiplies the speed already set by earlier handlers, so it stacks with them; example: a new
     * speed of 4.0 becomes 20.0.
     */
    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (getBeeType(player) != BeeType.CARPENTER) {
            return;
        }

        if (player.m_21205_().canPerformAction(ToolActions.AXE_DIG)) {
            event.setNewSpeed(event.getNewSpeed() * 5.0F);
        }
    }

    /**
     * Rolls the level random before checking the cooldown, so a 50% chance applies on each break
     * whether or not the cooldown has passed.
     */
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)
                || !(event.getPlayer() instanceof ServerPlayer player)
                || getBeeType(player) != BeeType.SHOCKED
                || level.f_46441_.m_188501_() >= 0.5F) {
            return;
        }

        long gameTime = level.m_46467_();
        long lastLightning = player.getPersistentData().m_128454_(SHOCKED_LAST_LIGHTNING_TAG);
        // With the last strike at game time T, a new one is only possible once gameTime - T
        // reaches SHOCKED_LIGHTNING_COOLDOWN_TICKS.
        if (gameTime - lastLightning < SHOCKED_LIGHTNING_COOLDOWN_TICKS) {
            return;
        }

        LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
        if (lightning == null) {
            return;
        }

        BlockPos pos = event.getPos();
        // Places the bolt at the centre of the broken block by adding 0.5 to each coordinate.
        lightning.m_6027_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
        lightning.m_20874_(true);
        level.m_7967_(lightning);
        // The timestamp is written only after a bolt was actually added, so a failed creation does
        // not start a cooldown.
        player.getPersistentData().m_128356_(SHOCKED_LAST_LIGHTNING_TAG, gameTime);
    }

    @SubscribeEvent
    public void onFoodFinished(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.m_9236_().m_5776_()) {
            return;
        }

        if (getBeeType(player) == BeeType.HONEY && event.getItem().m_150930_(Items.f_42787_)) {
            player.m_5634_(7.0F);
        }

        // The flag is set while festive copies are consumed, so a Finish event raised from inside
        // that sharing loop cannot start another round.
        if (!applyingFestiveFood) {
            applyFestiveBeeFood(player, event.getItem());
        }
    }

    @SubscribeEvent
    public void onFoodStart(LivingEntityUseItemEvent.Start event) {
        if (event.getEntity() instanceof Player player
                && getBeeType(player) == BeeType.PHOTON
                && event.getItem().m_41614_()) {
            // Shortens eating by a factor of 1.7, rounded, with a floor of 1; example: a duration
            // of 32 becomes round(18.82) = 19, and 1 stays 1.
            event.setDuration(Math.max(1, Math.round(event.getDuration() / 1.7F)));
        }
    }

    @SubscribeEvent
    public void onLivingHeal(LivingHealEvent event) {
        // Only BABY players have their healing changed; everything else passes through untouched.
        if (!(event.getEntity() instanceof Player player)
                || player.m_9236_().m_5776_()
                || getBeeType(player) != BeeType.BABY) {
            return;
        }

        // Example: with a cap of 10 and health 8, a heal of 4 is cut to 2, and at health 10 or
        // above any heal becomes 0.
        float cap = getBabyBeeHealthCap(player);
        if (player.m_21223_() >= cap) {
            event.setAmount(0.0F);
            return;
        }

        event.setAmount(Math.min(event.getAmount(), cap - player.m_21223_()));
    }

    @SubscribeEvent
    public void onLivingKnockBack(LivingKnockBackEvent event) {
        // Scales knockback to 30% for COOL and BUCKO; example: strength 0.4 becomes 0.12.
        if (event.getEntity() instanceof Player player && hasCoolPassive(getBeeType(player))) {
            event.setStrength(event.getStrength() * 0.3F);
        }
    }

    /**
     * Cancels the normal interaction on both sides for the two matching blocks so no default
     * behaviour runs, while only the server removes the block, heals 2.0 and swings the hand.
     */
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (!hasPumpkinPassive(getBeeType(player))) {
            return;
        }

        BlockState state = event.getLevel().m_8055_(event.getPos());
        if (!state.m_60713_(Blocks.f_50133_) && !state.m_60713_(Blocks.f_50143_)) {
            return;
        }

        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().m_5776_()));
        if (!event.getLevel().m_5776_()) {
            event.getLevel().m_46953_(event.getPos(), false, player);
            player.m_5634_(2.0F);
            player.m_21011_(event.getHand(), true);
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Passives here need the killing entity from m_7639_ to be a Player; mob-caused deaths are
        // ignored.
        if (!(event.getSource().m_7639_() instanceof Player player) || player.m_9236_().m_5776_()) {
            return;
        }

        BeeType beeType = getBeeType(player);

        // A TADPOLE kill spawns an f_217012_ where the victim died, except when the victim is
        // itself that type, which stops spawned creatures from chaining into more spawns.
        if (beeType == BeeType.TADPOLE
                && event.getEntity().m_6095_() != EntityType.f_217012_
                && event.getEntity().m_9236_() instanceof ServerLevel level) {
            EntityType.f_217012_.m_262496_(level, event.getEntity().m_20183_(), MobSpawnType.TRIGGERED);
            return;
        }

        // VICIOUS rewards only the killing of another player; mob kills give nothing.
        if (beeType != BeeType.VICIOUS || !(event.getEntity() instanceof Player)) {
            return;
        }

        // Three buffs at amplifier 1, lasting 90, 20 and 45 seconds.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, UnitConverter.SecondsToTicks(90.0F), 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, UnitConverter.SecondsToTicks(20.0F), 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, UnitConverter.SecondsToTicks(45.0F), 1));
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Sends the stored type at login, since syncBeeTypeTransition only sends a packet when the
        // type changes.
        if (event.getEntity() instanceof ServerPlayer player) {
            syncBeeTypeToClient(player, getBeeType(player));
        }
    }

    @SubscribeEvent
    public void onEntityItemPickup(EntityItemPickupEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // The picked-up stack is marked or cleared according to the picker's current type, so no
        // stack keeps the extended state of a previous owner.
        ItemStack pickedUpStack = event.getItem().m_32055_();
        if (getBeeType(player) == BeeType.BALLOON) {
            BalloonStackHelper.markExtended(pickedUpStack);
        } else {
            BalloonStackHelper.clearExtended(pickedUpStack);
        }
    }

    /**
     * Each check tests a different type, so at most one branch changes the event for a given
     * player.
     */
    private static void applyDefensivePassives(LivingHurtEvent event, Player player, BeeType beeType) {
        // For sources in tag f_268415_, EXPLOSIVE cancels the hit and BOMB halves it; example: 8.0
        // becomes 4.0.
        if (event.getSource().m_269533_(DamageTypeTags.f_268415_)) {
            if (beeType == BeeType.EXPLOSIVE) {
                event.setCanceled(true);
                return;
            }

            if (beeType == BeeType.BOMB) {
                event.setAmount(event.getAmount() * 0.5F);
            }
        }

        if (beeType == BeeType.DEMON && event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
            event.setCanceled(true);
        }

        if (beeType == BeeType.SHOCKED && event.getSource().m_276093_(DamageTypes.f_268450_)) {
            event.setCanceled(true);
        }

        // VECTOR alternates: a hit with no WHITE_WOUND adds one stack, and the next hit while it
        // is present doubles and clears it; example: two hits of 3.0 deal 3.0 then 6.0.
        if (beeType == BeeType.VECTOR && event.getAmount() > 0.0F) {
            if (player.m_21023_(ModEffects.WHITE_WOUND.get())) {
                event.setAmount(event.getAmount() * 2.0F);
                player.m_21195_(ModEffects.WHITE_WOUND.get());
            } else {
                WoundEffect.addWoundStack(player, ModEffects.WHITE_WOUND.get(), 1, WOUND_DURATION_TICKS);
            }
        }
    }

    /**
     * Multipliers run before the RAGE floor, so the floor compares against an already scaled
     * amount. Non-melee hits stop after the VECTOR heal, so the per-type switch runs only for
     * melee hits.
     */
    private static void applyDamagePassives(LivingHurtEvent event, Player attacker, LivingEntity target, BeeType beeType, boolean melee, boolean critical) {
        // CAT scales every hit, ranged included, while MUSIC scales only criticals; both use 1.75,
        // so 4.0 becomes 7.0.
        if (beeType == BeeType.CAT) {
            event.setAmount(event.getAmount() * 1.75F);
        } else if (beeType == BeeType.MUSIC && critical) {
            event.setAmount(event.getAmount() * 1.75F);
        }

        if (beeType == BeeType.RAGE && attacker.m_21205_().m_150930_(ModItems.ANGRY_ERIT.get())) {
            // Raises damage to at least 16.0 while the held stack is ANGRY_ERIT; example: 5.0
            // becomes 16.0, 20.0 stays 20.0.
            event.setAmount(Math.max(event.getAmount(), 16.0F));
        }

        if (beeType == BeeType.VECTOR && !melee) {
            attacker.m_5634_(2.0F);
        }

        if (!melee) {
            return;
        }

        switch (beeType) {
            case FIRE -> target.m_20254_(4);
            case DEMON -> {
                if (critical) {
                    WoundEffect.addWoundStack(target, ModEffects.RED_WOUND.get(), 1, WOUND_DURATION_TICKS);
                }
            }
            case PRECISE -> {
                if (critical) {
                    WoundEffect.addWoundStack(target, ModEffects.RED_WOUND.get(), 2, WOUND_DURATION_TICKS);
                }
            }
            case SPICY -> {
                target.m_20254_(4);
                // SPICY always ignites the target and doubles the hit when the attacker's m_6060_
                // check holds.
                if (attacker.m_6060_()) {
                    event.setAmount(event.getAmount() * 2.0F);
                }
            }
            case ICE -> target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, UnitConverter.SecondsToTicks(30.0F), 0));
            case VICIOUS -> {
                if (target instanceof Player) {
                    WoundEffect.addWoundStack(target, ModEffects.BLACK_WOUND.get(), 1, WOUND_DURATION_TICKS);
                }
            }
            default -> {
            }
        }
    }

    /**
     * EventUtil.hasDireEye forces a critical; otherwise every one of the listed checks on fall
     * distance, state and effects has to pass together.
     */
    private static boolean isMeleeCritical(Player player) {
        return EventUtil.hasDireEye(player) || (player.f_19789_ > 0.0F
                && !player.m_20096_()
                && !player.m_6147_()
                && !player.m_20069_()
                && !player.m_21023_(MobEffects.f_19610_)
                && !player.m_20159_()
                && !player.m_20142_());
    }

    /**
     * Each call enables or disables one modifier from a boolean, so the method can run every 20
     * ticks without stacking duplicates. Health is clamped last, because removing a health bonus
     * can leave the current value above the new maximum.
     */
    private static void syncAttributePassives(ServerPlayer player, BeeType beeType) {
        syncModifier(player, Attributes.f_22276_, STUBBORN_HEALTH_ID,
                new AttributeModifier(STUBBORN_HEALTH_ID, "Stubborn bee health", 12.0D, AttributeModifier.Operation.ADDITION),
                beeType == BeeType.STUBBORN);
        syncModifier(player, Attributes.f_22279_, STUBBORN_SPEED_ID,
                new AttributeModifier(STUBBORN_SPEED_ID, "Stubborn bee speed", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.STUBBORN);
        syncModifier(player, Attributes.f_22279_, BUSY_SPEED_ID,
                new AttributeModifier(BUSY_SPEED_ID, "Busy bee speed", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.BUSY);
        syncModifier(player, Attributes.f_22279_, BRAVE_SPEED_ID,
                new AttributeModifier(BRAVE_SPEED_ID, "Brave bee speed", 0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.BRAVE);
        syncModifier(player, Attributes.f_22281_, BRAVE_DAMAGE_ID,
                new AttributeModifier(BRAVE_DAMAGE_ID, "Brave bee damage", 0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.BRAVE);
        // The amount is recomputed on every pass, so moving from three to four armor materials
        // changes 0.25 to 0.50 and syncModifier swaps the old modifier for the new one.
        syncModifier(player, Attributes.f_22276_, STYLISH_HEALTH_ID,
                new AttributeModifier(STYLISH_HEALTH_ID, "Stylish bee health", getStylishHealthMultiplier(player), AttributeModifier.Operation.MULTIPLY_TOTAL),
                hasStylishPassive(beeType) && getStylishArmorVariety(player) >= 3);
        syncModifier(player, Attributes.f_22276_, RASCAL_HEALTH_ID,
                new AttributeModifier(RASCAL_HEALTH_ID, "Rascal bee health", -0.20D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                hasRascalPassive(beeType));
        syncModifier(player, Attributes.f_22283_, RASCAL_ATTACK_SPEED_ID,
                new AttributeModifier(RASCAL_ATTACK_SPEED_ID, "Rascal bee attack speed", 0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                hasRascalPassive(beeType));
        syncModifier(player, Attributes.f_22276_, PUMPKIN_HEALTH_ID,
                new AttributeModifier(PUMPKIN_HEALTH_ID, "Pumpkin bee health", -0.30D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                hasPumpkinPassive(beeType));
        syncModifier(player, Attributes.f_22279_, TADPOLE_SPEED_ID,
                new AttributeModifier(TADPOLE_SPEED_ID, "Tadpole bee speed", 0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.TADPOLE);
        // Toggles with the player's m_20072_ check, so the doubled speed appears and disappears
        // within 20 ticks of that state changing.
        syncModifier(player, Attributes.f_22279_, BUBBLE_SPEED_ID,
                new AttributeModifier(BUBBLE_SPEED_ID, "Bubble bee water speed", 1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.BUBBLE && player.m_20072_());
        // Re-evaluated every 20 ticks, so the doubled damage is only present while no other player
        // is in the scan area.
        syncModifier(player, Attributes.f_22281_, SHY_DAMAGE_ID,
                new AttributeModifier(SHY_DAMAGE_ID, "Shy bee alone damage", 1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.SHY && !hasNearbyOtherPlayer(player));
        syncModifier(player, Attributes.f_22281_, LION_DAMAGE_ID,
                new AttributeModifier(LION_DAMAGE_ID, "Lion bee damage", 0.7D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.LION);
        syncModifier(player, Attributes.f_22276_, PHOTON_HEALTH_ID,
                new AttributeModifier(PHOTON_HEALTH_ID, "Photon bee health", -0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.PHOTON);
        syncModifier(player, ForgeMod.ENTITY_REACH.get(), BEAR_REACH_ID,
                new AttributeModifier(BEAR_REACH_ID, "Bear bee entity reach", 0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.BEAR);
        syncModifier(player, Attributes.f_22281_, DIGITAL_DAMAGE_ID,
                new AttributeModifier(DIGITAL_DAMAGE_ID, "Digital bee damage", -0.4D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.DIGITAL);
        // Unlike the multiplicative passives, this adds a flat 1024 to the base value.
        syncModifier(player, Attributes.f_22283_, DIGITAL_ATTACK_SPEED_ID,
                new AttributeModifier(DIGITAL_ATTACK_SPEED_ID, "Digital bee attack speed", 1024.0D, AttributeModifier.Operation.ADDITION),
                beeType == BeeType.DIGITAL);
        syncModifier(player, Attributes.f_22279_, DIAMOND_SPEED_ID,
                new AttributeModifier(DIAMOND_SPEED_ID, "Diamond bee speed", -0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.DIAMOND);
        syncModifier(player, Attributes.f_22279_, NINJA_SPEED_ID,
                new AttributeModifier(NINJA_SPEED_ID, "Ninja bee speed", 0.8D, AttributeModifier.Operation.MULTIPLY_TOTAL),
                beeType == BeeType.NINJA);

        if (player.m_21223_() > player.m_21233_()) {
            player.m_21153_(player.m_21233_());
        }
    }

    /**
     * Does nothing when the player lacks the attribute. An existing modifier that differs is
     * removed and re-added, a missing one is added when enabled, and a present one is removed when
     * disabled.
     */
    private static void syncModifier(Player player, Attribute attribute, UUID id, AttributeModifier modifier, boolean enabled) {
        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) {
            return;
        }

        AttributeModifier existing = instance.m_22111_(id);
        if (enabled && existing != null && !sameModifier(existing, modifier)) {
            instance.m_22120_(id);
            existing = null;
        }

        if (enabled && existing == null) {
            instance.m_22118_(modifier);
        } else if (!enabled && existing != null) {
            instance.m_22120_(id);
        }
    }

    /**
     * Ids are not compared, since syncModifier already looked the existing modifier up by id; any
     * difference in these two values makes syncModifier replace it.
     */
    private static boolean sameModifier(AttributeModifier first, AttributeModifier second) {
        return first.m_22218_() == second.m_22218_() && first.m_22217_() == second.m_22217_();
    }

    /**
     * BUCKO shares COOL's knockback reduction here and PUMPKIN's passive below.
     */
    private static boolean hasCoolPassive(BeeType beeType) {
        return beeType == BeeType.COOL || beeType == BeeType.BUCKO;
    }

    private static boolean hasPumpkinPassive(BeeType beeType) {
        return beeType == BeeType.PUMPKIN || beeType == BeeType.BUCKO;
    }

    /**
     * RILEY shares RASCAL's modifiers here and STYLISH's health bonus below.
     */
    private static boolean hasRascalPassive(BeeType beeType) {
        return beeType == BeeType.RASCAL || beeType == BeeType.RILEY;
    }

    private static boolean hasStylishPassive(BeeType beeType) {
        return beeType == BeeType.STYLISH || beeType == BeeType.RILEY;
    }

    /**
     * Counts distinct material names across the stacks from m_6168_; non-armor items are ignored
     * and duplicates count once, so two iron pieces and one gold piece give 2.
     */
    private static int getStylishArmorVariety(Player player) {
        Set<String> armorMaterials = new HashSet<>();
        for (ItemStack stack : player.m_6168_()) {
            if (stack.m_41720_() instanceof ArmorItem armorItem) {
                armorMaterials.add(armorItem.m_40401_().m_6082_());
            }
        }
        return armorMaterials.size();
    }

    /**
     * Only read when variety is at least 3, so three materials give +25% and four or more give
     * +50%.
     */
    private static double getStylishHealthMultiplier(Player player) {
        return getStylishArmorVariety(player) >= 4 ? 0.50D : 0.25D;
    }

    /**
     * Excludes the player itself and any player for whom m_5833_ is true.
     */
    private static boolean hasNearbyOtherPlayer(ServerPlayer player) {
        AABB area = player.m_20191_().m_82400_(PLAYER_SCAN_RADIUS);
        return !player.m_284548_()
                .m_6443_(ServerPlayer.class, area, other -> other != player && !other.m_5833_())
                .isEmpty();
    }

    private static void capBabyBeeHealth(Player player) {
        float cap = getBabyBeeHealthCap(player);
        if (player.m_21223_() > cap) {
            player.m_21153_(cap);
        }
    }

    /**
     * Half the value from m_21233_, never below 1.0; example: 20.0 gives 10.0, and 1.0 gives 1.0
     * rather than 0.5.
     */
    private static float getBabyBeeHealthCap(Player player) {
        return Math.max(1.0F, player.m_21233_() * 0.5F);
    }

    /**
     * Buffs nobody when alone. With company, the PUPPY player and every nearby player get the same
     * 5-second buffs, renewed every 20 ticks, whatever their own type.
     */
    private static void tickPuppyBee(ServerPlayer player) {
        AABB area = player.m_20191_().m_82400_(PLAYER_SCAN_RADIUS);
        List<ServerPlayer> nearbyPlayers = player.m_284548_()
                .m_6443_(ServerPlayer.class, area, other -> other != player && !other.m_5833_());

        if (nearbyPlayers.isEmpty()) {
            return;
        }

        applyPuppyBuffs(player);
        for (ServerPlayer other : nearbyPlayers) {
            applyPuppyBuffs(other);
        }
    }

    private static void applyPuppyBuffs(ServerPlayer player) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, UnitConverter.SecondsToTicks(5.0F), 0, true, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, UnitConverter.SecondsToTicks(5.0F), 0, true, false, false));
    }

    /**
     * Runs every tick over the 3x3 positions at the player's m_20097_ level, skipping positions
     * that fail either check. It keeps one goo tile per position alive by creating it or topping
     * up its duration, so goo expires GUMMY_GOO_DURATION_TICKS after the player leaves.
     */
    private static void tickGummyBee(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        BlockPos center = player.m_20097_();

        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-1, 0, -1), center.m_7918_(1, 0, 1))) {
            if (!level.m_46749_(pos) || level.m_8055_(pos).m_60795_()) {
                continue;
            }

            // Goo is looked up and placed at the m_7949_ position of each checked block, not at
            // the block itself.
            BlockPos tilePos = pos.m_7949_();
            GooTileEntity gooTile = GooTileEntity.findAt(level, tilePos);
            if (gooTile == null) {
                level.m_7967_(GooTileEntity.create(level, tilePos, GUMMY_GOO_DURATION_TICKS));
            } else {
                gooTile.refresh(GUMMY_GOO_DURATION_TICKS);
            }
        }
    }

    /**
     * Targets mobs within 10 blocks that are alive and not already targeting the player; the sound
     * plays only when at least one such mob exists, at a pitch between 0.8 and 1.0.
     */
    private static void tickLionBee(ServerPlayer player) {
        AABB area = player.m_20191_().m_82400_(10.0D);
        List<Mob> mobs = player.m_284548_().m_6443_(Mob.class, area,
                mob -> mob.m_6084_() && mob.m_5448_() != player);

        if (mobs.isEmpty()) {
            return;
        }

        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12363_, SoundSource.PLAYERS, 1.0F,
                0.8F + player.m_217043_().m_188501_() * 0.2F);

        for (Mob mob : mobs) {
            mob.m_6710_(player);
        }
    }

    /**
     * Does nothing while the stored id matches. Otherwise it reshapes the inventory for the
     * change, stores the new id, sends it to the client, and returns true only when the new type
     * is OBSERVER.
     */
    private static boolean syncBeeTypeTransition(ServerPlayer player, BeeType beeType) {
        String lastBeeType = player.getPersistentData().m_128461_(LAST_BEE_TYPE_TAG);
        if (beeType.getId().equals(lastBeeType)) {
            return false;
        }

        BeeType previousBeeType = BeeType.fromId(lastBeeType);
        // Leaving BALLOON splits oversized stacks and entering it compacts them; any other change
        // still normalizes when extended stacks linger, for example ones marked under an earlier
        // owner.
        if (previousBeeType == BeeType.BALLOON && beeType != BeeType.BALLOON) {
            normalizeBalloonInventory(player);
        } else if (beeType == BeeType.BALLOON) {
            compactBalloonInventory(player);
        } else if (hasBalloonStacks(player)) {
            normalizeBalloonInventory(player);
        }

        player.getPersistentData().m_128359_(LAST_BEE_TYPE_TAG, beeType.getId());
        syncBeeTypeToClient(player, beeType);

        if (beeType == BeeType.OBSERVER) {
            // Records everything currently held without experience, so only items gained later can
            // award it.
            markObservedInventory(player, false);
            return true;
        }

        return false;
    }

    private static void syncBeeTypeToClient(ServerPlayer player, BeeType beeType) {
        ModNetwork.sendToClient(new BeeTypeSyncPacket(beeType), player);
    }

    /**
     * Runs every tick and skips four movement states. It nudges horizontal velocity up by 4.5% on
     * the ground or 2% in the air until speed reaches 0.72 or 0.52; example: ground speed 0.30
     * becomes 0.3135. Vertical motion is left unchanged.
     */
    private static void tickNinjaBee(ServerPlayer player) {
        if (player.m_5833_() || player.m_21255_() || player.m_20072_() || player.m_6147_()) {
            return;
        }

        Vec3 movement = player.m_20184_();
        double horizontalSqr = movement.m_165925_();
        // A squared speed below 0.0001 (speed under 0.01) counts as standing still and is not
        // amplified.
        if (horizontalSqr < 0.0001D) {
            return;
        }

        double maxSpeed = player.m_20096_() ? 0.72D : 0.52D;
        if (horizontalSqr >= maxSpeed * maxSpeed) {
            return;
        }

        double multiplier = player.m_20096_() ? 1.045D : 1.02D;
        player.m_20334_(movement.f_82479_ * multiplier, movement.f_82480_, movement.f_82481_ * multiplier);
        player.f_19864_ = true;
    }

    private static boolean hasBalloonStacks(ServerPlayer player) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (BalloonStackHelper.isExtended(stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first pass marks every stack. The second pulls matching later stacks into each
     * extendable slot until it reaches m_41741_, and emptied sources are replaced with
     * ItemStack.f_41583_. Example: with a limit of 128, a target of 100 and a source of 50, 28
     * move, leaving 128 and 22.
     */
    private static void compactBalloonInventory(ServerPlayer player) {
        NonNullList<ItemStack> items = player.m_150109_().f_35974_;
        boolean changed = false;

        for (ItemStack stack : items) {
            changed |= BalloonStackHelper.markExtended(stack);
        }

        for (int i = 0; i < items.size(); i++) {
            ItemStack target = items.get(i);
            if (!BalloonStackHelper.canExtend(target)) {
                continue;
            }

            BalloonStackHelper.markExtended(target);
            int maxStackSize = target.m_41741_();
            if (target.m_41613_() >= maxStackSize) {
                continue;
            }

            for (int j = i + 1; j < items.size() && target.m_41613_() < maxStackSize; j++) {
                ItemStack source = items.get(j);
                if (!BalloonStackHelper.canExtend(source)) {
                    continue;
                }

                BalloonStackHelper.markExtended(source);
                // Only stacks that pass ItemStack.m_150942_ against the target are merged.
                if (!ItemStack.m_150942_(target, source)) {
                    continue;
                }

                int moved = Math.min(maxStackSize - target.m_41613_(), source.m_41613_());
                if (moved <= 0) {
                    continue;
                }

                target.m_41769_(moved);
                source.m_41774_(moved);
                if (source.m_41619_()) {
                    items.set(j, ItemStack.f_41583_);
                }
                changed = true;
            }
        }

        // Clients are only resynced when a mark or a count actually changed.
        if (changed) {
            syncInventory(player);
        }
    }

    /**
     * Clears each stack's mark and splits anything above the vanilla limit into pieces no larger
     * than that limit. Example: 150 with a limit of 64 moves 64, then 22, leaving 64. Pieces go
     * back into the main inventory, or are dropped when no room is left.
     */
    private static void normalizeBalloonInventory(ServerPlayer player) {
        NonNullList<ItemStack> items = player.m_150109_().f_35974_;
        boolean changed = false;

        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.m_41619_()) {
                continue;
            }

            changed |= BalloonStackHelper.clearExtended(stack);
            int vanillaMax = getVanillaMaxStackSize(stack);
            while (stack.m_41613_() > vanillaMax) {
                int moved = Math.min(vanillaMax, stack.m_41613_() - vanillaMax);
                ItemStack split = stack.m_41777_();
                split.m_41764_(moved);
                BalloonStackHelper.clearExtended(split);
                stack.m_41774_(moved);

                // While being split, the source stack is at or above vanillaMax, so insertion
                // skips it and never merges a piece back into it.
                if (!insertIntoVanillaMainInventory(player, split)) {
                    player.m_36176_(split, false);
                }
                changed = true;
            }
        }

        if (changed) {
            syncInventory(player);
        }
    }

    /**
     * Tops up existing matching stacks first, then uses the first empty slot. It returns false
     * only when part of the stack remains with no empty slot; merges already made are kept, and
     * the caller drops the rest.
     */
    private static boolean insertIntoVanillaMainInventory(ServerPlayer player, ItemStack stack) {
        NonNullList<ItemStack> items = player.m_150109_().f_35974_;

        for (ItemStack target : items) {
            if (target.m_41619_() || !ItemStack.m_150942_(target, stack)) {
                continue;
            }
            if (target.m_41613_() >= getVanillaMaxStackSize(target)) {
                continue;
            }

            int moved = Math.min(stack.m_41613_(), getVanillaMaxStackSize(target) - target.m_41613_());
            target.m_41769_(moved);
            stack.m_41774_(moved);
            if (stack.m_41619_()) {
                return true;
            }
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        }

        return stack.m_41619_();
    }

    /**
     * Floors the limit at 1 so the splitting loop in normalizeBalloonInventory always makes
     * progress.
     */
    private static int getVanillaMaxStackSize(ItemStack stack) {
        return Math.max(1, stack.m_41720_().getMaxStackSize(stack));
    }

    /**
     * Marks the inventory changed and calls m_38946_ on f_36095_; both callers run this only after
     * an actual change.
     */
    private static void syncInventory(ServerPlayer player) {
        player.m_150109_().m_6596_();
        player.f_36095_.m_38946_();
    }

    private static void tickObserverBee(ServerPlayer player) {
        markObservedInventory(player, true);
    }

    /**
     * Does nothing without the fame capability. It scans every slot up to m_6643_ and passes each
     * non-empty item's registry id to markObservedItem, giving 40 experience per slot where that
     * call returns true and awarding is requested.
     */
    private static void markObservedInventory(ServerPlayer player, boolean awardExperience) {
        player.getCapability(PlayerFameProvider.PLAYER_FAME).ifPresent(fame -> {
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_41619_()) {
                    continue;
                }

                ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
                if (itemId != null && fame.markObservedItem(itemId.toString()) && awardExperience) {
                    player.m_6756_(40);
                }
            }
        });
    }

    /**
     * Tries the 3x3x3 cube of 27 positions around the player, its own position included, every 20
     * ticks, and heals 4.0 per block that grew; example: three grown blocks heal 12.0.
     */
    private static void tickFuzzyBee(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        BlockPos center = player.m_20183_();
        int grownBlocks = 0;

        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-1, -1, -1), center.m_7918_(1, 1, 1))) {
            if (tryGrowFuzzyBeeBlock(level, pos)) {
                grownBlocks++;
            }
        }

        if (grownBlocks > 0) {
            player.m_5634_(4.0F * grownBlocks);
        }
    }

    /**
     * Both checks on the growable block must pass before the growth call runs. Success is judged
     * by comparing the block state afterwards, so a growth call that leaves this position
     * unchanged earns no healing.
     */
    private static boolean tryGrowFuzzyBeeBlock(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (!(state.m_60734_() instanceof BonemealableBlock growable)) {
            return false;
        }

        if (!growable.m_7370_(level, pos, state, false) || !growable.m_214167_(level, level.f_46441_, pos, state)) {
            return false;
        }

        growable.m_214148_(level, level.f_46441_, pos, state);
        return !level.m_8055_(pos).equals(state);
    }

    private static void applyFestiveBeeFood(ServerPlayer eater, ItemStack eatenStack) {
        // Returns for an empty stack, or when m_41614_ is false and m_41779_ is at most zero.
        if (eatenStack.m_41619_() || (!eatenStack.m_41614_() && eatenStack.m_41779_() <= 0)) {
            return;
        }

        applyingFestiveFood = true;
        try {
            // Every other online FESTIVE player consumes a one-item copy of the eaten food in
            // their own level. The eater is skipped, and the finally block clears the flag even if
            // a consumption throws.
            for (ServerPlayer player : eater.f_8924_.m_6846_().m_11314_()) {
                if (player == eater || getBeeType(player) != BeeType.FESTIVE) {
                    continue;
                }

                ItemStack copiedFood = eatenStack.m_41777_();
                copiedFood.m_41764_(1);
                copiedFood.m_41671_(player.m_9236_(), player);
            }
        } finally {
            applyingFestiveFood = false;
        }
    }

    /**
     * Players without the fame capability are treated as BASIC, which matches none of the passive
     * branches.
     */
    private static BeeType getBeeType(Player player) {
        return player.getCapability(PlayerFameProvider.PLAYER_FAME)
                .map(fame -> fame.getBeeType())
                .orElse(BeeType.BASIC);
    }
}
