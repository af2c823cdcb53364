// Stand-in for Minecraft 1.20.1 (not the real game): blends new chunks with old ones (not modelled here).
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}
