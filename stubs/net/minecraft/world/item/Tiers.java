// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla tool materials.
package net.minecraft.world.item;

/**
 * Four tool materials; the game's enum also has stone and gold.
 */
public enum Tiers implements Tier {
    WOOD(0, 59, 2.0F, 0.0F),
    IRON(2, 250, 6.0F, 2.0F),
    DIAMOND(3, 1561, 8.0F, 3.0F),
    NETHERITE(4, 2031, 9.0F, 4.0F);

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;

    Tiers(int level, int uses, float speed, float damage) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return damage;
    }

    @Override
    public int getLevel() {
        return level;
    }
}
