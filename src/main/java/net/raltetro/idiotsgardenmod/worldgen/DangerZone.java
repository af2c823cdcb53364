package net.raltetro.idiotsgardenmod.worldgen;

import net.minecraft.core.BlockPos;

/**
 * Defines the square "Danger Zone" centered on x=0, z=0.
 *
 * Positions farther than START_DISTANCE from the center on either axis
 * are considered "outside of the Danger Zone".
 */
public final class DangerZone {

    public static final int START_DISTANCE = 2000;

    private DangerZone() {
    }

    public static boolean isOutside(BlockPos pos) {
        return isOutside(pos.m_123341_(), pos.m_123343_());
    }

    public static boolean isOutside(double x, double z) {
        return Math.abs(x) > START_DISTANCE || Math.abs(z) > START_DISTANCE;
    }
}
