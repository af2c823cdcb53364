// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.event.entity;

public class EntityJoinLevelEvent extends EntityEvent {
}
