// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.monster.Monster;

public class Piglin extends Monster {
}
