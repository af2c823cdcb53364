/*
 * Implements an instant-hit weapon: on use where level.m_5776_() is false, it takes one BULLET
 * from the inventory unless player.m_7500_() holds, traces up to RANGE blocks along the player's
 * look and damages the nearest living entity the trace crosses with the PALE damage type. Damage
 * is half of the target's m_21223_() value clamped to 4..40, the same numbers the tooltip shows.
 * Once a bullet is spent, the cooldown, stat and sound follow whether or not anything was hit.
 * findTarget first cuts the ray at the first block collider, then picks among entity boxes
 * crossing that shorter segment.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.special.UnitConverter;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;

import org.jetbrains.annotations.Nullable;

public class SniperItem extends Item {
    private static final double RANGE = 96.0D;

    public SniperItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.m_5776_()) {
            return InteractionResultHolder.m_19090_(stack);
        }

        // Because of short-circuiting, consumeBullet runs only when m_7500_() is false, so those
        // players never lose bullets; with no bullet, m_19098_ returns before any cooldown, stat
        // or sound.
        if (!player.m_7500_() && !consumeBullet(player)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        EntityHitResult hit = findTarget(level, player);
        if (hit != null && hit.m_82443_() instanceof LivingEntity target) {
            // The value is target.m_21223_() * 0.5 clamped to 4..40: 6 gives 3, raised to 4; 30
            // gives 15; 100 gives 50, capped to 40.
            target.m_6469_(ModDamageTypes.getEntityDamageSource(level, ModDamageTypes.PALE, player),
                    Math.max(4.0F, Math.min(40.0F, target.m_21223_() * 0.5F)));
        }

        // The five-second cooldown applies even when findTarget returned null, since the bullet is
        // already spent by this point.
        player.m_36335_().m_41524_(this, UnitConverter.SecondsToTicks(5.0F));
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.45F, 1.8F);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237110_("tooltip.idiotsgardenmod.pale_damage.percent", 50)
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237110_("tooltip.idiotsgardenmod.pale_damage.range", 4, 40)
                .m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Scans slots from index 0 and takes one item from the first BULLET stack found; false means
     * no slot matched and the inventory is unchanged.
     */
    private static boolean consumeBullet(Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(ModItems.BULLET.get())) {
                stack.m_41774_(1);
                return true;
            }
        }
        return false;
    }

    @Nullable
    private static EntityHitResult findTarget(Level level, Player player) {
        Vec3 start = player.m_146892_();
        Vec3 end = start.m_82549_(player.m_20154_().m_82490_(RANGE));
        BlockHitResult blockHit = level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, player));
        // When a block collider lies on the ray, the segment ends at the block hit, so entities
        // behind it can never be chosen.
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            end = blockHit.m_82450_();
        }

        // The player's box is expanded along the whole segment and then by 1 block on every side,
        // gathering every entity that might touch the ray before the exact box clip below.
        AABB searchBox = player.m_20191_().m_82369_(end.m_82546_(start)).m_82400_(1.0D);
        Entity bestEntity = null;
        Vec3 bestHit = null;
        // Starting from the segment end's distance, measured with the same start.m_82557_ call,
        // means only boxes crossed before the ray's end can win; the loop keeps the closest
        // crossing.
        double bestDistance = start.m_82557_(end);

        for (Entity entity : level.m_6249_(player, searchBox, candidate -> candidate instanceof LivingEntity
                && candidate.m_6087_() && !candidate.m_5833_())) {
            // Each box is grown by entity.m_6143_() plus 0.35, so a shot slightly off an entity's
            // exact bounds still hits it.
            AABB box = entity.m_20191_().m_82400_(entity.m_6143_() + 0.35D);
            Optional<Vec3> hit = box.m_82371_(start, end);
            if (hit.isPresent()) {
                double distance = start.m_82557_(hit.get());
                if (distance < bestDistance) {
                    bestEntity = entity;
                    bestHit = hit.get();
                    bestDistance = distance;
                }
            }
        }

        return bestEntity == null ? null : new EntityHitResult(bestEntity, bestHit);
    }
}
