// Stand-in for Forge 47 (not the real Forge): game hooks that post Forge events.
package net.minecraftforge.common;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeHooks {
    /** Posts LivingAttackEvent: false when cancelled (no attack). */
    public static boolean onLivingAttack(LivingEntity entity, DamageSource source, float amount) {
        return !MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, source, amount));
    }

    /** Posts LivingHurtEvent: the damage to deal, 0 when cancelled. */
    public static float onLivingHurt(LivingEntity entity, DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(entity, source, amount);
        return MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.getAmount();
    }

    /** Posts LivingDeathEvent: true when cancelled (the entity does not die). */
    public static boolean onLivingDeath(LivingEntity entity, DamageSource source) {
        return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, source));
    }

    /** Posts LivingDropsEvent: true when cancelled (nothing drops). */
    public static boolean onLivingDrops(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops) {
        return MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, source, drops));
    }

    /** Posts LivingKnockBackEvent; the caller reads its strength or cancellation. */
    public static LivingKnockBackEvent onLivingKnockBack(LivingEntity target, float strength, double ratioX, double ratioZ) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(target, strength, ratioX, ratioZ);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** Posts LivingTickEvent: true when cancelled (the entity skips its tick). */
    public static boolean onLivingTick(LivingEntity entity) {
        return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity));
    }

    /** At the start of a player's attack: false when the held item's onLeftClickEntity cancels it. */
    public static boolean onPlayerAttackTarget(Player player, Entity target) {
        ItemStack stack = player.m_21205_();
        return stack.m_41619_() || !stack.m_41720_().onLeftClickEntity(stack, player, target);
    }

    /** Posts CriticalHitEvent: the event when the hit is critical (ALLOW, or DEFAULT on a vanilla critical), else null. */
    public static CriticalHitEvent getCriticalHit(Player player, boolean vanillaCritical, float damageModifier) {
        CriticalHitEvent event = new CriticalHitEvent(player, damageModifier);
        MinecraftForge.EVENT_BUS.post(event);
        boolean critical = event.getResult() == Event.Result.ALLOW || (vanillaCritical && event.getResult() == Event.Result.DEFAULT);
        return critical ? event : null;
    }

    /** Posts CropGrowEvent.Pre: whether the crop grows now (ALLOW: yes, DENY: no, DEFAULT: def). */
    public static boolean onCropsGrowPre(Level level, BlockPos pos, BlockState state, boolean def) {
        BlockEvent.CropGrowEvent.Pre event = new BlockEvent.CropGrowEvent.Pre(level, pos, state);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() == Event.Result.ALLOW || (event.getResult() == Event.Result.DEFAULT && def);
    }

    /** Posts CropGrowEvent.Post with the state the crop grew into. */
    public static void onCropsGrowPost(Level level, BlockPos pos, BlockState state) {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.CropGrowEvent.Post(level, pos, level.m_8055_(pos)));
    }
}
