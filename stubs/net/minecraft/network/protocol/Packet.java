// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

/**
 * Empty in this stub, unlike the game, whose packets write themselves to a buffer and are handled
 * by their listener.
 */
public interface Packet<T extends PacketListener> {
}
