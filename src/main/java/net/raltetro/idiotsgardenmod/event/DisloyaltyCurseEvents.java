/*
 * Once per server level tick, finds each player's own tridents within 4 blocks of that player.
 * When one of them is flying back into its owner with no physics and carries both loyalty and the
 * disloyalty curse, the owner is hurt for 70% of thrown-trident damage. A flag in the trident's
 * persistent data limits this to one successful hit per trident. The owner's invulnerability timer
 * is cleared for the hit and restored if the hit is refused.
 */
package net.raltetro.idiotsgardenmod.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.enchantment.ModEnchantments;

public class DisloyaltyCurseEvents {
    private static final String DISLOYALTY_DAMAGE_DONE_TAG = "IdiotsGardenDisloyaltyDamageDone";
    private static final double TRIDENT_OWNER_SEARCH_RADIUS = 4.0D;
    private static final double RETURN_COLLISION_PADDING = 0.35D;

    private static final float VANILLA_THROWN_TRIDENT_DAMAGE = 8.0F;
    private static final float DISLOYALTY_DAMAGE_SCALE = 0.7F;

    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the START phase runs, so the check happens once per tick, and client levels are
        // skipped so damage is dealt on the server.
        if (event.phase != TickEvent.Phase.START) return;
        if (!(event.level instanceof ServerLevel serverLevel)) return;

        for (ServerPlayer player : serverLevel.players()) {
            AABB searchArea = player.getBoundingBox().inflate(TRIDENT_OWNER_SEARCH_RADIUS);

            for (ThrownTrident trident : serverLevel.getEntitiesOfClass(
                    ThrownTrident.class,
                    searchArea,
                    candidate -> candidate.getOwner() == player
            )) {
                tryApplyDisloyaltyDamage(trident, player);
            }
        }
    }

    private static void tryApplyDisloyaltyDamage(ThrownTrident trident, ServerPlayer player) {
        // Returning loyalty tridents move with no physics, so tridents still in normal flight are
        // ignored here.
        if (!trident.isNoPhysics()) return;
        if (trident.isRemoved()) return;
        // The flag is set only after a hit lands, so a trident lingering inside the box over
        // several ticks hurts only once.
        if (trident.getPersistentData().getBoolean(DISLOYALTY_DAMAGE_DONE_TAG)) return;
        if (!isReturningIntoOwner(trident, player)) return;

        ItemStack stack = trident.tridentItem;
        if (stack.isEmpty()) return;
        if (EnchantmentHelper.getLoyalty(stack) <= 0) return;
        if (stack.getEnchantmentLevel(ModEnchantments.DISLOYALTY_CURSE.get()) <= 0) return;

        // With no enchantment bonus this is 8 × 0.7 = 5.6 damage.
        float scaledDamage = getThrownTridentDamage(stack, player) * DISLOYALTY_DAMAGE_SCALE;

        int previousInvulnerableTime = player.invulnerableTime;
        // Cleared so a recent hit cannot block this one; restored below when hurt returns false.
        player.invulnerableTime = 0;

        if (player.hurt(trident.damageSources().trident(trident, player), scaledDamage)) {
            trident.getPersistentData().putBoolean(DISLOYALTY_DAMAGE_DONE_TAG, true);
            trident.level().playSound(null, player.blockPosition(), SoundEvents.TRIDENT_HIT, SoundSource.PLAYERS, 1.0F, 1.0F);
            return;
        }

        player.invulnerableTime = previousInvulnerableTime;
    }

    private static boolean isReturningIntoOwner(ThrownTrident trident, ServerPlayer player) {
        AABB playerBox = player.getBoundingBox().inflate(RETURN_COLLISION_PADDING);

        Vec3 currentPosition = trident.position();
        Vec3 nextPosition = currentPosition.add(trident.getDeltaMovement());

        // contains catches a trident already inside the padded box, and the segment test catches a
        // fast trident that would pass through before the next tick.
        return playerBox.contains(currentPosition) || playerBox.intersects(currentPosition, nextPosition);
    }

    private static float getThrownTridentDamage(ItemStack stack, ServerPlayer player) {
        // Adds the stack's enchantment damage bonus against the player's mob type to the base 8.
        return VANILLA_THROWN_TRIDENT_DAMAGE + EnchantmentHelper.getDamageBonus(stack, player.getMobType());
    }
}
