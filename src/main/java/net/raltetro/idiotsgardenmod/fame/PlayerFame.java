/*
 * Holds per-player state: a fame counter kept between 0 and 10 by its mutators, a bee type
 * defaulting to BASIC, and a set of item ids each recorded once. addFame and subFame change the
 * counter, and markObservedItem records ids. copyFrom replaces all three fields from another
 * instance. saveNBTData and loadNBTData write and read them under the keys fame, bee_type and
 * observed_items.
 */
package net.raltetro.idiotsgardenmod.fame;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.raltetro.idiotsgardenmod.player.BeeType;

@AutoRegisterCapability
public class PlayerFame {
    private int fame;
    private BeeType beeType = BeeType.BASIC;
    private final Set<String> observedItems = new HashSet<>();

    private final int MIN_FAME = 0;
    private final int MAX_FAME = 10;

    public int getFame() {
        return fame;
    }

    public void addFame(int add) {
        // Clamped only at MAX_FAME: with fame 8, addFame(5) stores min(13, 10) = 10.
        fame = Math.min(fame + add, MAX_FAME);
    }

    public void subFame(int sub) {
        // Floored at MIN_FAME: with fame 3, subFame(5) stores max(-2, 0) = 0.
        fame = Math.max(fame - sub, MIN_FAME);
    }

    public BeeType getBeeType() {
        return beeType;
    }

    public void setBeeType(BeeType beeType) {
        // A null argument falls back to BASIC, so saveNBTData's beeType.getId() is not reached
        // with a null set through this method.
        this.beeType = beeType == null ? BeeType.BASIC : beeType;
    }

    public boolean markObservedItem(String itemId) {
        // Returns true only the first time a non-null, non-blank id is added. Repeated ids, null
        // and blank strings all return false, and the short-circuit keeps rejected ids out of the
        // set.
        return itemId != null && !itemId.isBlank() && observedItems.add(itemId);
    }

    public void copyFrom(PlayerFame source) {
        fame = source.fame;
        beeType = source.beeType;
        // Clearing first drops ids that the source lacks. The set's contents are copied rather
        // than shared.
        observedItems.clear();
        observedItems.addAll(source.observedItems);
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_("fame", fame);
        nbt.m_128359_("bee_type", beeType.getId());

        ListTag observedItemsTag = new ListTag();
        for (String itemId : observedItems) {
            observedItemsTag.add(StringTag.m_129297_(itemId));
        }
        nbt.m_128365_("observed_items", observedItemsTag);
    }

    public void loadNBTData(CompoundTag nbt) {
        // Every field is overwritten from the tag. fame is taken as stored, without passing
        // through the MAX_FAME and MIN_FAME clamps of addFame and subFame.
        fame = nbt.m_128451_("fame");
        beeType = BeeType.fromId(nbt.m_128461_("bee_type"));
        observedItems.clear();

        // 8 is the NBT string tag type, matching the StringTag entries that saveNBTData writes
        // into observed_items.
        ListTag observedItemsTag = nbt.m_128437_("observed_items", 8);
        for (int i = 0; i < observedItemsTag.size(); i++) {
            observedItems.add(observedItemsTag.m_128778_(i));
        }
    }
}
