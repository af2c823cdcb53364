// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
}
