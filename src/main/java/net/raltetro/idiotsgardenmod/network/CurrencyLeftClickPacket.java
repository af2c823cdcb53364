/*
 * Carries the hand a player used and asks the server to run CurrencyItem.exchangeDownFromLeftClick
 * for that hand on the main thread.
 */
package net.raltetro.idiotsgardenmod.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkEvent;
import net.raltetro.idiotsgardenmod.item.custom.CurrencyItem;

public class CurrencyLeftClickPacket {
    private final InteractionHand hand;

    public CurrencyLeftClickPacket(InteractionHand hand) {
        this.hand = hand;
    }

    public static void encode(CurrencyLeftClickPacket packet, FriendlyByteBuf buffer) {
        // The hand is sent as an enum value, so decode must read the same enum class to rebuild
        // it.
        buffer.m_130068_(packet.hand);
    }

    public static CurrencyLeftClickPacket decode(FriendlyByteBuf buffer) {
        return new CurrencyLeftClickPacket(buffer.m_130066_(InteractionHand.class));
    }

    public static void handle(CurrencyLeftClickPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> exchange(packet, context.getSender()));
        context.setPacketHandled(true);
    }

    private static void exchange(CurrencyLeftClickPacket packet, ServerPlayer player) {
        // getSender is null when the packet arrives on a client, so the exchange runs only when a
        // server-side sender is present.
        if (player == null) {
            return;
        }

        CurrencyItem.exchangeDownFromLeftClick(player, packet.hand);
    }
}
