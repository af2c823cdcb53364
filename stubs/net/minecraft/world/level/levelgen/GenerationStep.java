// Stand-in for Minecraft 1.20.1 (not the real game): steps of chunk generation.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Carving {
        AIR,
        LIQUID
    }
}
