/*
 * Tests PlayerFame on its own, without a running game: fame is clamped, fame, bee type and
 * observed items survive a save to and load from a CompoundTag, and a null bee type falls back to
 * BASIC.
 */
package net.raltetro.idiotsgardenmod.fame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.raltetro.idiotsgardenmod.player.BeeType;

class PlayerFameTest {
    @Test
    void fameStaysBetweenZeroAndTen() {
        PlayerFame fame = new PlayerFame();
        fame.addFame(7);
        fame.addFame(7);
        // 7 + 7 = 14 is clamped down to the top value, 10.
        assertEquals(10, fame.getFame());
        fame.subFame(25);
        // 10 - 25 stops at 0 rather than going negative.
        assertEquals(0, fame.getFame());
    }

    @Test
    void saveAndLoadKeepFameBeeTypeAndObservedItems() {
        PlayerFame fame = new PlayerFame();
        fame.addFame(4);
        fame.setBeeType(BeeType.NINJA);
        // markObservedItem returns true only for the first mark of an id; marking it again, or
        // marking a blank id, returns false.
        assertTrue(fame.markObservedItem("minecraft:diamond"));
        assertFalse(fame.markObservedItem("minecraft:diamond"));
        assertFalse(fame.markObservedItem(" "));

        CompoundTag nbt = new CompoundTag();
        fame.saveNBTData(nbt);
        PlayerFame loaded = new PlayerFame();
        loaded.loadNBTData(nbt);

        assertEquals(4, loaded.getFame());
        assertEquals(BeeType.NINJA, loaded.getBeeType());
        // The diamond is already observed after loading, which shows the observed set went through
        // the tag too.
        assertFalse(loaded.markObservedItem("minecraft:diamond"));
        assertTrue(loaded.markObservedItem("minecraft:emerald"));
    }

    @Test
    void nullBeeTypeFallsBackToBasic() {
        PlayerFame fame = new PlayerFame();
        fame.setBeeType(null);
        assertEquals(BeeType.BASIC, fame.getBeeType());
    }
}
