// Stand-in for Minecraft 1.20.1 (not the real game): now and then turns to face the nearest entity of a kind.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Snaps the mob's yaw toward the chosen entity on each tick, where Minecraft turns the head
 * through the look control. The 0.02 chance is fixed, with no constructor to change it.
 */
public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final float lookDistance;
    protected LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188501_() >= 0.02F) {
            return false;
        }
        lookAt = mob.m_5448_() != null ? mob.m_5448_() : nearest();
        return lookAt != null;
    }

    private LivingEntity nearest() {
        LivingEntity nearest = null;
        double best = lookDistance * lookDistance;
        for (LivingEntity candidate : mob.m_9236_().m_6443_(lookAtType, mob.m_20191_().m_82377_(lookDistance, 3.0D, lookDistance),
                entity -> entity != mob && entity.m_6084_())) {
            double distance = mob.m_20238_(candidate.m_20182_());
            if (distance <= best) {
                best = distance;
                nearest = candidate;
            }
        }
        return nearest;
    }

    @Override
    public boolean m_8045_() {
        return lookAt != null && lookAt.m_6084_() && mob.m_20238_(lookAt.m_20182_()) <= lookDistance * lookDistance && lookTime > 0;
    }

    @Override
    public void m_8056_() {
        lookTime = 40 + mob.m_217043_().m_188503_(40);
    }

    @Override
    public void m_8041_() {
        lookAt = null;
    }

    @Override
    public void m_8037_() {
        double dx = lookAt.m_20185_() - mob.m_20185_();
        double dz = lookAt.m_20189_() - mob.m_20189_();
        mob.setYRot((float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F);
        lookTime--;
    }
}
