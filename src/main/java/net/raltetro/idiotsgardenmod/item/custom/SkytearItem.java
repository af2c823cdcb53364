/*
 * Makes it rain when used. On the client it hands a copy of the held stack to a client-only
 * activation animation and returns at once. On the server it sets rain, plays two weather sounds
 * at the player, takes one item unless m_7500_ is true, and starts a one-second cooldown.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.raltetro.idiotsgardenmod.client.SkytearClient;

public class SkytearItem extends Item {
    private static final int RAIN_DURATION_TICKS = 12_000;

    public SkytearItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.m_5776_()) {
            // The copy keeps the animation independent of the server shrinking the held stack.
            ItemStack animationStack = stack.m_41777_();
            // DistExecutor keeps SkytearClient from being loaded on a dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> SkytearClient.showActivation(animationStack));
            return InteractionResultHolder.m_19092_(stack, true);
        }

        if (level instanceof ServerLevel serverLevel) {
            // 12,000 ticks is ten minutes at 20 ticks per second.
            serverLevel.m_8606_(0, RAIN_DURATION_TICKS, true, false);
            // A null player means the sounds are not excluded for anyone, including the user.
            serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_144243_, SoundSource.WEATHER, 1.0F, 0.8F);
            serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_12542_, SoundSource.WEATHER, 0.7F, 1.2F);
        }

        if (!player.m_7500_()) {
            stack.m_41774_(1);
        }

        // The 20-tick cooldown is one second.
        player.m_36335_().m_41524_(this, 20);
        return InteractionResultHolder.m_19092_(stack, false);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
