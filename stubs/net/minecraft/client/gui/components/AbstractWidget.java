// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.client.gui.components;

public abstract class AbstractWidget {
}
