// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent extends LivingEvent {
}
