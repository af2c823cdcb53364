// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.event.entity.living;

import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
}
