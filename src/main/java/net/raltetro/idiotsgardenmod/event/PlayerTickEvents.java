/*
 * Runs per-player logic on each server tick and clears the hurt animation on the client tick. On
 * the server it toggles an asphalt speed boost, rolls effects and chat lines near happy blocks,
 * emits particles for a worn helmet, applies sugar healing and keeps a minimum Fortune level on
 * two tools. Once every 20 ticks it adds to a survival tick counter kept in the player's
 * persistent data and awards advancements from that counter and from the player's position. The
 * speed modifier is tracked only through its fixed UUID, which lets each tick see whether the
 * boost is already applied.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.ImmortalSugarItem;
import net.raltetro.idiotsgardenmod.particle.ModParticleTypes;
import net.raltetro.idiotsgardenmod.special.UnitConverter;
import net.raltetro.idiotsgardenmod.worldgen.DangerZone;

public class PlayerTickEvents {
    private static final int HAPPY_BLOCK_RADIUS = 5;
    /**
     * A fixed id lets later ticks find and remove the same modifier that an earlier tick added.
     */
    private static final UUID ASPHALT_SPEED_MODIFIER_ID = UUID.fromString("70fcaa8f-7499-4cbc-8ec4-0e5e6f837a1f");
    /**
     * MULTIPLY_TOTAL multiplies the final speed by 1 + 0.75, so a base of 0.1 becomes 0.175.
     */
    private static final AttributeModifier ASPHALT_SPEED_MODIFIER = new AttributeModifier(
            ASPHALT_SPEED_MODIFIER_ID,
            "Asphalt speed boost",
            0.75D,
            AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    /**
     * visibleHappyMessageCount picks how many of these keys, counted from the start, can be drawn,
     * so more nearby blocks allow the later messages.
     */
    private static final String[] HAPPY_CHAT_KEYS = new String[]{
            "idiotsgardenmod.message.happy_block.0",
            "idiotsgardenmod.message.happy_block.1",
            "idiotsgardenmod.message.happy_block.2",
            "idiotsgardenmod.message.happy_block.3",
            "idiotsgardenmod.message.happy_block.4",
            "idiotsgardenmod.message.happy_block.5",
            "idiotsgardenmod.message.happy_block.6",
            "idiotsgardenmod.message.happy_block.7",
            "idiotsgardenmod.message.happy_block.8",
            "idiotsgardenmod.message.happy_block.9"
    };

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server side is handled, so each player's logic runs once per
        // tick.
        if (event.phase != TickEvent.Phase.END || event.player.level().isClientSide) {
            return;
        }

        if (event.player instanceof ServerPlayer player) {
            tickAsphaltSpeed(player);
            tickHappyBlock(player);
            tickDireEyeParticles(player);
            ImmortalSugarItem.tickPermanentHealing(player);
            normalizeBuiltInMoneyEnchantments(player);
            // The counter in tickSurvivalAdvancements adds 20 per call to match this 20-tick
            // interval.
            if (player.tickCount % 20 == 0) {
                tickSurvivalAdvancements(player);
                tickFurryMeteoriteZoneAdvancement(player);
            }
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        // Zeroing both fields on every client tick keeps the local player's hurt animation from
        // playing while the PPONG effect is active.
        if (minecraft.player != null && minecraft.player.hasEffect(ModEffects.PPONG.get())) {
            minecraft.player.hurtTime = 0;
            minecraft.player.hurtDuration = 0;
        }
    }

    private static void tickAsphaltSpeed(ServerPlayer player) {
        AttributeInstance movementSpeed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (movementSpeed == null) return;

        // Spectators never get the boost, even when asphalt is below them.
        boolean shouldBoost = !player.isSpectator() && hasAsphaltBelow(player);
        boolean hasModifier = movementSpeed.getModifier(ASPHALT_SPEED_MODIFIER_ID) != null;

        // The modifier is added only when it is absent and removed only when it is present, so it
        // is never applied twice. Because it is transient it is not saved and is set again on the
        // next tick.
        if (shouldBoost && !hasModifier) {
            movementSpeed.addTransientModifier(ASPHALT_SPEED_MODIFIER);
        } else if (!shouldBoost && hasModifier) {
            movementSpeed.removeModifier(ASPHALT_SPEED_MODIFIER_ID);
        }
    }

    private static boolean hasAsphaltBelow(ServerPlayer player) {
        BlockPos feet = player.blockPosition();
        // Asphalt from one to four blocks below the feet counts, so a thin layer of other blocks
        // over asphalt still gives the boost.
        for (int i = 1; i <= 4; i++) {
            if (player.level().getBlockState(feet.below(i)).is(ModBlocks.ASPHALT.get())) {
                return true;
            }
        }
        return false;
    }

    private static void tickSurvivalAdvancements(ServerPlayer player) {
        // Each call adds 20 ticks, because it runs once every 20 ticks.
        int ticks = player.getPersistentData().getInt(EventUtil.SURVIVAL_TICKS_TAG) + 20;
        player.getPersistentData().putInt(EventUtil.SURVIVAL_TICKS_TAG, ticks);

        // The tiers are checked from the highest down, so only one award is made per call. Since
        // the count only climbs by 20, a player passes through the 1-hour range before reaching
        // the higher ones.
        if (ticks >= UnitConverter.SecondsToTicks(1.0F * 60 * 60 * 24)) {
            EventUtil.awardAdvancement(player, "survive_24_hours");
        } else if (ticks >= UnitConverter.SecondsToTicks(1.0F * 60 * 60 * 6)) {
            EventUtil.awardAdvancement(player, "survive_6_hours");
        } else if (ticks >= UnitConverter.SecondsToTicks(1.0F * 60 * 60)) {
            EventUtil.awardAdvancement(player, "survive_1_hour");
        }
    }

    private static void tickFurryMeteoriteZoneAdvancement(ServerPlayer player) {
        if (DangerZone.isOutside(player.getX(), player.getZ())) {
            EventUtil.awardAdvancement(player, "enter_furry_meteorite_zone");
        }
    }

    private static void tickHappyBlock(ServerPlayer player) {
        // The happy block check runs only on every 40th tick.
        if (player.tickCount % 40 != 0) {
            return;
        }

        int count = countNearbyHappyBlocks(player);
        if (count <= 0) {
            return;
        }
        // The count never goes above 9, so each chance and effect level below is bounded.
        int capped = Math.min(9, count);
        // The chance is capped/12, so 3 blocks give 25%. The PPONG amplifier is capped/3 (9 gives
        // 3) and Regeneration is capped/4 (9 gives 2).
        if (player.level().random.nextInt(12) < capped) {
            player.addEffect(new MobEffectInstance(ModEffects.PPONG.get(), UnitConverter.SecondsToTicks(12.0F), Math.max(0, capped / 3)));
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, UnitConverter.SecondsToTicks(6.0F), Math.max(0, capped / 4)));
        }

        // The chance of a chat line is capped/20, so 9 blocks give 45%.
        if (player.level().random.nextInt(20) < capped) {
            player.sendSystemMessage(Component.translatable(HAPPY_CHAT_KEYS[player.level().random.nextInt(visibleHappyMessageCount(capped))]));
        }

        // This is awarded whenever at least one happy block is nearby on a check tick, whatever
        // the random rolls gave.
        EventUtil.awardAdvancement(player, "feel_good");
        if (capped >= 9) {
            EventUtil.awardAdvancement(player, "kimotti");
        }
    }

    private static int countNearbyHappyBlocks(Player player) {
        BlockPos center = player.blockPosition();
        int count = 0;
        // The scan covers an 11×11×11 cube (1331 positions) around the player and stops early at
        // 9, because higher counts are never used.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-HAPPY_BLOCK_RADIUS, -HAPPY_BLOCK_RADIUS, -HAPPY_BLOCK_RADIUS),
                center.offset(HAPPY_BLOCK_RADIUS, HAPPY_BLOCK_RADIUS, HAPPY_BLOCK_RADIUS))) {
            if (player.level().getBlockState(pos).is(ModBlocks.HAPPY_BLOCK.get())) {
                count++;
                if (count >= 9) {
                    return count;
                }
            }
        }
        return count;
    }

    /**
     * 1–3 blocks give the first 4 keys, 4–5 give 6, 6–8 give 8, and 9 give all 10.
     */
    private static int visibleHappyMessageCount(int happyBlockCount) {
        if (happyBlockCount >= 9) {
            return HAPPY_CHAT_KEYS.length;
        }
        if (happyBlockCount >= 6) {
            return 8;
        }
        if (happyBlockCount >= 4) {
            return 6;
        }
        return 4;
    }

    private static void tickDireEyeParticles(ServerPlayer player) {
        // Particles are sent every 10 ticks, only while the item is worn in the head slot.
        if (player.tickCount % 10 != 0 || !player.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.MYSTIC_EYE_OF_DEATH_PERCEPTION.get())) {
            return;
        }

        ServerLevel level = player.serverLevel();
        // Each call sends 8 particles at three quarters of the body height, spread 0.25
        // horizontally and 0.15 vertically, with zero speed.
        level.sendParticles(ModParticleTypes.RED_WOUND.get(), player.getX(), player.getY() + (double) player.getBbHeight() * 0.75D, player.getZ(), 8, 0.25D, 0.15D, 0.25D, 0.0D);
        level.sendParticles(ModParticleTypes.BLUE_WOUND.get(), player.getX(), player.getY() + (double) player.getBbHeight() * 0.75D, player.getZ(), 8, 0.25D, 0.15D, 0.25D, 0.0D);
    }

    private static void normalizeBuiltInMoneyEnchantments(ServerPlayer player) {
        // Both hands are checked on every tick, so a tool gets its Fortune level back as soon as
        // it is held.
        normalizeBuiltInFortune(player.getMainHandItem());
        normalizeBuiltInFortune(player.getOffhandItem());
    }

    private static void normalizeBuiltInFortune(ItemStack stack) {
        // A level is only ever raised: the pickaxe is kept at 1 or more and the hoe at 3 or more.
        // Higher levels already on the stack are left as they are.
        if (stack.is(ModItems.MONEY_PICKAXE.get()) && stack.getEnchantmentLevel(Enchantments.BLOCK_FORTUNE) < 1) {
            setFortune(stack, 1);
        } else if (stack.is(ModItems.MONEY_HOE.get()) && stack.getEnchantmentLevel(Enchantments.BLOCK_FORTUNE) < 3) {
            setFortune(stack, 3);
        }
    }

    // A Fortune entry already on the stack is raised in place: a second entry would never be read.
    private static void setFortune(ItemStack stack, int level) {
        // The whole enchantment map is read, changed and written back, so any other enchantments
        // on the stack are kept.
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.getEnchantments(stack);
        enchantments.put(Enchantments.BLOCK_FORTUNE, level);
        EnchantmentHelper.setEnchantments(enchantments, stack);
    }
}
