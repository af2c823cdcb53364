// Stand-in for Minecraft 1.20.1 (not the real game): how a block reacts to pistons.
package net.minecraft.world.level.material;

/**
 * The game also has BLOCK, IGNORE and PUSH_ONLY.
 */
public enum PushReaction {
    NORMAL,
    DESTROY
}
