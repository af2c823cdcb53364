// Stand-in for Minecraft 1.20.1 (not the real game): the player this client controls, with its movement input.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;
    public Input input = new Input();

    public LocalPlayer(ClientLevel level, ClientPacketListener connection) {
        super(level, BlockPos.f_121853_, 0.0F, connection.getLocalGameProfile());
        this.connection = connection;
    }
}
