// Stand-in for Forge 47 (not the real Forge).
package net.minecraftforge.common;

import net.minecraft.world.item.Tier;

public final class ForgeTier implements Tier {
}
