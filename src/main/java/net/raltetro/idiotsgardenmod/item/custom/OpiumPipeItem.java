/*
 * Defines a pipe item whose hand activation consumes one SMOKING_OPIUM from the player's
 * inventory, unless player.m_7500_() is true. It then plays a sound, passes two 30-second
 * MobEffectInstance objects to the player and starts a hold through m_6672_. While held, elapsed
 * ticks are counted against the 72000 limit from m_8105_. A sound plays when the count reaches
 * exactly 100, and ending the hold at 100 or more applies the second effect set from afterEffect
 * and passes a 10-second value to m_36335_().m_41524_.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.special.UnitConverter;
import org.jetbrains.annotations.NotNull;

public class OpiumPipeItem extends Item {
    public OpiumPipeItem(Properties properties) {
        super(properties);
    }

    /**
     * Wraps the given item in a new ItemStack and reads no state of this class.
     */
    public static ItemStack create(Item item) {
        return new ItemStack(item);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack heldStack = player.m_21120_(hand);
        Inventory inventory = player.m_150109_();

        if (!player.m_7500_()) {
            // Null means nothing matched yet; the loop stops at the first matching slot, so only
            // that one stack is drawn from.
            ItemStack smokingOpium = null;
            for (int i = 0; i < inventory.m_6643_(); i++) {
                if (inventory.m_8020_(i).m_150930_(ModItems.SMOKING_OPIUM.get())) {
                    smokingOpium = inventory.m_8020_(i);
                    break;
                }
            }

            // Without a matching stack the held stack goes back through m_19098_, and no sound,
            // effect or hold is started.
            if (smokingOpium == null) {
                return InteractionResultHolder.m_19098_(player.m_21120_(hand));
            }

            // One unit is taken off the found stack; once m_41619_ reports it spent, that stack is
            // handed to the inventory's m_36057_.
            smokingOpium.m_41774_(1);
            if (smokingOpium.m_41619_()) {
                player.m_150109_().m_36057_(smokingOpium);
            }
        }

        // Runs for every accepted activation, including when the m_7500_ check skipped consuming
        // anything.
        beforeEffect(level, player);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(heldStack);
    }

    @Override
    public void m_5551_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entityLiving, int timeLeft) {
        if (!(entityLiving instanceof Player player)) {
            return;
        }

        // Elapsed ticks: with the 72000 limit, timeLeft 71880 gives i = 120, so afterEffect runs,
        // while 71950 gives 50 and nothing happens even though a unit was already consumed.
        int i = this.m_8105_(stack) - timeLeft;
        if (i >= 100) {
            afterEffect(level, player);
            player.m_36335_().m_41524_(this, UnitConverter.SecondsToTicks(10f));
        }
    }

    @Override
    public void m_5929_(@NotNull Level level, @NotNull LivingEntity livingEntity, @NotNull ItemStack stack, int timeLeft) {
        int i = this.m_8105_(stack) - timeLeft;
        // Equality fires only on the one tick where timeLeft is 71900.
        if (i == 100 && livingEntity instanceof Player player) {
            level.m_6269_(player, player, SoundEvents.f_11777_, SoundSource.PLAYERS, 1, 1);
        }
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 72000;
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.TOOT_HORN;
    }

    @Override
    public boolean m_6777_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, Player player) {
        // Gives false whenever m_7500_ is true.
        return !player.m_7500_();
    }

    private static void beforeEffect(Level level, Player player) {
        level.m_6269_(player, player, SoundEvents.f_11771_, SoundSource.PLAYERS, 1, 1);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, UnitConverter.SecondsToTicks(30f)));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, UnitConverter.SecondsToTicks(30f)));
    }

    /**
     * The first effect lasts 10 seconds and the other three, including the mod's own PPONG, last
     * 30 seconds.
     */
    private static void afterEffect(Level level, Player player) {
        level.m_6269_(player, player, SoundEvents.f_12320_, SoundSource.PLAYERS, 1, 1);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, UnitConverter.SecondsToTicks(10f)));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, UnitConverter.SecondsToTicks(30f)));
        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, UnitConverter.SecondsToTicks(30f)));
        player.m_7292_(new MobEffectInstance(ModEffects.PPONG.get(), UnitConverter.SecondsToTicks(30f)));
    }
}
