/*
 * Carries a player's BeeType from server to client as its id and stores it in ClientBeeData on the
 * client's main thread.
 */
package net.raltetro.idiotsgardenmod.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.raltetro.idiotsgardenmod.client.ClientBeeData;
import net.raltetro.idiotsgardenmod.player.BeeType;

public class BeeTypeSyncPacket {
    private final BeeType beeType;

    public BeeTypeSyncPacket(BeeType beeType) {
        // A null value falls back to BASIC, so encode never dereferences null.
        this.beeType = beeType == null ? BeeType.BASIC : beeType;
    }

    public static void encode(BeeTypeSyncPacket packet, FriendlyByteBuf buf) {
        buf.m_130070_(packet.beeType.getId());
    }

    public static BeeTypeSyncPacket decode(FriendlyByteBuf buf) {
        return new BeeTypeSyncPacket(BeeType.fromId(buf.m_130277_()));
    }

    public static void handle(BeeTypeSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork moves the update onto the main thread. unsafeRunWhenOn(Dist.CLIENT) makes it
        // do nothing on a server, and the nested supplier keeps ClientBeeData from loading there.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientBeeData.setBeeType(packet.beeType)));
        context.setPacketHandled(true);
    }
}
