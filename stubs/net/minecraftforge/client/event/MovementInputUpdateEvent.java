// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.client.event;

import net.minecraftforge.event.entity.player.PlayerEvent;

public class MovementInputUpdateEvent extends PlayerEvent {
}
