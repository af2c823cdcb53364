// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;

public class ItemEntity extends Entity {
}
