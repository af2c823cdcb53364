/*
 * Checks BeeType lookup by id, where unknown ids and null both fall back to BASIC, and the share
 * of each rarity over many royal jelly rolls.
 */
package net.raltetro.idiotsgardenmod.player;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.EnumMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.util.RandomSource;

class BeeTypeTest {
    @Test
    void fromIdFindsKnownTypesAndFallsBackToBasic() {
        assertEquals(BeeType.DIAMOND, BeeType.fromId("diamond"));
        assertEquals(BeeType.BASIC, BeeType.fromId("no_such_bee"));
        assertEquals(BeeType.BASIC, BeeType.fromId(null));
    }

    @Test
    void royalJellyNeverRollsBasicAndFollowsTheRarityOdds() {
        // Seed 42 makes the 20,000 rolls repeatable. The expected shares 0.52 + 0.29 + 0.10 + 0.05
        // + 0.04 add up to 1.00, leaving none for BASIC, whose key is never merged and so reads as
        // null.
        RandomSource random = RandomSource.m_216335_(42L);
        Map<BeeType.BeeRarity, Integer> counts = new EnumMap<>(BeeType.BeeRarity.class);
        for (int i = 0; i < 20_000; i++) {
            counts.merge(BeeType.rollRoyalJelly(random).getRarity(), 1, Integer::sum);
        }
        assertEquals(null, counts.get(BeeType.BeeRarity.BASIC));
        assertEquals(0.52, counts.get(BeeType.BeeRarity.RARE) / 20_000.0, 0.02);
        assertEquals(0.29, counts.get(BeeType.BeeRarity.EPIC) / 20_000.0, 0.02);
        assertEquals(0.10, counts.get(BeeType.BeeRarity.LEGENDARY) / 20_000.0, 0.02);
        assertEquals(0.05, counts.get(BeeType.BeeRarity.EVENT) / 20_000.0, 0.01);
        assertEquals(0.04, counts.get(BeeType.BeeRarity.MYTHIC) / 20_000.0, 0.01);
    }
}
