/*
 * Server-side handlers for the poison fire coral hazard, driven by player ticks, deaths, and calls
 * from other code. While a player carries the coral item, they take periodic damage plus fire and
 * wound stacks. The first time a player is near a placed coral, they earn an advancement. Contact
 * effects are applied through the public static method. A death by fire or wound shortly after
 * exposure is cancelled and repeated as trichothecene damage. All state is kept per entity in
 * persistent NBT, as game-time stamps for cooldowns, the death-mark expiry, the eating time, and
 * flags.
 */
package net.raltetro.idiotsgardenmod.event;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.effect.WoundEffect;
import net.raltetro.idiotsgardenmod.special.UnitConverter;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;

public class PosionFireCoralEvents {
    /**
     * The scan is a cube from -4 to +4 on each axis, so 9×9×9 = 729 block lookups per check.
     */
    private static final int NEARBY_RADIUS = 4;
    private static final int EFFECT_COOLDOWN_TICKS = 10;
    private static final int INVENTORY_SECONDARY_EFFECT_COOLDOWN_TICKS = UnitConverter.SecondsToTicks(1.0F);
    private static final int INVENTORY_FIRE_DURATION_SECONDS = 2;
    private static final int INVENTORY_WOUND_DURATION_TICKS = UnitConverter.SecondsToTicks(1.0F * 60);
    private static final int INVENTORY_DEATH_MARK_TICKS = UnitConverter.SecondsToTicks(3.0F);
    private static final int CONTACT_DEATH_MARK_TICKS = UnitConverter.SecondsToTicks(22.0F);

    private static final String ENCOUNTERED_TAG = "IdiotsGardenPosionFireCoralEncountered";
    private static final String EATEN_AT_TAG = "IdiotsGardenPosionFireCoralEatenAt";
    private static final String CONTACT_APPLIED_AT_TAG = "IdiotsGardenPosionFireCoralContactAppliedAt";
    private static final String INVENTORY_APPLIED_AT_TAG = "IdiotsGardenPosionFireCoralInventoryAppliedAt";
    private static final String INVENTORY_SECONDARY_APPLIED_AT_TAG = "IdiotsGardenPosionFireCoralInventorySecondaryAppliedAt";
    private static final String TRICHOTHECENE_DEATH_MARK_UNTIL_TAG = "IdiotsGardenPosionFireCoralTrichotheceneDeathMarkUntil";
    private static final String FORCING_TRICHOTHECENE_DEATH_TAG = "IdiotsGardenForcingTrichotheceneDeath";

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The handler acts only once per tick cycle (END phase), only on the server, and only when
        // tickCount is a multiple of 10, which caps the cost of the inventory and block scans.
        if (event.phase != TickEvent.Phase.END
                || event.player.level().isClientSide
                || !(event.player instanceof ServerPlayer player)
                || player.tickCount % EFFECT_COOLDOWN_TICKS != 0) {
            return;
        }

        if (hasItem(player, ModBlocks.POSION_FIRE_CORAL.get().asItem())) {
            applyInventoryEffects(player);
        }

        // This is nested under the %10 gate, so it runs on every other eligible tick. Once the
        // persistent flag is set, the costly block scan never runs again for that player, so the
        // advancement is awarded at most once.
        if (player.tickCount % 20 == 0
                && !player.getPersistentData().getBoolean(ENCOUNTERED_TAG)
                && isNearPosionFireCoral(player)) {
            player.getPersistentData().putBoolean(ENCOUNTERED_TAG, true);
            EventUtil.awardAdvancement(player, "encounter_posion_fire_coral");
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        CompoundTag data = player.getPersistentData();
        // If the conversion runs, the nested hurt below re-enters this handler. The flag and the
        // trichothecene source both make the nested call skip conversion. That nested call falls
        // through to the eating check and tag cleanup before this outer call returns.
        if (shouldConvertToTrichotheceneDeath(player, event.getSource(), data)) {
            // Cancel this death and kill again with the trichothecene damage type instead
            event.setCanceled(true);
            data.putBoolean(FORCING_TRICHOTHECENE_DEATH_TAG, true);
            // The player is reset to 1 health so they are alive for the hurt call, and
            // Float.MAX_VALUE guarantees that the damage kills.
            player.setHealth(1.0F);
            player.hurt(ModDamageTypes.getDamageSource(player.level(), ModDamageTypes.TRICHOTHECENE), Float.MAX_VALUE);
            data.remove(FORCING_TRICHOTHECENE_DEATH_TAG);
            return;
        }

        if (data.contains(EATEN_AT_TAG)
                && player.level().getGameTime() - data.getLong(EATEN_AT_TAG) <= UnitConverter.SecondsToTicks(5.0F)) {
            EventUtil.awardAdvancement(player, "eat_posion_fire_coral");
        }
        // These tags are cleared on every unconverted death, so a stale eating time or death mark
        // cannot affect a later life.
        data.remove(EATEN_AT_TAG);
        data.remove(TRICHOTHECENE_DEATH_MARK_UNTIL_TAG);
    }

