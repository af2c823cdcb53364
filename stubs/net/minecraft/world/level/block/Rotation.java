// Stand-in for Minecraft 1.20.1 (not the real game): a quarter-turn rotation around the vertical axis.
package net.minecraft.world.level.block;

public enum Rotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90
}
