// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

public abstract class Projectile extends Entity {
}
