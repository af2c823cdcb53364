/*
 * Pins the danger zone's edge: a position counts as outside only past 2000 on either horizontal
 * axis, so ±2000 is inside and -2000.5, given through the two-number form, is outside.
 */
package net.raltetro.idiotsgardenmod.worldgen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;

class DangerZoneTest {
    @Test
    void outsideOnlyBeyondTwoThousandOnEitherAxis() {
        assertFalse(DangerZone.isOutside(new BlockPos(2000, 64, -2000)));
        assertTrue(DangerZone.isOutside(new BlockPos(2001, 64, 0)));
        assertTrue(DangerZone.isOutside(0, -2000.5));
    }
}
