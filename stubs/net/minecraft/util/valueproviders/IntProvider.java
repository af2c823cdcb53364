// Stand-in for Minecraft 1.20.1 (not the real game): a source of integers.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);
}
