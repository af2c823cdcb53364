// Stand-in for Minecraft 1.20.1 (not the real game): the player this client controls, with its movement input.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;
    public Input input = new KeyboardInput(Minecraft.m_91087_().f_91066_);

    public LocalPlayer(ClientLevel level, ClientPacketListener connection) {
        super(level, BlockPos.f_121853_, 0.0F, connection.getLocalGameProfile());
        this.connection = connection;
    }

    /** aiStep: this tick's movement input is read, then offered to MovementInputUpdateEvent. */
    @Override
    public void m_8107_() {
        input.tick();
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, input));
        super.m_8107_();
    }
}
