// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.network;

import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
}
