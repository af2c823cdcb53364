// Stand-in for Minecraft 1.20.1 (not the real game).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
