/*
 * Converts seconds to game ticks at 20 per second, truncating toward zero, so 1.5 gives 30 and
 * 0.07 gives 1.
 */
package net.raltetro.idiotsgardenmod.special;

public class UnitConverter {

    public static int SecondsToTicks(float seconds){
        return (int) (seconds * 20);
    }
}
