// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
}
