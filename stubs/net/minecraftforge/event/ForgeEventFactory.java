// Stand-in for Forge 47 (not the real Forge): posts the Forge events of game actions.
package net.minecraftforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
    /** Posts LivingHealEvent: the amount to heal, 0 when cancelled. */
    public static float onLivingHeal(LivingEntity entity, float amount) {
        LivingHealEvent event = new LivingHealEvent(entity, amount);
        return MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.getAmount();
    }

    /** Posts LivingExperienceDropEvent: the experience to drop, 0 when cancelled. */
    public static int getExperienceDrop(LivingEntity entity, int originalExperience) {
        LivingExperienceDropEvent event = new LivingExperienceDropEvent(entity, originalExperience);
        return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getDroppedExperience();
    }

    public static void onPlayerPreTick(Player player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
    }

    public static void onPlayerPostTick(Player player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    /** Posts EntityItemPickupEvent: -1 when cancelled, 1 when ALLOW (picked up at once), else 0. */
    public static int onItemPickup(ItemEntity item, Player player) {
        EntityItemPickupEvent event = new EntityItemPickupEvent(player, item);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return -1;
        }
        return event.getResult() == Event.Result.ALLOW ? 1 : 0;
    }

    /** Posts PlayerEvent.BreakSpeed: the mining speed, -1 when cancelled. */
    public static float getBreakSpeed(Player player, BlockState state, float original, BlockPos pos) {
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player, state, original, pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
    }

    /** Posts FillBucketEvent: a fail result when cancelled, else null (the bucket does its own work). */
    public static InteractionResultHolder<ItemStack> onBucketUse(Player player, Level level, ItemStack stack, HitResult target) {
        if (MinecraftForge.EVENT_BUS.post(new FillBucketEvent(player))) {
            return InteractionResultHolder.m_19100_(stack);
        }
        return null;
    }

    /** Posts MobSpawnEvent.PositionCheck: ALLOW or DENY decide, DEFAULT leaves it to the mob's spawn rules and obstruction check. */
    public static boolean checkSpawnPosition(Mob mob, ServerLevelAccessor level, MobSpawnType spawnType) {
        MobSpawnEvent.PositionCheck event = new MobSpawnEvent.PositionCheck(mob, level, spawnType);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() == Event.Result.DEFAULT) {
            return mob.checkSpawnRules(level, spawnType) && mob.m_6914_(level);
        }
        return event.getResult() == Event.Result.ALLOW;
    }

    /** Posts MobSpawnEvent.FinalizeSpawn, then runs the mob's finalizeSpawn; false when the spawn was cancelled. */
    public static boolean onFinalizeSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, CompoundTag tag) {
        if (MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob, level))) {
            return false;
        }
        mob.m_6518_(level, difficulty, spawnType, null, tag);
        return true;
    }
}
