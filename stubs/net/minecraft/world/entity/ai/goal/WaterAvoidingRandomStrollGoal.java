// Stand-in for Minecraft 1.20.1 (not the real game): now and then walks to a random nearby spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

/**
 * Walks to any point up to 10 blocks off on each axis, with none of Minecraft's checks for water
 * or land.
 */
public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        return mob.m_5448_() == null && mob.m_217043_().m_188503_(120) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().isDone();
    }

    @Override
    public void m_8056_() {
        double x = mob.m_20185_() + mob.m_217043_().m_188503_(21) - 10;
        double z = mob.m_20189_() + mob.m_217043_().m_188503_(21) - 10;
        mob.m_21573_().moveTo(x, mob.m_20186_(), z, speedModifier);
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }
}
