/*
 * Holds six string constants under short field names, meant to be referenced rather than
 * instantiated, which the private constructor enforces.
 */
package net.raltetro.idiotsgardenmod.player;

public final class NamedPlayerNames {
    public static final String DANMUJI = "player_alpha";
    public static final String ALBERT = "player_bravo";
    public static final String ERIT = "player_charlie";
    public static final String LIMON = "player_delta";
    public static final String POKTAN = "player_echo";
    public static final String HARREROW = "player_foxtrot";

    private NamedPlayerNames() {
    }
}
