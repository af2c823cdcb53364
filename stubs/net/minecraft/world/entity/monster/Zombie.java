// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    private boolean baby;

    /** isBaby */
    @Override
    public boolean m_6162_() {
        return baby;
    }

    public void setBaby(boolean baby) {
        // Minecraft also syncs this flag and adds a baby speed bonus.
        this.baby = baby;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
}
