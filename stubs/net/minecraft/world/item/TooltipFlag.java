// Stand-in for Minecraft 1.20.1 (not the real game): whether a tooltip is the advanced (F3+H) one.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
