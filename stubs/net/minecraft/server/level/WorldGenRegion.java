// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.server.level;

import net.minecraft.world.level.WorldGenLevel;

public class WorldGenRegion implements WorldGenLevel {
}
