// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.event.level;

import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
}
