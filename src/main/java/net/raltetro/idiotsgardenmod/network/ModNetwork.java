/*
 * Creates the mod's single Forge SimpleChannel and the helpers that send on it. register has to
 * run before sendToServer or sendToClient, which use INSTANCE and would otherwise find it null; it
 * registers four packets, two syncs from server to client and two requests from client to server,
 * each limited to its direction.
 */
package net.raltetro.idiotsgardenmod.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.raltetro.idiotsgardenmod.IdiotsGardenMod;

public class ModNetwork {
    /**
     * Both sides compare this exact string, so a client and a server with different values reject
     * each other on this channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;
    private static int packetId = 0;

    /**
     * Ids follow registration order, 0 to 3 for the four packets below, so both sides have to
     * register them in the same order.
     */
    private static int id() {
        return packetId++;
    }

    public static void register() {
        SimpleChannel net = NetworkRegistry.newSimpleChannel(
                ResourceLocation.fromNamespaceAndPath(IdiotsGardenMod.MOD_ID, "messages"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals);
        INSTANCE = net;

        net.registerMessage(id(), BeeTypeSyncPacket.class, BeeTypeSyncPacket::encode, BeeTypeSyncPacket::decode,
                BeeTypeSyncPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        net.registerMessage(id(), DrinkingHabitSyncPacket.class, DrinkingHabitSyncPacket::encode, DrinkingHabitSyncPacket::decode,
                DrinkingHabitSyncPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        net.registerMessage(id(), CurrencyLeftClickPacket.class, CurrencyLeftClickPacket::encode, CurrencyLeftClickPacket::decode,
                CurrencyLeftClickPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        net.registerMessage(id(), RocketDeliveryPacket.class, RocketDeliveryPacket::encode, RocketDeliveryPacket::decode,
                RocketDeliveryPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToClient(MSG message, ServerPlayer player) {
        // PacketDistributor.PLAYER sends the message only to that one player's connection.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
