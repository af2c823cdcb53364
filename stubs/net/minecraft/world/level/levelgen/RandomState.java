// Stand-in for Minecraft 1.20.1 (not the real game): the noise state of a world (no noise is modelled here).
package net.minecraft.world.level.levelgen;

public final class RandomState {
}
