// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.LivingEntity;

public class ArmorStand extends LivingEntity {
}
