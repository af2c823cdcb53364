// Stand-in for Minecraft 1.20.1 (not the real game): where an item is drawn (drawing only).
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE
}
