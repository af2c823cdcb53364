/*
 * Sends the contents of a ROCKET_DELIVERY item held in one hand to another player, looked up by
 * UUID through f_8924_. The server checks the sender, the target and the held item, then hands
 * each non-empty stored stack to the target. It calls m_41774_(1) on the rocket unless m_7500_ is
 * true, and plays sounds and particles at both players.
 */
package net.raltetro.idiotsgardenmod.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.RocketDeliveryItem;

public class RocketDeliveryPacket {
    private final UUID targetId;
    private final InteractionHand hand;

    public RocketDeliveryPacket(UUID targetId, InteractionHand hand) {
        this.targetId = targetId;
        this.hand = hand;
    }

    /**
     * encode writes the UUID before the hand, and decode reads them in the same order. Swapping
     * the order on either side would misread the buffer.
     */
    public static void encode(RocketDeliveryPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130077_(packet.targetId);
        buffer.m_130068_(packet.hand);
    }

    public static RocketDeliveryPacket decode(FriendlyByteBuf buffer) {
        return new RocketDeliveryPacket(buffer.m_130259_(), buffer.m_130066_(InteractionHand.class));
    }

    public static void handle(RocketDeliveryPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> deliver(packet, context.getSender()));
        context.setPacketHandled(true);
    }

    private static void deliver(RocketDeliveryPacket packet, ServerPlayer sender) {
        if (sender == null || sender.f_8924_ == null) {
            return;
        }

        ServerPlayer target = sender.f_8924_.m_6846_().m_11259_(packet.targetId);
        // An unknown UUID, or the sender's own UUID, ends the request before the rocket is
        // touched.
        if (target == null || target.m_20148_().equals(sender.m_20148_())) {
            return;
        }

        // The item is read from the hand when the queued work runs, not when the packet was sent,
        // and it must still be a ROCKET_DELIVERY.
        ItemStack rocket = sender.m_21120_(packet.hand);
        if (!rocket.m_150930_(ModItems.ROCKET_DELIVERY.get())) {
            return;
        }

        NonNullList<ItemStack> contents = RocketDeliveryItem.getStoredItems(rocket);
        boolean deliveredAny = false;

        for (ItemStack stored : contents) {
            if (stored.m_41619_()) {
                continue;
            }

            // The target receives the stack from m_41777_. If m_36054_ returns false, that same
            // stack goes to m_36176_, and deliveredAny becomes true either way.
            ItemStack stack = stored.m_41777_();
            if (!target.m_150109_().m_36054_(stack)) {
                target.m_36176_(stack, false);
            }
            deliveredAny = true;
        }

        // This runs even when every stored slot was empty, and the effects then play for both
        // players anyway.
        if (!sender.m_7500_()) {
            rocket.m_41774_(1);
        }

        playDeliveryEffects(sender);
        playDeliveryEffects(target);
        if (deliveredAny) {
            target.f_36095_.m_150429_();
        }
    }

    /**
     * Plays two sounds and two particle bursts of 36 and 28 particles, centered one block above
     * the player's m_20186_.
     */
    private static void playDeliveryEffects(ServerPlayer player) {
        ServerLevel level = player.m_284548_();

        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11932_, SoundSource.PLAYERS, 1.0F, 1.0F);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11928_, SoundSource.PLAYERS, 0.8F, 1.0F);

        level.m_8767_(ParticleTypes.f_123762_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(),
                36, 0.35D, 0.45D, 0.35D, 0.35D);
        level.m_8767_(ParticleTypes.f_123815_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(),
                28, 0.35D, 0.45D, 0.35D, 0.45D);
    }
}
