// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
}