    public static void applyContactEffects(LivingEntity entity) {
        // The contact cooldown is 10 game ticks, and isOnCooldown stamps the time even when the
        // entity turns out to be dying below.
        if (isOnCooldown(entity, CONTACT_APPLIED_AT_TAG)) {
            return;
        }

        if (!entity.isDeadOrDying()) {
            // The mark is set before the fire and wound are applied, so if either of them kills
            // within the next 22 seconds, the death is converted to trichothecene.
            markTrichotheceneDeathSource(entity, CONTACT_DEATH_MARK_TICKS);
            entity.setSecondsOnFire(20);
            WoundEffect.addWoundStack(
                    entity,
                    ModEffects.RED_WOUND.get(),
                    4,
                    UnitConverter.SecondsToTicks(1.0F * 60)
            );
            // Poison and nausea are only extended or strengthened here, never shortened.
            ensureEffectAtLeast(entity, MobEffects.POISON, UnitConverter.SecondsToTicks(20.0F), 0);
            ensureEffectAtLeast(entity, MobEffects.CONFUSION, UnitConverter.SecondsToTicks(20.0F), 0);
            entity.hurt(ModDamageTypes.getDamageSource(entity.level(), ModDamageTypes.TRICHOTHECENE), 1.0F);
        }
    }

    public static void markEatingDeath(ServerPlayer player) {
        player.getPersistentData().putLong(EATEN_AT_TAG, player.level().getGameTime());
    }

    private static void applyInventoryEffects(ServerPlayer player) {
        if (isOnCooldown(player, INVENTORY_APPLIED_AT_TAG)) {
            return;
        }

        // This 1 damage lands once per 10-tick window while the item is held. The fire and wound
        // below have their own slower cooldown under a separate tag.
        player.hurt(ModDamageTypes.getDamageSource(player.level(), ModDamageTypes.TRICHOTHECENE), 1.0F);
        // Because && short-circuits, a dead player skips isOnCooldown, so the secondary timestamp
        // is not stamped.
        if (player.isAlive() && !isOnCooldown(player, INVENTORY_SECONDARY_APPLIED_AT_TAG, INVENTORY_SECONDARY_EFFECT_COOLDOWN_TICKS)) {
            markTrichotheceneDeathSource(player, INVENTORY_DEATH_MARK_TICKS);
            player.setSecondsOnFire(INVENTORY_FIRE_DURATION_SECONDS);
            WoundEffect.addWoundStack(
                    player,
                    ModEffects.RED_WOUND.get(),
                    1,
                    INVENTORY_WOUND_DURATION_TICKS
            );
        }
    }

    private static void markTrichotheceneDeathSource(LivingEntity entity, int durationTicks) {
        // This stores an absolute expiry time. A later call overwrites it, so a shorter inventory
        // mark can cut short a longer contact mark.
        entity.getPersistentData().putLong(
                TRICHOTHECENE_DEATH_MARK_UNTIL_TAG,
                entity.level().getGameTime() + durationTicks
        );
    }

    private static boolean shouldConvertToTrichotheceneDeath(ServerPlayer player, DamageSource source, CompoundTag data) {
        if (data.getBoolean(FORCING_TRICHOTHECENE_DEATH_TAG) || source.is(ModDamageTypes.TRICHOTHECENE)) {
            return false;
        }
        // Only fire-tagged damage and the wound type qualify. Any other cause of death is left as
        // is.
        if (!source.is(DamageTypeTags.IS_FIRE) && !source.is(ModDamageTypes.WOUND)) {
            return false;
        }

        // The comparison is inclusive of the expiry tick. An absent mark reads as 0, which fails
        // once game time has advanced.
        return data.getLong(TRICHOTHECENE_DEATH_MARK_UNTIL_TAG) >= player.level().getGameTime();
    }

    private static boolean isOnCooldown(LivingEntity entity, String tagName) {
        return isOnCooldown(entity, tagName, EFFECT_COOLDOWN_TICKS);
    }

    /**
     * This check also consumes the window: when it is not on cooldown, it records now. For
     * example, with a stamp of 100 and cooldown 10, time 105 gives 5 < 10 and returns true. Time
     * 110 gives 10, which is not less than 10, so it re-stamps 110 and returns false.
     */
    private static boolean isOnCooldown(LivingEntity entity, String tagName, int cooldownTicks) {
        CompoundTag data = entity.getPersistentData();
        long gameTime = entity.level().getGameTime();
        if (data.contains(tagName) && gameTime - data.getLong(tagName) < cooldownTicks) {
            return true;
        }
        data.putLong(tagName, gameTime);
        return false;
    }

    private static void ensureEffectAtLeast(LivingEntity entity, MobEffect effect, int durationTicks, int amplifier) {
        MobEffectInstance oldEffect = entity.getEffect(effect);
        // For example, an existing poison of 100 ticks at amplifier 1, with a request for 400 at
        // 0, fails the duration test. It is replaced with max(400,100)=400 ticks at max(0,1)=1.
        if (oldEffect != null
                && oldEffect.getAmplifier() >= amplifier
                && oldEffect.getDuration() >= durationTicks) {
            return;
        }

        entity.addEffect(new MobEffectInstance(
                effect,
                Math.max(durationTicks, oldEffect == null ? 0 : oldEffect.getDuration()),
                Math.max(amplifier, oldEffect == null ? 0 : oldEffect.getAmplifier())
        ));
    }

    private static boolean isNearPosionFireCoral(Player player) {
        BlockPos center = player.blockPosition();
        // The player's block position is the center, so the search covers the player's own block
        // as well.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-NEARBY_RADIUS, -NEARBY_RADIUS, -NEARBY_RADIUS),
                center.offset(NEARBY_RADIUS, NEARBY_RADIUS, NEARBY_RADIUS))) {
            if (player.level().getBlockState(pos).is(ModBlocks.POSION_FIRE_CORAL.get())) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasItem(Player player, Item item) {
        // This checks every slot the inventory reports and stops at the first stack that matches
        // the item.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.is(item)) {
                return true;
            }
        }
        return false;
    }
}
