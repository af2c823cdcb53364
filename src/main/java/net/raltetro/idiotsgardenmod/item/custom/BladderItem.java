/*
 * A refillable item that keeps a water count from 0 to MAX_WATER in the stack's tag and spends it
 * to grow bonemealable blocks. Using it while a water source is in the player's view adds one
 * unit. Otherwise, on a block whose growth check passes and with water left, the server grows the
 * block and takes one unit. It then gives the player URINE_SMELL for 30 seconds, shows particles
 * and sound, sets nearby mobs on the player and awards an advancement. The bar and tooltip read
 * the same count through getWater, and setWater clamps every write.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BladderItem extends Item {
    /**
     * Key of the stored count; renaming it makes existing stacks read as empty.
     */
    public static final String WATER_TAG = "IdiotsGardenBladderWater";
    /**
     * Upper bound of the count and the denominator of the bar width.
     */
    public static final int MAX_WATER = 32;

    public BladderItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        // Without a player there is no view to trace for water, so the use does nothing.
        if (player == null) return InteractionResult.PASS;

        // The block-use ray passes through water: look for it along the player's view, as a bottle does.
        BlockPos waterPos = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY).m_82425_();
        // Refilling wins over growing: when the view ray meets a water source, the clicked block
        // is never checked.
        if (level.m_6425_(waterPos).m_192917_(Fluids.f_76193_)) {
            if (!level.m_5776_()) {
                // At 32 the count stays 32, but the sound still plays.
                setWater(stack, Math.min(MAX_WATER, getWater(stack) + 1));
                level.m_5594_(null, pos, SoundEvents.f_11781_, SoundSource.PLAYERS, 0.7F, 1.2F);
            }
            // Both sides take this branch, and the result differs only by the client flag.
            return InteractionResult.m_19078_(level.m_5776_());
        }

        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof BonemealableBlock bonemealable) {
            // The growth check comes before the water test; an empty bladder on a growable block
            // falls through to PASS.
            if (bonemealable.m_7370_(level, pos, state, level.m_5776_()) && getWater(stack) > 0) {
                if (!level.m_5776_()) {
                    ServerLevel serverLevel = (ServerLevel) level;

                    // The block is grown with the server level's random before the water is spent,
                    // so 5 units become 4 after one growth.
                    bonemealable.m_214148_(serverLevel, serverLevel.f_46441_, pos, state);
                    setWater(stack, getWater(stack) - 1);

                    player.m_7292_(new MobEffectInstance(ModEffects.URINE_SMELL.get(), UnitConverter.SecondsToTicks(30.0F)));
                    // Sixteen particles centred half a block in, 0.7 up, spread by 0.35 on each
                    // axis.
                    serverLevel.m_8767_(
                            ParticleTypes.f_123748_,
                            pos.m_123341_() + 0.5D,
                            pos.m_123342_() + 0.7D,
                            pos.m_123343_() + 0.5D,
                            16, 0.35D, 0.35D, 0.35D, 0.0D
                    );
                    level.m_5594_(null, pos, SoundEvents.f_12540_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    markNearbyMobsHostile(serverLevel, player, pos);

                    // Grant every criterion of the advancement
                    if (player instanceof ServerPlayer serverPlayer) {
                        Advancement advancement = serverPlayer.f_8924_.m_129889_()
                                .m_136041_(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "grow_plant_with_bladder"));
                        // If no advancement exists under that id, granting is skipped rather than
                        // failing.
                        if (advancement != null) {
                            // Each criterion listed by the player's progress for this advancement
                            // is awarded in turn.
                            for (String criterion : serverPlayer.m_8960_().m_135996_(advancement).m_8219_()) {
                                serverPlayer.m_8960_().m_135988_(advancement, criterion);
                            }
                        }
                    }
                }
                // Returned on both sides whenever growth is possible and water remains, even
                // though only the server changes anything.
                return InteractionResult.m_19078_(level.m_5776_());
            }
        }

        return InteractionResult.PASS;
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        // The bar is shown for every stack, even at zero water.
        return true;
    }

    @Override
    public int m_142158_(@NotNull ItemStack stack) {
        // Maps the count onto a 13-step bar: 16 water gives 13*16/32 = 6.5, rounded to 7; 0 gives
        // 0 and 32 gives 13.
        return Math.round(13.0F * getWater(stack) / (float) MAX_WATER);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        return 0xFFE45C;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.idiotsgardenmod.bladder.description").m_130940_(ChatFormatting.GRAY));
        // Shows the raw count against the cap, for example "5/32".
        tooltip.add(Component.m_237113_(getWater(stack) + "/" + MAX_WATER));
    }

    public static int getWater(ItemStack stack) {
        // A stack without the key reads as 0.
        return stack.m_41784_().m_128451_(WATER_TAG);
    }

    public static void setWater(ItemStack stack, int water) {
        // Out-of-range values are clamped: 40 is stored as 32 and -1 as 0.
        stack.m_41784_().m_128405_(WATER_TAG, Math.max(0, Math.min(MAX_WATER, water)));
    }

    private static void markNearbyMobsHostile(ServerLevel level, Player player, BlockPos pos) {
        // The single block's box grown by 6 on every side, a 13-block cube around the plant.
        AABB area = new AABB(pos).m_82400_(6.0D);
        for (Mob mob : level.m_45976_(Mob.class, area)) {
            // Every mob in range records the player as its attacker.
            mob.m_6703_(player);
            // The player becomes the target only for mobs that have none, so a current target is
            // kept.
            if (mob.m_5448_() == null) {
                mob.m_6710_(player);
            }
        }
    }
}
