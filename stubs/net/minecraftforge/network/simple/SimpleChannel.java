// Stand-in for Forge 47 (not the real Forge): a channel of messages between client and server.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Messages are encoded into a buffer, decoded back and handled on the other side, all in this JVM: the client is
 * the one of the server's single-player owner (MinecraftServer#getSingleplayerProfile). Messages to any other
 * player's client are encoded and then dropped, as that client is not in this JVM.
 */
public class SimpleChannel {
    private record Message<MSG>(int index, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
            Optional<NetworkDirection> networkDirection) {
        for (Message<?> message : messages.values()) {
            if (message.index() == index) {
                throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
            }
        }
        messages.put(messageType, new Message<>(index, encoder, decoder, messageConsumer, networkDirection));
    }

    /** From this JVM's client to the server, as its single-player owner; dropped when no such player is online. */
    public <MSG> void sendToServer(MSG message) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || server.getSingleplayerProfile() == null) {
            return;
        }
        ServerPlayer sender = server.m_6846_().m_11259_(server.getSingleplayerProfile().getId());
        if (sender != null) {
            deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
        }
    }

    /** From the server to the clients of the target's players. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        for (ServerPlayer player : target.players()) {
            FriendlyByteBuf buffer = encode(message, NetworkDirection.PLAY_TO_CLIENT);
            if (server != null && server.isSingleplayerOwner(player.m_36316_())) {
                handle(message, buffer, NetworkDirection.PLAY_TO_CLIENT, null);
            }
        }
    }

    private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayer sender) {
        handle(message, encode(message, direction), direction, sender);
    }

    @SuppressWarnings("unchecked")
    private <MSG> Message<MSG> lookup(MSG message, NetworkDirection direction) {
        Message<MSG> registered = (Message<MSG>) messages.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + name);
        }
        if (registered.direction().isPresent() && registered.direction().get() != direction) {
            throw new IllegalStateException("Message " + message.getClass().getName() + " may only be sent " + registered.direction().get());
        }
        return registered;
    }

    private <MSG> FriendlyByteBuf encode(MSG message, NetworkDirection direction) {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        lookup(message, direction).encoder().accept(message, buffer);
        return buffer;
    }

    private <MSG> void handle(MSG message, FriendlyByteBuf buffer, NetworkDirection direction, ServerPlayer sender) {
        Message<MSG> registered = lookup(message, direction);
        MSG decoded = registered.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        registered.handler().accept(decoded, () -> context);
    }
}
