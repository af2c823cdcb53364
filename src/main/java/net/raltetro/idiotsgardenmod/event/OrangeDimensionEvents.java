/*
 * Server-side rules for the orange dimension: entering it through portal blocks, removing flight
 * and softening sprint hunger inside it, rescuing players who fall out of it, scaling new mobs by
 * position, and penalizing Mending gear. The player tick advances the teleport cooldown and
 * applies the in-dimension rules every tick, then checks portal contact once per second if the
 * game rule allows it. Placing blocks there adds hunger cost, and a reload listener lets the mob
 * ring data load with data packs.
 */
package net.raltetro.idiotsgardenmod.event;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.worldgen.dimension.ModDimensions;
import net.raltetro.idiotsgardenmod.worldgen.dimension.OrangeDimensionTeleporter;
import net.raltetro.idiotsgardenmod.worldgen.dimension.OrangeIslandChunkGenerator;
import net.raltetro.idiotsgardenmod.worldgen.dimension.OrangeMobRingManager;

public class OrangeDimensionEvents {
    /**
     * Subtracted from exhaustion every sprinting tick, so 20 ticks remove 2.0, offsetting sprint
     * hunger rather than adding to it.
     */
    private static final float ORANGE_SPRINT_EXHAUSTION_PER_TICK = 0.1F;

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // END phase and server side only, so each rule runs once per tick on the server's copy of
        // the player.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        // The cooldown advances every tick, before the once-per-second return below, so it counts
        // in ticks.
        OrangeDimensionTeleporter.tickCooldown(player);
        tickOrangeRules(player);

        // Portal contact is only checked once per second.
        if (player.f_19797_ % 20 != 0) return;
        if (!player.m_9236_().m_46469_().m_46207_(ModGameRules.ENABLE_ORANGE_PORTAL)) return;

        // Growing the box by a tiny margin lets a player standing exactly on a portal block's face
        // count as touching it.
        AABB playerBox = player.m_20191_().m_82400_(0.0001D);
        // Math.floor keeps negative coordinates right: -0.5 floors to block -1, while a plain cast
        // would give 0.
        int minX = (int) Math.floor(playerBox.f_82288_);
        int minY = (int) Math.floor(playerBox.f_82289_);
        int minZ = (int) Math.floor(playerBox.f_82290_);
        int maxX = (int) Math.floor(playerBox.f_82291_);
        int maxY = (int) Math.floor(playerBox.f_82292_);
        int maxZ = (int) Math.floor(playerBox.f_82293_);

