// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): a tool material.
package net.minecraft.world.item;

public interface Tier {
    /** getUses */
    int m_6609_();

    /** getSpeed */
    float m_6624_();

    /** getAttackDamageBonus */
    float m_6631_();

    /** The mining level: 0 wood/gold, 1 stone, 2 iron, 3 diamond, 4 netherite. */
    int getLevel();
}
