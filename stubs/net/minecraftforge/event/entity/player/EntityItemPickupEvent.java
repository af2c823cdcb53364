// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.event.entity.player;

import net.minecraftforge.event.entity.player.PlayerEvent;

public class EntityItemPickupEvent extends PlayerEvent {
}
