/*
 * Keeps one client-wide BeeType in a static field that starts at BASIC; setBeeType stores a synced
 * value and reset restores BASIC, so getBeeType never returns null.
 */
package net.raltetro.idiotsgardenmod.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.raltetro.idiotsgardenmod.player.BeeType;

@OnlyIn(Dist.CLIENT)
public final class ClientBeeData {
    private static BeeType beeType = BeeType.BASIC;

    private ClientBeeData() {
    }

    public static BeeType getBeeType() {
        return beeType;
    }

    public static void setBeeType(BeeType syncedBeeType) {
        // A null sync falls back to BASIC instead of storing null.
        beeType = syncedBeeType == null ? BeeType.BASIC : syncedBeeType;
    }

    public static void reset() {
        beeType = BeeType.BASIC;
    }
}
