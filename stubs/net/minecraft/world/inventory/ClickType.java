// Stand-in for Minecraft 1.20.1 (not the real game): how a slot of a menu is clicked (the kinds the stand-in handles).
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
