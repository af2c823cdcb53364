/*
 * Consumable item that, unless this item is on cooldown, applies four timed effects, plays a sound
 * and starts the cooldown shared with SyringeItem, then gives back an empty syringe. The effects,
 * sound and cooldown run only when m_5776_ is false, but stack handling runs on both sides.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.special.UnitConverter;
import org.jetbrains.annotations.NotNull;

public class OpiumSyringeItem extends Item {
    public OpiumSyringeItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // While the cooldown is active, the call ends here and the stack is left untouched.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        if (!level.m_5776_()) {
            // The effect durations are 90, 45, 10 and 60 seconds, each turned into ticks by
            // UnitConverter.SecondsToTicks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, UnitConverter.SecondsToTicks(90f)));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, UnitConverter.SecondsToTicks(45f)));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, UnitConverter.SecondsToTicks(10f)));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, UnitConverter.SecondsToTicks(60f)));
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11970_, SoundSource.PLAYERS, 0.8f, 1.2f);
            SyringeItem.addSharedCooldown(player);
        }

        ItemStack result = returnEmptySyringe(stack, player);
        return InteractionResultHolder.m_19092_(result, level.m_5776_());
    }

    /**
     * If the player's f_35937_ ability flag is set, nothing is consumed. Otherwise one item is
     * used up: if that empties the stack, the syringe takes its place in the hand; if not, the
     * syringe goes to the inventory or is dropped when m_36054_ reports no room.
     */
    private static ItemStack returnEmptySyringe(ItemStack stack, Player player) {
        if (player.m_150110_().f_35937_) {
            return stack;
        }

        stack.m_41774_(1);
        ItemStack syringe = new ItemStack(ModItems.SYRINGE.get());
        if (stack.m_41619_()) {
            return syringe;
        }

        if (!player.m_150109_().m_36054_(syringe)) {
            player.m_36176_(syringe, false);
        }

        return stack;
    }
}