        for (BlockPos pos : BlockPos.m_121976_(minX, minY, minZ, maxX, maxY, maxZ)) {
            // The state check keeps only portal blocks, and the box test confirms overlap with
            // that block's full cube.
            if (player.m_9236_().m_8055_(pos).m_60713_(ModBlocks.ORANGE_PORTAL.get()) && playerBox.m_82381_(blockBox(pos))) {
                OrangeDimensionTeleporter.teleportToOrange(player);
                // Returning after the first teleport stops a second one in the same tick.
                return;
            }
        }
    }

    private static void tickOrangeRules(ServerPlayer player) {
        // Every rule below applies only while the player is in the orange level.
        if (!ModDimensions.isOrangeLevel(player.m_9236_())) return;

        // Falling below the world sends the player back to a spawn point.
        if (player.m_20186_() < player.m_9236_().m_141937_() - 16) {
            // A player still on portal cooldown goes back to the orange spawn, any other to the
            // overworld spawn; with a minimum height of 0 the trigger is y below -16.
            if (OrangeDimensionTeleporter.hasPortalCooldown(player)) {
                OrangeDimensionTeleporter.returnToOrangeSpawn(player);
            } else {
                OrangeDimensionTeleporter.returnToOverworldSpawn(player);
            }
            return;
        }

        // Creative and spectator players keep their flight and sprint behaviour.
        if (player.m_7500_() || player.m_5833_()) return;

        if (player.m_21255_()) {
            player.m_36321_();
            player.m_183634_();
        }

        if (player.m_150110_().f_35935_ || player.m_150110_().f_35936_) {
            player.m_150110_().f_35935_ = false;
            player.m_150110_().f_35936_ = false;
            // Both flight flags are cleared together and the updated abilities are sent to the
            // client.
            player.m_6885_();
        }

        // The horizontal speed check, squared length above 0.0001 or about 0.01 blocks per tick,
        // stops a player sprinting in place from getting the reduction; exhaustion is floored at
        // 0.
        if (player.m_20142_() && player.m_20184_().m_165925_() > 0.0001D) {
            float exhaustion = player.m_36324_().m_150380_();
            player.m_36324_().m_150378_(Math.max(0F, exhaustion - ORANGE_SPRINT_EXHAUSTION_PER_TICK));
        }
    }

    private static AABB blockBox(BlockPos pos) {
        // A full unit cube at the position, whatever the block's real shape.
        return new AABB(
                pos.m_123341_(),
                pos.m_123342_(),
                pos.m_123343_(),
                pos.m_123341_() + 1.0D,
                pos.m_123342_() + 1.0D,
                pos.m_123343_() + 1.0D
        );
    }

    @SubscribeEvent
    public void onOrangeBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof Player player && ModDimensions.isOrangeLevel(player.m_9236_())) {
            // Each block placed in the orange level costs 0.25 exhaustion.
            player.m_36399_(0.25F);
        }
    }

    @SubscribeEvent
    public void onOrangeMobSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (!ModDimensions.isOrangeLevel(event.getLevel().m_6018_())) return;
        Mob mob = event.getEntity();
        BlockPos pos = mob.m_20183_();
        // Both scales depend only on the spawn position, so mobs at the same spot get the same
        // multipliers.
        double healthScale = OrangeIslandChunkGenerator.getMobHealthScale(pos);
        double attackScale = OrangeIslandChunkGenerator.getMobAttackScale(pos);

        // Mobs lacking an attribute skip that part instead of failing on null.
        if (mob.m_21051_(Attributes.f_22276_) != null) {
            // The base value is scaled and health set to the new maximum, so a mob with base 20
            // and scale 1.5 spawns with 30 of 30 health.
            double maxHealth = mob.m_21051_(Attributes.f_22276_).m_22115_() * healthScale;
            mob.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
            mob.m_21153_((float) maxHealth);
        }
        if (mob.m_21051_(Attributes.f_22281_) != null) {
            mob.m_21051_(Attributes.f_22281_).m_22100_(mob.m_21051_(Attributes.f_22281_).m_22115_() * attackScale);
        }
    }

    @SubscribeEvent
    public void onPlayerBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (!ModDimensions.isOrangeLevel(player.m_9236_())) return;
        // A Mending main-hand tool breaks blocks at a third of its speed here.
        if (hasMending(player.m_21205_())) event.setNewSpeed(event.getNewSpeed() / 3.0F);
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        // Damage from a player holding Mending is cut to a third (9 becomes 3), and damage to a
        // player wearing any Mending armour is tripled; when both hold, the steps cancel and 9
        // stays 9.
        if (event.getSource().m_7639_() instanceof Player player && ModDimensions.isOrangeLevel(player.m_9236_()) && hasMending(player.m_21205_())) {
            event.setAmount(event.getAmount() / 3.0F);
        }

        if (event.getEntity() instanceof Player player && ModDimensions.isOrangeLevel(player.m_9236_()) && hasMendingArmor(player)) {
            event.setAmount(event.getAmount() * 3.0F);
        }
    }

    private static boolean hasMending(ItemStack stack) {
        // Empty stacks never count, whatever their tags.
        return !stack.m_41619_() && stack.getEnchantmentLevel(Enchantments.f_44962_) > 0;
    }

    private static boolean hasMendingArmor(Player player) {
        // Any single armour piece with Mending is enough.
        for (ItemStack stack : player.m_6168_()) {
            if (hasMending(stack)) return true;
        }
        return false;
    }

    @SubscribeEvent
    public void onAddReloadListeners(AddReloadListenerEvent event) {
        // Registering the manager as a reload listener makes its data load and reload along with
        // data packs.
        event.addListener(new OrangeMobRingManager());
    }
}
