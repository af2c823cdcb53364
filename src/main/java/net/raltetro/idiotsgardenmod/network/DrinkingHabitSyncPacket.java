/*
 * Sends a single long seed to the client, where handle stores it in ClientDrinkingHabitData on the
 * main thread.
 */
package net.raltetro.idiotsgardenmod.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.raltetro.idiotsgardenmod.client.ClientDrinkingHabitData;

public class DrinkingHabitSyncPacket {
    private final long seed;

    public DrinkingHabitSyncPacket(long seed) {
        this.seed = seed;
    }

    public static void encode(DrinkingHabitSyncPacket packet, FriendlyByteBuf buf) {
        // writeLong writes eight bytes and decode reads them back with readLong, so both sides
        // agree on the width.
        buf.writeLong(packet.seed);
    }

    public static DrinkingHabitSyncPacket decode(FriendlyByteBuf buf) {
        return new DrinkingHabitSyncPacket(buf.readLong());
    }

    public static void handle(DrinkingHabitSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // unsafeRunWhenOn(Dist.CLIENT) keeps this from running, and keeps the client class from
        // loading, on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientDrinkingHabitData.setSeed(packet.seed)));
        context.setPacketHandled(true);
    }
}
