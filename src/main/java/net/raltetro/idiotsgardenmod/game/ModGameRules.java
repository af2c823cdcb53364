/*
 * Declares five game rules through GameRules.m_46189_, each with a name, a category and a default.
 * Basic mining encounters and both wound rules start true, the orange portal starts false, and the
 * mob cash drop scale starts at 1.
 */
package net.raltetro.idiotsgardenmod.game;

import net.minecraft.world.level.GameRules;

public class ModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> BLOCK_BREAK_RANDOM_MOBS =
            GameRules.m_46189_("enableBasicMiningEncounters", GameRules.Category.MOBS,
                    GameRules.BooleanValue.m_46250_(true));

    public static final GameRules.Key<GameRules.IntegerValue> MOB_CASH_DROP_SCALE =
            GameRules.m_46189_("mobCashDropScale", GameRules.Category.MOBS,
                    GameRules.IntegerValue.m_46312_(1));

    public static final GameRules.Key<GameRules.BooleanValue> ENABLE_ORANGE_PORTAL =
            GameRules.m_46189_("enableOrangePortal", GameRules.Category.MISC,
                    GameRules.BooleanValue.m_46250_(false));

    public static final GameRules.Key<GameRules.BooleanValue> ENABLE_PLAYER_HURT_WOUND =
            GameRules.m_46189_("enablePlayerHurtWound", GameRules.Category.PLAYER,
                    GameRules.BooleanValue.m_46250_(true));

    public static final GameRules.Key<GameRules.BooleanValue> ENABLE_MOBS_HURT_WOUND =
            GameRules.m_46189_("enableMobsHurtWound", GameRules.Category.MOBS,
                    GameRules.BooleanValue.m_46250_(true));

    /**
     * Has no body. Calling it only forces the class to load, which runs the static initializers
     * above and creates the five keys.
     */
    public static void init() {}
}
